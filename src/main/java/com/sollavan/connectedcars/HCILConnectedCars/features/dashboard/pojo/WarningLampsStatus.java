/*
 * Public fields that Gson fills from the status, message and key JSON keys, or that the
 * constructor sets directly. status is a string, so callers compare it by text.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * One warning lamp of the car: its key (e.g. MeterIndicator_ABS), whether it is "ON", and the
 * text to show for it.
 */
public class WarningLampsStatus {
    @SerializedName("status")
    public String status;
    @SerializedName("message")
    public String message;
    @SerializedName("key")
    public String key;

    public WarningLampsStatus(String status, String message, String key) {
        this.status = status;
        this.message = message;
        this.key = key;
    }
}
