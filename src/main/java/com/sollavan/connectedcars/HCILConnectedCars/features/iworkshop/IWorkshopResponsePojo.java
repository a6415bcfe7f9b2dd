/*
 * Carries a single page URL parsed from the JSON key pageUrl and makes it Parcelable so it can be
 * passed between Android components.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.iworkshop;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class IWorkshopResponsePojo implements Parcelable {

    @SerializedName("pageUrl")
    public String pageUrl;

    public IWorkshopResponsePojo(Parcel parcel) {
        pageUrl= parcel.readString();
    }

    public static final Creator<IWorkshopResponsePojo> CREATOR= new Creator() {
        @Override
        public IWorkshopResponsePojo createFromParcel(Parcel parcel) {
            return new IWorkshopResponsePojo(parcel);
        }

        @Override
        public IWorkshopResponsePojo[] newArray(int i) {
            return new IWorkshopResponsePojo[i];
        }
    };



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

        // This is the only value written, so the Parcel constructor reads exactly one string.
        // Adding a field means adding a matching read in the same position there.
        parcel.writeString(pageUrl);

    }
}
