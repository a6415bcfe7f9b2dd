/*
 * Gson fills both public fields from keys of the same name; nothing else is computed here.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.help.response;

import com.google.gson.annotations.SerializedName;

/**
 * Data part of the stolen-vehicle-tracking start/stop answer: the vehicle and the request to poll
 * for its tracking status.
 */
public class StolenVehicleTrackingResponse {
    @SerializedName("vinNumber")
    public String vinNumber;
    @SerializedName("requestId")
    public String requestId;
}
