/*
 * Carries a start and an end time both as Gson fields and as a Parcelable, so the window can be
 * passed between screens in an Intent or Bundle. writeToParcel and the Parcel constructor must
 * keep the same field order, and CREATOR is what the platform uses to rebuild the object.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.ResponsePojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A daily window as "HHmm" start and end times.
 */
public class Duration implements Parcelable {
    @SerializedName("startTime")
    private String startTime;
    @SerializedName("endTime")
    private String endTime;

    public Duration(String startTime, String endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The start time is written first, then the end time, and the Parcel constructor reads
        // them in this order. Changing the order on one side alone would silently swap the two
        // times.
        dest.writeString(startTime);
        dest.writeString(endTime);
    }

    public Duration(Parcel in) {
        startTime = in.readString();
        endTime = in.readString();
    }

    public static final Creator<Duration> CREATOR = new Creator<Duration>() {
        @Override
        public Duration createFromParcel(Parcel in) {
            return new Duration(in);
        }

        @Override
        public Duration[] newArray(int size) {
            return new Duration[size];
        }
    };
}
