/*
 * Holds one trip summary that Gson reads from JSON, filling the three fields by key through
 * reflection, so the setters matter only to code that builds or edits an instance. Every value
 * stays as text, and a missing key leaves its field null.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.vehicletracking.response;

import com.google.gson.annotations.SerializedName;

public class HevTripData {

    @SerializedName("distance")
    private String distance;

    @SerializedName("duration")
    private String duration;

    @SerializedName("fuelEconomy")
    private String fuelEconomy;

    public String getDistance() {
        return distance;
    }

    public String getDuration() {
        return duration;
    }

    public String getFuelEconomy() {
        return fuelEconomy;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setFuelEconomy(String fuelEconomy) {
        this.fuelEconomy = fuelEconomy;
    }
}
