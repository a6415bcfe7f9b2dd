/*
 * Wraps the explore list returned under the getExploreList JSON key and makes it Parcelable. The
 * list is written as a typed list and read back with ExploreItem's creator, so ExploreItem's
 * parcel format sets the layout of each entry.
 */
package app.explorelist;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExploreListResponse implements Parcelable {

    @SerializedName("getExploreList")
    public List<ExploreItem> exploreList;

    private ExploreListResponse(Parcel parcel) {
        // Gives null if a null list was written, and an empty list if an empty one was written.
        exploreList = parcel.createTypedArrayList(ExploreItem.CREATOR);
    }

    public static final Parcelable.Creator<ExploreListResponse> CREATOR = new Parcelable.Creator<ExploreListResponse>() {
        @Override
        public ExploreListResponse createFromParcel(Parcel source) {
            return new ExploreListResponse(source);
        }

        @Override
        public ExploreListResponse[] newArray(int size) {
            return new ExploreListResponse[size];
        }

    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each item goes through ExploreItem.writeToParcel.
        dest.writeTypedList(exploreList);
    }
}
