/*
 * Wraps the banner list that BannerFragment reads from its arguments, parcelling each entry with
 * BannerItem's creator.
 */
package app.offers.banner;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BannerList
  implements Parcelable
{
  public static final Parcelable.Creator<BannerList> CREATOR = new Parcelable.Creator()
  {
    public Object createFromParcel(Parcel parcel)
    {
      return new BannerList(parcel);
    }
    
    public Object[] newArray(int size)
    {
      return new BannerList[size];
    }
  };
  @SerializedName("bannerDetails")
  public List<BannerItem> banners = null;
  
  public BannerList(Parcel parcel)
  {
    this.banners = parcel.createTypedArrayList(BannerItem.CREATOR);
  }
  
  public int describeContents()
  {
    return 0;
  }
  
  public void writeToParcel(Parcel parcel, int flags)
  {
    // A null list is written as length -1, which createTypedArrayList reads back as null.
    parcel.writeTypedList(this.banners);
  }
}
