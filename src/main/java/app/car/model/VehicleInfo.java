/*
 * Holds one vehicle's details, filled by Gson from the JSON keys named in each @SerializedName,
 * and lets Android pass it between components as a Parcelable. A Parcel stores no field names, so
 * writeToParcel and the Parcel constructor must handle the same fields in the same order with
 * matching types. Nested objects (WarningLamps, AcSettings, MyCarResponsePojo) go through
 * writeParcelable and readParcelable with their own class loaders. The nested AC classes follow
 * the same pattern, with AcSettings wrapping the other three.
 */
package app.car.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.LiveDashBoardContributor.WarningLamps;
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo.MyCarResponsePojo;

public class VehicleInfo implements Parcelable
{

  /**
   * Boxed Boolean, so it stays null when the JSON lacks the key; after a parcel round trip a null
   * comes back as false.
   */
  @SerializedName("remoteAccess")
  public Boolean remoteAccess;
  @SerializedName("primaryCustomerId")
  public String primaryCustomerId;
  @SerializedName("url")
  public String url;
  @SerializedName("vinNumber")
  public String vinNumber;
  @SerializedName("vehRegNumber")
  public String vehRegNumber;
  @SerializedName("engineNumber")
  public String engineNumber;
  @SerializedName("model")
  public String model;
  @SerializedName("variant")
  public String variant;
  @SerializedName("color")
  public String color;
  @SerializedName("deviceType")
  public String deviceType;
  @SerializedName("deviceId")
  public String deviceId;
  @SerializedName("productOwnId")
  public String productOwnId;
  @SerializedName("globalId")
  public String globalId;
  @SerializedName("dealerCode")
  public String dealerCode;
  @SerializedName("dealerName")
  public String dealerName;
  @SerializedName("warningLamps")
  public WarningLamps warningLamps;
  @SerializedName("fuelType")
  public String fuelType;
  @SerializedName("nextServiceDueDate")
  public String nextServiceDueDate;
  @SerializedName("svtStatus")
  public String svtStatus;
  @SerializedName("acSettings")
  public AcSettings acSettings;
  @SerializedName("myCarDetails")
  public MyCarResponsePojo myCarDetails;


  /**
   * Gson can build instances through this no-argument constructor and then fill the public fields
   * by their serialized names.
   */
  public VehicleInfo()
  {
  }

  @Override
  public int describeContents()
  {
    // Zero means the contents hold no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags)
  {
    // A null remoteAccess is written as 0, the same as false.
    dest.writeInt(Boolean.TRUE.equals(this.remoteAccess) ? 1 : 0);
    dest.writeString(this.primaryCustomerId);
    dest.writeString(this.url);
    dest.writeString(this.vinNumber);
    dest.writeString(this.vehRegNumber);
    dest.writeString(this.engineNumber);
    dest.writeString(this.model);
    dest.writeString(this.variant);
    dest.writeString(this.color);
    dest.writeString(this.deviceType);
    dest.writeString(this.deviceId);
    dest.writeString(this.productOwnId);
    dest.writeString(this.globalId);
    dest.writeString(this.dealerCode);
    dest.writeString(this.dealerName);
    // writeParcelable writes a null marker for a null member, which readParcelable turns back into
    // null.
    dest.writeParcelable(this.warningLamps, flags);
    dest.writeString(this.fuelType);
    dest.writeString(this.nextServiceDueDate);
    dest.writeString(this.svtStatus);
    // url is written a second time; the Parcel constructor reads it back at the same position
    dest.writeString(this.url);
    dest.writeParcelable(this.acSettings, flags);
    dest.writeParcelable(this.myCarDetails, flags);
  }

  /**
   * Reads in exactly the order writeToParcel writes, so adding, removing or reordering a field
   * needs the same change in both places or every later field is misread.
   */
  public VehicleInfo(Parcel in)
  {
    // Only 1 maps to true; any other int, including the 0 written for a null, gives false, so this
    // field is never null after unparceling.
    this.remoteAccess = in.readInt() == 1;
    this.primaryCustomerId = in.readString();
    this.url = in.readString();
    this.vinNumber = in.readString();
    this.vehRegNumber = in.readString();
    this.engineNumber = in.readString();
    this.model = in.readString();
    this.variant = in.readString();
    this.color = in.readString();
    this.deviceType = in.readString();
    this.deviceId = in.readString();
    this.productOwnId = in.readString();
    this.globalId = in.readString();
    this.dealerCode = in.readString();
    this.dealerName = in.readString();
    // The class loader lets the parcel find the nested class when it rebuilds it from the stored
    // class name.
    this.warningLamps = in.readParcelable(WarningLamps.class.getClassLoader());
    this.fuelType = in.readString();
    this.nextServiceDueDate = in.readString();
    this.svtStatus = in.readString();
    // Overwrites the value read into url earlier with the second copy; both copies come from the
    // same field, so the result is the same.
    this.url = in.readString();
    this.acSettings = in.readParcelable(AcSettings.class.getClassLoader());
    this.myCarDetails = in.readParcelable(MyCarResponsePojo.class.getClassLoader());
  }

  /**
   * Android looks up this static CREATOR to rebuild instances; newArray supplies typed arrays for
   * parcelled arrays of this class.
   */
  public static final Creator<VehicleInfo> CREATOR = new Creator<VehicleInfo>()
  {
    @Override
    public VehicleInfo createFromParcel(Parcel source)
    {
      return new VehicleInfo(source);
    }

    @Override
    public VehicleInfo[] newArray(int size)
    {
      return new VehicleInfo[size];
    }
  };

  /**
   * Two AC values kept as strings, parcelled in the order acTempVal then acDefSetting.
   */
  public static class AcSetting implements  Parcelable{

    @SerializedName("acTempVal")
    public String acTempVal;
    @SerializedName("acDefSetting")
    public String acDefSetting;

    @Override
    public int describeContents()
    {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
      dest.writeString(this.acTempVal);
      dest.writeString(this.acDefSetting);
    }

    public AcSetting(Parcel in)
    {
      this.acTempVal = in.readString();
      this.acDefSetting = in.readString();
    }

    public static final Creator<AcSetting> CREATOR = new Creator<AcSetting>()
    {
      @Override
      public AcSetting createFromParcel(Parcel source)
      {
        return new AcSetting(source);
      }

      @Override
      public AcSetting[] newArray(int size)
      {
        return new AcSetting[size];
      }
    };
  }

  /**
   * Holds a single AC string, parcelled on its own.
   */
  public static class AcTemporarySetting  implements Parcelable{

    @SerializedName("acDefSetting")
    public String acDefSetting;

    @Override
    public int describeContents()
    {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
      dest.writeString(this.acDefSetting);
    }

    public AcTemporarySetting(Parcel in)
    {
      this.acDefSetting = in.readString();
    }

    public static final Creator<AcTemporarySetting> CREATOR = new Creator<AcTemporarySetting>()
    {
      @Override
      public AcTemporarySetting createFromParcel(Parcel source)
      {
        return new AcTemporarySetting(source);
      }

      @Override
      public AcTemporarySetting[] newArray(int size)
      {
        return new AcTemporarySetting[size];
      }
    };
  }

  /**
   * Holds the defrost value as one string.
   */
  public static class AcDefroster  implements Parcelable{

    @SerializedName("acDefrost")
    public String acDefrost;

    @Override
    public int describeContents()
    {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
      dest.writeString(this.acDefrost);
    }

    public AcDefroster(Parcel in)
    {
      this.acDefrost = in.readString();
    }

    public static final Creator<AcDefroster> CREATOR = new Creator<AcDefroster>()
    {
      @Override
      public AcDefroster createFromParcel(Parcel source)
      {
        return new AcDefroster(source);
      }

      @Override
      public AcDefroster[] newArray(int size)
      {
        return new AcDefroster[size];
      }
    };
  }

  /**
   * Groups the three AC objects; each is parcelled through writeParcelable, so any of them can be
   * null and comes back null.
   */
  public static class AcSettings  implements Parcelable{

    @SerializedName("acSetting")
    public AcSetting acSetting;
    @SerializedName("acTemporarySetting")
    public AcTemporarySetting acTemporarySetting;
    @SerializedName("acDefroster")
    public AcDefroster acDefroster;

    @Override
    public int describeContents()
    {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
      dest.writeParcelable(this.acSetting, flags);
      dest.writeParcelable(this.acTemporarySetting, flags);
      dest.writeParcelable(this.acDefroster, flags);
    }

    public AcSettings(Parcel in)
    {
      // Same order as writeToParcel: acSetting, acTemporarySetting, acDefroster.
      this.acSetting = in.readParcelable(AcSetting.class.getClassLoader());
      this.acTemporarySetting = in.readParcelable(AcTemporarySetting.class.getClassLoader());
      this.acDefroster = in.readParcelable(AcDefroster.class.getClassLoader());
    }

    public static final Creator<AcSettings> CREATOR = new Creator<AcSettings>()
    {
      @Override
      public AcSettings createFromParcel(Parcel source)
      {
        return new AcSettings(source);
      }

      @Override
      public AcSettings[] newArray(int size)
      {
        return new AcSettings[size];
      }
    };
  }
}
