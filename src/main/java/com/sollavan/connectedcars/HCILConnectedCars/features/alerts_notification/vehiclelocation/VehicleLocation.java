/*
 * Gson fills the contents list and status from the response. contents starts null and stays null
 * when the key is missing, so code that takes the first element must check for null and for an
 * empty list first.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.vehiclelocation;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Last known vehicle location records (getLastVehicleLocationData); the first content is the
 * latest report.
 */
public class VehicleLocation {
    @SerializedName("contents")
    private List<Content> contents = null;
    @SerializedName("status")
    private Status status;

    public List<Content> getContents() {
        return contents;
    }

    public void setContents(List<Content> contents) {
        this.contents = contents;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
