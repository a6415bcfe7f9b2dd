/*
 * Gson data holder for a trip's distance, top speed, average speed and duration. Each
 * SerializedName matches its field name, and every value is kept as a String, so units and
 * formatting arrive exactly as the JSON supplied them.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.data;

import com.google.gson.annotations.SerializedName;

public class TripSummary {

    /**
     * The fields are public, so callers can bypass the getters and setters below; both paths read
     * and write the same value.
     */
    @SerializedName("tripDistance")
    public String tripDistance;
    @SerializedName("maxSpeed")
    public String maxSpeed;
    @SerializedName("averageSpeed")
    public String averageSpeed;
    @SerializedName("tripDuration")
    public String tripDuration;

    public String getAverageSpeed() {
        return averageSpeed;
    }

    public String getMaxSpeed() {
        return maxSpeed;
    }

    public String getTripDistance() {
        return tripDistance;
    }

    public String getTripDuration() {
        return tripDuration;
    }

    public void setAverageSpeed(String averageSpeed) {
        this.averageSpeed = averageSpeed;
    }

    public void setMaxSpeed(String maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public void setTripDistance(String tripDistance) {
        this.tripDistance = tripDistance;
    }

    public void setTripDuration(String tripDuration) {
        this.tripDuration = tripDuration;
    }
}
