/*
 * Parcelable, Gson-mapped banner entry with an image address, a URL and an optional display order,
 * so banner lists can travel inside fragment arguments.
 */
package app.offers.banner;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BannerItem
  implements Parcelable
{
  public static final Parcelable.Creator<BannerItem> CREATOR = new Parcelable.Creator()
  {
    public Object createFromParcel(Parcel parcel)
    {
      return new BannerItem(parcel);
    }
    
    public Object[] newArray(int size)
    {
      return new BannerItem[size];
    }
  };
  @SerializedName("Image")
  public String image;
  @SerializedName("DisplayOrder")
  public Integer displayOrder;
  @SerializedName("Url")
  public String url;
  
  private BannerItem(Parcel parcel)
  {
    this.image = parcel.readString();
    this.url = parcel.readString();
    // A marker byte from writeToParcel tells whether an int follows: 0 means displayOrder was null
    // and nothing more was written.
    if (parcel.readByte() == 0) {
      this.displayOrder = null;
    } else {
      this.displayOrder = Integer.valueOf(parcel.readInt());
    }
  }
  
  public int describeContents()
  {
    return 0;
  }
  
  public void writeToParcel(Parcel parcel, int flags)
  {
    // The write order here must match the private constructor exactly: image, url, then the marker
    // and the optional int.
    parcel.writeString(this.image);
    parcel.writeString(this.url);
    if (this.displayOrder == null)
    {
      parcel.writeByte((byte)0);
      return;
    }
    parcel.writeByte((byte)1);
    parcel.writeInt(this.displayOrder.intValue());
  }
}
