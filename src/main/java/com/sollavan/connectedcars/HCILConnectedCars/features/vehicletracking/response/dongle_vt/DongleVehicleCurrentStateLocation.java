/*
 * Describes where the vehicle was at one report, as the location object nested in
 * DongleVehicleCurrentState. Gson fills the fields by key, and the accessors pass them through
 * unchanged.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.vehicletracking.response.dongle_vt;

import com.google.gson.annotations.SerializedName;

public class DongleVehicleCurrentStateLocation {

    @SerializedName("address")
    private String address;

    @SerializedName("direction")
    private String direction;

    /**
     * Latitude and longitude are strings here, unlike the numeric coordinates in
     * VehicleTripHistory. Map code must parse them and handle a null or non-numeric value.
     */
    @SerializedName("latitude")
    private String latitude;

    @SerializedName("longitude")
    private String longitude;

    /**
     * Float fields default to 0.0 when their key is absent, so a speed or rpm of zero may be
     * either a reported zero or a missing key.
     */
    @SerializedName("rpm")
    private float rpm;

    @SerializedName("speed")
    private float speed;

    @SerializedName("timeStamp")
    private String timeStamp;

    public String getAddress() {
        return address;
    }

    public String getDirection() {
        return direction;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public float getRpm() {
        return rpm;
    }

    public float getSpeed() {
        return speed;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setRpm(float rpm) {
        this.rpm = rpm;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }
}
