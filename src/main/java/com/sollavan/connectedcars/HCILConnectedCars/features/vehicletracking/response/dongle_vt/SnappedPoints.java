/*
 * One point returned by snap-to-road: a location array of numbers, plus the waypoint_index key
 * mapped onto wayPointIndex.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.vehicletracking.response.dongle_vt;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SnappedPoints {

    @SerializedName("location")
    private ArrayList<Double> location;

    /**
     * Gson matches on waypoint_index, not on the field name. An absent index reads as 0, the same
     * as a sent index of 0.
     */
    @SerializedName("waypoint_index")
    private int wayPointIndex;

    public ArrayList<Double> getLocation() {
        return location;
    }

    public int getWayPointIndex() {
        return wayPointIndex;
    }

    public void setLocation(ArrayList<Double> location) {
        this.location = location;
    }

    public void setWayPointIndex(int wayPointIndex) {
        this.wayPointIndex = wayPointIndex;
    }
}
