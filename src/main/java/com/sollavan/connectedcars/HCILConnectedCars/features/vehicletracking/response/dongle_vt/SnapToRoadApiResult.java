/*
 * Holds the two lists of a snap-to-road result, matchings and snappedPoints, as Gson builds them
 * from JSON arrays. The accessors spell out package-qualified element types, which name the same
 * classes as the field declarations.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.vehicletracking.response.dongle_vt;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SnapToRoadApiResult {

    @SerializedName("matchings")
    private ArrayList<Matchings> matchings;

    /**
     * Either list is null when its key is absent, so iterate only after a null check. The getters
     * return the stored lists themselves.
     */
    @SerializedName("snappedPoints")
    private ArrayList<SnappedPoints> snappedPoints;

    public ArrayList<com.sollavan.connectedcars.HCILConnectedCars.features.vehicletracking.response.dongle_vt.Matchings> getMatchings() {
        return matchings;
    }

    public ArrayList<com.sollavan.connectedcars.HCILConnectedCars.features.vehicletracking.response.dongle_vt.SnappedPoints> getSnappedPoints() {
        return snappedPoints;
    }

    public void setMatchings(ArrayList<com.sollavan.connectedcars.HCILConnectedCars.features.vehicletracking.response.dongle_vt.Matchings> matchings) {
        this.matchings = matchings;
    }

    public void setSnappedPoints(ArrayList<com.sollavan.connectedcars.HCILConnectedCars.features.vehicletracking.response.dongle_vt.SnappedPoints> snappedPoints) {
        this.snappedPoints = snappedPoints;
    }
}
