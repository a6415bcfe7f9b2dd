/*
 * Gson-only counterpart of TimeSetting that maps activeDays and a Duration_ from JSON; it has no
 * Parcel support, and its accessors just read and replace the two fields.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.ResponsePojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TimeSetting_ {
    @SerializedName("activeDays")
    private List<String> activeDays = null;
    @SerializedName("duration")
    private Duration_ duration;

    public List<String> getActiveDays() {
        return activeDays;
    }

    public Duration_ getDuration() {
        return duration;
    }

    public void setActiveDays(List<String> activeDays) {
        this.activeDays = activeDays;
    }

    public void setDuration(Duration_ duration) {
        this.duration = duration;
    }
}
