/*
 * Holds the active days and duration of a time setting, mapped by Gson from JSON and passed
 * between Android components as a Parcelable. The two-argument constructor builds one in code, and
 * the Parcel constructor rebuilds one through CREATOR; both just store the values they receive.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.ResponsePojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TimeSetting implements Parcelable {

    @SerializedName("activeDays")
    private List<String> activeDays = null;
    @SerializedName("duration")
    private Duration duration;

    /**
     * Keeps a reference to the caller's list rather than a copy, so later changes to that list
     * show through getActiveDays.
     */
    public TimeSetting(Duration duration, List<String> activeDays) {
        this.duration = duration;
        this.activeDays = activeDays;
    }


    public List<String> getActiveDays() {
        return activeDays;
    }

    public Duration getDuration() {
        return duration;
    }

    public void setActiveDays(List<String> activeDays) {
        this.activeDays = activeDays;
    }

    public void setDuration(Duration duration) {
        this.duration = duration;
    }

    public static final Creator<TimeSetting> CREATOR = new Creator<TimeSetting>() {


        @Override
        public TimeSetting createFromParcel(Parcel source) {
            return new TimeSetting(source);
        }

        @Override
        public TimeSetting[] newArray(int size) {
            return new TimeSetting[size];
        }

    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // activeDays is written first, then duration.
        dest.writeStringList(this.activeDays);
        dest.writeParcelable(this.duration, flags);

    }

    /**
     * Reads back the string list and duration written by writeToParcel. A null list written there
     * comes back as null.
     */
    public TimeSetting(Parcel in) {
        this.activeDays = in.createStringArrayList();
        // Passing the Duration class loader lets the parcel find the Duration class when it
        // rebuilds the object written by writeParcelable.
        this.duration = in.readParcelable(Duration.class.getClassLoader());
    }


    @Override
    public int describeContents() {
        return 0;
    }
}
