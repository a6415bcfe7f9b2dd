/*
 * Plain Gson model for a schedule entry that maps the JSON keys expirationTime, timeSetting and
 * type straight onto its fields, and its accessors only read or replace them with no checks.
 * Unlike the parcelable models here, it has no Parcel support, and its time setting is the
 * Gson-only TimeSetting_.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.ResponsePojo;

import com.google.gson.annotations.SerializedName;

public class Schedule_ {


    @SerializedName("expirationTime")
    private String expirationTime;
    @SerializedName("timeSetting")
    private TimeSetting_ timeSetting;
    @SerializedName("type")
    private String type;

    public String getExpirationTime() {
        return expirationTime;
    }

    public TimeSetting_ getTimeSetting() {
        return timeSetting;
    }

    public String getType() {
        return type;
    }

    public void setExpirationTime(String expirationTime) {
        this.expirationTime = expirationTime;
    }

    public void setTimeSetting(TimeSetting_ timeSetting) {
        this.timeSetting = timeSetting;
    }

    public void setType(String type) {
        this.type = type;
    }

}
