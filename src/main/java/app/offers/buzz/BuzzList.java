/*
 * Parcelable, Gson-mapped wrapper for the buzzDetails list, parcelling each entry with Buzz's
 * creator.
 */
package app.offers.buzz;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BuzzList
  implements Parcelable
{
  public static final Parcelable.Creator<BuzzList> CREATOR = new Parcelable.Creator()
  {
    public Object createFromParcel(Parcel parcel)
    {
      return new BuzzList(parcel);
    }
    
    public Object[] newArray(int size)
    {
      return new BuzzList[size];
    }
  };
  @SerializedName("buzzDetails")
  public List<Buzz> buzzes = null;
  
  public BuzzList(Parcel parcel)
  {
    this.buzzes = parcel.createTypedArrayList(Buzz.CREATOR);
  }
  
  public int describeContents()
  {
    return 0;
  }
  
  public void writeToParcel(Parcel parcel, int flags)
  {
    // Symmetric with createTypedArrayList in the constructor: a null list is written as length -1
    // and read back as null.
    parcel.writeTypedList(this.buzzes);
  }
}
