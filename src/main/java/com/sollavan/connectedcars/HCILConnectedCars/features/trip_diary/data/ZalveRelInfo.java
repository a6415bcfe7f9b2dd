/*
 * Gson serialises the operation, name, dates and trip id list under the keys given in the
 * annotations.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Request body for creating a diary. There is no zalveRelId yet.
 */
public class ZalveRelInfo {
    @SerializedName("operation")
    public String operation;
    @SerializedName("tripName")
    public String tripName;
    @SerializedName("tripStartDate")
    public String tripStartDate;
    @SerializedName("tripEndDate")
    public String tripEndDate;
    @SerializedName("tripId")

    public ArrayList<String> tripId;

    /**
     * getZalveRel and setZalveRel read and replace the tripId list, which is sent under the key
     * tripId.
     */
    public ArrayList<String> getZalveRel() {
        return tripId;
    }

    public void setZalveRel(ArrayList<String> tripId) {
        this.tripId = tripId;
    }
}
