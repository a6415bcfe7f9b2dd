/*
 * A read-only Gson target for one device record. Every field is boxed or a String, so absent keys
 * give null, and a caller that unboxes getId or getOnlyDefaultSubscription into a primitive must
 * check for null first or get a NullPointerException.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo;

import com.google.gson.annotations.SerializedName;

public class Device {
    /**
     * id is an Integer, so a JSON id that is a non-numeric string makes the Gson parse fail
     * instead of being stored.
     */
    @SerializedName("id")
    private Integer id;
    @SerializedName("makeYear")
    private String makeYear;
    @SerializedName("name")
    private String name;
    /**
     * Because it is a Boolean, onlyDefaultSubscription is null rather than false when the key is
     * absent, which lets callers tell a missing key from an explicit false.
     */
    @SerializedName("onlyDefaultSubscription")
    private Boolean onlyDefaultSubscription;
    @SerializedName("registrationDate")
    private String registrationDate;
    @SerializedName("serialNumber")
    private String serialNumber;
    @SerializedName("simStatus")
    private String simStatus;
    @SerializedName("status")
    private String status;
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

    public Integer getId() {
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
