/*
 * Carries one record of events for a vehicle trip: a battery event, a crash count, and the vehicle
 * and trip ids, mapped by Gson from the JSON keys of the same names. Every value is kept as a
 * String, the crash count included, so callers must parse it before any arithmetic.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.dongle;

import com.google.gson.annotations.SerializedName;

public class DTCUEvents {

    @SerializedName("batteryEvent")
    private String batteryEvent;
    @SerializedName("crashCount")
    private String crashCount;
    @SerializedName("vehicleId")
    private String vehicleId;
    @SerializedName("vehicleTripId")
    private String vehicleTripId;

    public String getBatteryEvent() {
        return batteryEvent;
    }

    public String getCrashCount() {
        return crashCount;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public String getVehicleTripId() {
        return vehicleTripId;
    }

    public void setBatteryEvent(String batteryEvent) {
        this.batteryEvent = batteryEvent;
    }

    public void setCrashCount(String crashCount) {
        this.crashCount = crashCount;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setVehicleTripId(String vehicleTripId) {
        this.vehicleTripId = vehicleTripId;
    }
}
