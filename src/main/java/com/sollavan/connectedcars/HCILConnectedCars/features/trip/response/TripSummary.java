/*
 * Carries the speed, distance and duration figures of one trip as strings; Gson reads them, and
 * they are nested inside TripHistory, which parcels this object through writeParcelable.
 * writeToParcel and the Parcel constructor move the four strings in one shared order.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.trip.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TripSummary implements Parcelable {

    /**
     * readParcelable in the Parcel constructor of TripHistory uses this to rebuild the summary
     * from the bytes that writeToParcel produced.
     */
    public static final Creator<TripSummary> CREATOR = new Creator<TripSummary>() {
        @Override
        public TripSummary createFromParcel(Parcel in) {
            return new TripSummary(in);
        }

        @Override
        public TripSummary[] newArray(int size) {
            return new TripSummary[size];
        }
    };

    public String getMaxSpeed() {
        return maxSpeed;
    }

    public void setMaxSpeed(String maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    /**
     * Values keep whatever units and formatting the server sends; nothing here converts them.
     */
    @SerializedName("maxSpeed")
    private String maxSpeed;

    public String getAverageSpeed() {
        return averageSpeed;
    }

    public void setAverageSpeed(String averageSpeed) {
        this.averageSpeed = averageSpeed;
    }

    @SerializedName("averageSpeed")
    private String averageSpeed;

    public String getTripDistance() {
        return tripDistance;
    }

    public void setTripDistance(String tripDistance) {
        this.tripDistance = tripDistance;
    }

    @SerializedName("tripDistance")
    private String tripDistance;

    public String getTripDuration() {
        return tripDuration;
    }

    public void setTripDuration(String tripDuration) {
        this.tripDuration = tripDuration;
    }

    @SerializedName("tripDuration")
    private String tripDuration;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(maxSpeed);
        dest.writeString(averageSpeed);
        dest.writeString(tripDistance);
        dest.writeString(tripDuration);
    }
    /**
     * The only constructor shown; it takes a Parcel and reads the four strings back in write
     * order.
     */
    public TripSummary(Parcel in) {
        maxSpeed = in.readString();
        averageSpeed = in.readString();
        tripDistance = in.readString();
        tripDuration = in.readString();
    }

}
