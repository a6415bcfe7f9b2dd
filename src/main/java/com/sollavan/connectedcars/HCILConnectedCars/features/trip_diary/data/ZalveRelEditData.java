/*
 * Gson serialises the operation, diary id, name, dates and trip ids under the keys given in the
 * annotations.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Request body for changing an existing diary. It adds zalveRelId to the fields of ZalveRelInfo.
 */
public class ZalveRelEditData {
    @SerializedName("operation")
    public String operation;
    @SerializedName("zalveRelId")
    public String zalveRelId;
    @SerializedName("tripName")
    public String tripName;
    @SerializedName("tripStartDate")
    public String tripStartDate;
    @SerializedName("tripEndDate")
    public String tripEndDate;
    /**
     * The annotation still applies across the blank line; the JSON key tripId holds the whole list
     * of trip ids, not a single id.
     */
    @SerializedName("tripId")

    public ArrayList<String> tripId;

    public ArrayList<String> getTripId() {
        return tripId;
    }

    public void setTripId(ArrayList<String> tripId) {
        this.tripId = tripId;
    }
}
