/*
 * Carries a vehicle's latest reported state as a tree that Gson builds from JSON. Health, a
 * location object and a trip object nest under this type, which itself sits inside
 * DongleVehicleCurrentStateResponse as vehiclecurstate. A nested object comes back null when its
 * key is missing, so callers must check location and trip before reading through them.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.vehicletracking.response.dongle_vt;

import com.google.gson.annotations.SerializedName;

import com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.pojo.Health;

public class DongleVehicleCurrentState {
    @SerializedName("health")
    private Health health;

    @SerializedName("location")
    private DongleVehicleCurrentStateLocation location;

    /**
     * Primitive int, so an absent tag reads as 0 and cannot be told apart from a 0 that was sent.
     */
    @SerializedName("tag")
    private int tag;

    /**
     * Kept as text, so no parsing or time zone handling happens here.
     */
    @SerializedName("timeStamp")
    private String timeStamp;

    @SerializedName("trip")
    private DongleVehicleTrip trip;

    /**
     * Held as a double. A missing key gives 0.0, and a whole count such as 3 in the JSON arrives
     * as 3.0.
     */
    @SerializedName("unOrderedPackets")
    private double unOrderedPackets;

    @SerializedName("vehicleId")
    private String vehicleId;

    @SerializedName("vehicleTripId")
    private String vehicleTripId;

    public Health getHealth() {
        return health;
    }

    public DongleVehicleCurrentStateLocation getLocation() {
        return location;
    }

    public int getTag() {
        return tag;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public DongleVehicleTrip getTrip() {
        return trip;
    }

    public double getUnOrderedPackets() {
        return unOrderedPackets;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public String getVehicleTripId() {
        return vehicleTripId;
    }

    public void setHealth(Health health) {
        this.health = health;
    }

    public void setLocation(DongleVehicleCurrentStateLocation location) {
        this.location = location;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setTrip(DongleVehicleTrip trip) {
        this.trip = trip;
    }

    public void setUnOrderedPackets(double unOrderedPackets) {
        this.unOrderedPackets = unOrderedPackets;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setVehicleTripId(String vehicleTripId) {
        this.vehicleTripId = vehicleTripId;
    }
}
