/*
 * Holds the same startTime and endTime keys as Duration, but has no Parcelable support and no
 * two-argument constructor. Only Gson or the setters fill it, and an absent key leaves its field
 * null.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.ResponsePojo;

import com.google.gson.annotations.SerializedName;

/**
 * Gson-only counterpart of Duration, used by TimeSetting_.
 */
public class Duration_ {
    @SerializedName("startTime")
    private String startTime;
    @SerializedName("endTime")
    private String endTime;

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
}
