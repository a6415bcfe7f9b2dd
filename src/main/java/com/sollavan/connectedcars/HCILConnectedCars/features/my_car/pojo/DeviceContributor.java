package com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo;

import com.google.gson.annotations.SerializedName;

import com.sollavan.connectedcars.HCILConnectedCars.models.Status;

/**
 * Envelope that pairs the device payload with the common Status type. Either part is null when
 * its key is missing.
 */
public class DeviceContributor {

    @SerializedName("data")
    private Data data;
    @SerializedName("status")
    private Status status;

    public Data getData() {
        return data;
    }

    public Status getStatus() {
        return status;
    }
}
