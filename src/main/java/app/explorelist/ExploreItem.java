/*
 * Holds one explore entry, filled from JSON by Gson under the serialized names and passed between
 * Android components as a Parcelable. The private constructor reads fields in exactly the order
 * writeToParcel writes them, so the two must change together.
 */
package app.explorelist;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ExploreItem implements Parcelable {

    @SerializedName("Model")
    public String model;
    @SerializedName("Image")
    public String image;
    @SerializedName("Caption")
    public String caption;
    @SerializedName("Url")
    public String url;
    @SerializedName("Order")
    public Integer order;

    private ExploreItem(Parcel parcel) {
        model = parcel.readString();
        image = parcel.readString();
        caption = parcel.readString();
        url = parcel.readString();
        // A leading byte tells whether order is null.
        if (parcel.readByte() == 0) {
            order = null;
        } else {
            order = parcel.readInt();
        }

    }

    /**
     * Used by Parcel and by ExploreListResponse to rebuild items from a parcel.
     */
    public static final Parcelable.Creator<ExploreItem> CREATOR = new Parcelable.Creator<ExploreItem>() {
        @Override
        public ExploreItem createFromParcel(Parcel source) {
            return new ExploreItem(source);
        }

        @Override
        public ExploreItem[] newArray(int size) {
            return new ExploreItem[size];
        }

    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(model);
        dest.writeString(image);
        dest.writeString(caption);
        dest.writeString(url);
        // A flag byte of 0 marks null and 1 marks a value that follows; for example, order 3
        // writes byte 1 then int 3, while null writes only byte 0.
        if (order == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(order);
        }
    }
}
