/*
 * Request body with a serial number and a name, fixed at construction. It has no getters or
 * setters, so only serialization reads the fields.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo;

import com.google.gson.annotations.SerializedName;

public class AddDeviceRequest {

    @SerializedName("serialNumber")
    private String serialNumber;
    @SerializedName("name")
    private String name;


    public AddDeviceRequest(String serialNumber, String name) {
        this.serialNumber = serialNumber;
        this.name = name;
    }
}
