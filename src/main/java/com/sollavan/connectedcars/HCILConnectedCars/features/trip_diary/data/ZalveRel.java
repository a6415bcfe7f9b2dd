/*
 * Summary of a diary as Gson reads it, with trips held only as id strings; it can cross component
 * boundaries as a Parcelable. The Parcel constructor and writeToParcel move the seven fields in
 * one matching order, the trips list included.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ZalveRel implements Parcelable {
    /**
     * Android uses this to rebuild a ZalveRel from a Parcel through the constructor below.
     */
    public static final Creator<ZalveRel> CREATOR = new Creator<ZalveRel>() {
        @Override
        public ZalveRel createFromParcel(Parcel in) {
            return new ZalveRel(in);
        }

        @Override
        public ZalveRel[] newArray(int size) {
            return new ZalveRel[size];
        }
    };
    @SerializedName("vinNumber")
    public String vinNumber;
    @SerializedName("zalveRelId")
    public String zalveRelId;
    @SerializedName("tripName")
    public String tripName;
    @SerializedName("tripStartDate")
    public String tripStartDate;
    @SerializedName("tripEndDate")
    public String tripEndDate;
    /**
     * Parcelled with writeStringList; a null list writes a length of -1, which
     * createStringArrayList reads back as null, while an empty list stays empty.
     */
    @SerializedName("trips")
    public ArrayList<String> trips;
    @SerializedName("coverImageUrl")
    public String coverImageUrl;

    public ZalveRel(Parcel in) {
        vinNumber = in.readString();
        zalveRelId = in.readString();
        tripName = in.readString();
        tripStartDate = in.readString();
        tripEndDate = in.readString();
        trips = in.createStringArrayList();
        coverImageUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(vinNumber);
        dest.writeString(zalveRelId);
        dest.writeString(tripName);
        dest.writeString(tripStartDate);
        dest.writeString(tripEndDate);
        dest.writeStringList(trips);
        dest.writeString(coverImageUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
