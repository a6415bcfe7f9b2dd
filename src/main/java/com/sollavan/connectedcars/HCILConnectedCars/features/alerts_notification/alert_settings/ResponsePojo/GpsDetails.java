/*
 * Wraps one Coordinate for Gson and for Parcel transport. writeToParcel nests the Coordinate with
 * writeParcelable, and the Parcel constructor reads it back, so Coordinate must itself be
 * Parcelable.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.ResponsePojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The fence centre as one coordinate.
 */
public class GpsDetails implements Parcelable {
    @SerializedName("coordinate")
    private Coordinate coordinate;

    public GpsDetails(Coordinate coordinate) {
        this.coordinate = coordinate;
    }

    public Coordinate getCoordinate() {
        return coordinate;
    }

    public void setCoordinate(Coordinate coordinate) {
        this.coordinate = coordinate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(coordinate, flags);
    }

    public GpsDetails(Parcel in) {
        // Coordinate's class loader is passed so the nested Parcelable can be found on read. A
        // null coordinate written earlier comes back as null.
        coordinate = in.readParcelable(Coordinate.class.getClassLoader());
    }

    public static final Creator<GpsDetails> CREATOR = new Creator<GpsDetails>() {
        @Override
        public GpsDetails createFromParcel(Parcel in) {
            return new GpsDetails(in);
        }

        @Override
        public GpsDetails[] newArray(int size) {
            return new GpsDetails[size];
        }
    };
}
