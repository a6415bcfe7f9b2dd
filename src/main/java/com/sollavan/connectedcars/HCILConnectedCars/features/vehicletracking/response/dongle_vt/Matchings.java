/*
 * Plain Gson model read from the keys confidence, distance, duration and geometry; the getters
 * only return the stored values.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.vehicletracking.response.dongle_vt;

import com.google.gson.annotations.SerializedName;

/**
 * One matched route of a snap-to-road answer: how sure the match is, its length and duration, and
 * its encoded geometry.
 */
public class Matchings {
    /**
     * A primitive double, so a missing key reads as 0.0, the same as a confidence of zero.
     */
    @SerializedName("confidence")
    private double confidence;

    @SerializedName("distance")
    private double distance;

    @SerializedName("duration")
    private double duration;

    @SerializedName("geometry")
    private String geometry;

    public double getConfidence() {
        return confidence;
    }

    public double getDistance() {
        return distance;
    }

    public double getDuration() {
        return duration;
    }

    public String getGeometry() {
        return geometry;
    }
}
