/*
 * Groups a schedule type, a TimeSetting and an expiration time for Gson and for Parcel transport.
 * The Parcelable path writes type, then the nested TimeSetting, then expirationTime. The Parcel
 * constructor reads them in exactly that order, and CREATOR gives the platform the way back in.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.ResponsePojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * When a fence is watched: schedule type, the days and hours, and an expiration time.
 */
public class Schedule implements Parcelable {
    @SerializedName("type")
    private String type;
    @SerializedName("timeSetting")
    private TimeSetting timeSetting;
    @SerializedName("expirationTime")
    private String expirationTime;

    public Schedule(String type, TimeSetting timeSetting, String expirationTime) {
        this.type = type;
        this.timeSetting = timeSetting;
        this.expirationTime = expirationTime;
    }

    public String getType() {
        return type;
    }

    public TimeSetting getTimeSetting() {
        return timeSetting;
    }

    public String getExpirationTime() {
        return expirationTime;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTimeSetting(TimeSetting timeSetting) {
        this.timeSetting = timeSetting;
    }

    public void setExpirationTime(String expirationTime) {
        this.expirationTime = expirationTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        // TimeSetting is written as a nested Parcelable between the two strings. A new field must
        // be added at the same place here and in the Parcel constructor, or every later value is
        // read from the wrong offset.
        dest.writeParcelable(timeSetting, flags);
        dest.writeString(expirationTime);
    }

    public Schedule(Parcel in) {
        type = in.readString();
        // A null timeSetting written above is read back as null. The class loader lets the
        // platform find TimeSetting.
        timeSetting = in.readParcelable(TimeSetting.class.getClassLoader());
        expirationTime = in.readString();
    }

    public static final Creator<Schedule> CREATOR = new Creator<Schedule>() {
        @Override
        public Schedule createFromParcel(Parcel in) {
            return new Schedule(in);
        }

        @Override
        public Schedule[] newArray(int size) {
            return new Schedule[size];
        }
    };
}
