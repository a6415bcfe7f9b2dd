/*
 * A Gson target for a device or vehicle record: an id, status strings, vehicle attributes and a
 * few outcome strings such as success and url, all exposed only through getters. Every field is an
 * object type, so any key absent from the JSON makes its getter return null. That includes
 * onlyDefaultSubscription, which is a Boolean rather than a boolean. There are no setters, so
 * values arrive only through deserialization.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo;

import com.google.gson.annotations.SerializedName;

public class Data {

    /**
     * id is held as a String, whereas Device maps the same key to an Integer, so code that copies
     * between the two must convert the value.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("makeYear")
    private String makeYear;
    @SerializedName("name")
    private String name;
    @SerializedName("onlyDefaultSubscription")
    private Boolean onlyDefaultSubscription;
    @SerializedName("otp")
    private String otp;
    @SerializedName("registrationDate")
    private String registrationDate;
    @SerializedName("serialNumber")
    private String serialNumber;
    @SerializedName("simStatus")
    private String simStatus;
    @SerializedName("status")
    private String status;
    /**
     * success is a String rather than a boolean, so callers compare its text instead of testing it
     * as a flag, and a missing key gives null.
     */
    @SerializedName("success")
    private String success;
    @SerializedName("url")
    private String url;
    @SerializedName("vehicleFuelType")
    private String vehicleFuelType;
    @SerializedName("vehicleGearType")
    private String vehicleGearType;
    @SerializedName("vehicleModelId")
    private String vehicleModelId;
    @SerializedName("vehicleUIN")
    private String vehicleUIN;
    @SerializedName("vin")
    private String vin;
    @SerializedName("vinLinkageStatus")
    private String vinLinkageStatus;

    public String getId() {
        return id;
    }

    public String getMakeYear() {
        return makeYear;
    }

    public String getName() {
        return name;
    }

    public Boolean getOnlyDefaultSubscription() {
        return onlyDefaultSubscription;
    }

    public String getOtp() {
        return otp;
    }

    public String getRegistrationDate() {
        return registrationDate;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getSimStatus() {
        return simStatus;
    }

    public String getStatus() {
        return status;
    }

    public String getSuccess() {
        return success;
    }

    public String getUrl() {
        return url;
    }

    public String getVehicleFuelType() {
        return vehicleFuelType;
    }

    public String getVehicleGearType() {
        return vehicleGearType;
    }

    public String getVehicleModelId() {
        return vehicleModelId;
    }

    public String getVehicleUIN() {
        return vehicleUIN;
    }

    public String getVin() {
        return vin;
    }

    public String getVinLinkageStatus() {
        return vinLinkageStatus;
    }
}
