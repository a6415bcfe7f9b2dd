/*
 * Parcelable, Gson-mapped buzz item carrying text, image and link fields plus an id, a view status
 * and a recipient type. Both adapters display it, and the click listeners copy its fields into
 * intent extras.
 */
package app.offers.buzz;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Buzz
  implements Parcelable
{
  public static final Parcelable.Creator CREATOR = new Parcelable.Creator()
  {
    public Object createFromParcel(Parcel parcel)
    {
      return new Buzz(parcel);
    }
    
    public Object[] newArray(int size)
    {
      return new Buzz[size];
    }
  };
  @SerializedName("buzzId")
  public Integer buzzId;
  @SerializedName("createdDate")
  public String createdDate;
  @SerializedName("description")
  public String description;
  @SerializedName("image")
  public String image;
  @SerializedName("recipientType")
  public String recipientType;
  @SerializedName("viewStatus")
  public int viewStatus;
  @SerializedName("subject")
  public String subject;
  @SerializedName("url")
  public String url;
  
  /**
   * The no-argument constructor leaves every field at its default, so Gson can create the object
   * before filling it.
   */
  public Buzz() {}
  
  public Buzz(Parcel parcel)
  {
    // The read order differs from declaration order and must mirror writeToParcel: image, url,
    // subject, description, createdDate, buzzId, viewStatus, recipientType.
    this.image = parcel.readString();
    this.url = parcel.readString();
    this.subject = parcel.readString();
    this.description = parcel.readString();
    this.createdDate = parcel.readString();
    this.buzzId = Integer.valueOf(parcel.readInt());
    this.viewStatus = parcel.readInt();
    this.recipientType = parcel.readString();
  }
  
  public int describeContents()
  {
    return 0;
  }
  
  public void writeToParcel(Parcel parcel, int flags)
  {
    parcel.writeString(this.image);
    parcel.writeString(this.url);
    parcel.writeString(this.subject);
    parcel.writeString(this.description);
    parcel.writeString(this.createdDate);
    // buzzId is unboxed here, so it must be non-null before parcelling, and a read-back object
    // always has a non-null id.
    parcel.writeInt(this.buzzId.intValue());
    parcel.writeInt(this.viewStatus);
    parcel.writeString(this.recipientType);
  }
}
