/*
 * Wraps the array of state names found under the JSON key "state" and makes it Parcelable. The
 * whole array is written with writeStringArray and rebuilt with createStringArray, so a null array
 * written out comes back as null.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.profile.personal_details.response_pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class StateListResponse implements Parcelable {

    @SerializedName("state")
    private String[] state;

    /**
     * createStringArray allocates a fresh array of the written length and fills it element by
     * element.
     */
    public StateListResponse(Parcel in) {
        state = in.createStringArray();
    }

    public static final Creator<StateListResponse> CREATOR = new Creator<StateListResponse>() {
        @Override
        public StateListResponse createFromParcel(Parcel in) {
            return new StateListResponse(in);
        }

        @Override
        public StateListResponse[] newArray(int size) {
            return new StateListResponse[size];
        }
    };

    public String[] getState() {
        return state;
    }

    public void setState(String[] state) {
        this.state = state;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The array's length goes ahead of its elements, which is what lets createStringArray size
        // the new array.
        dest.writeStringArray(state);
    }
}
