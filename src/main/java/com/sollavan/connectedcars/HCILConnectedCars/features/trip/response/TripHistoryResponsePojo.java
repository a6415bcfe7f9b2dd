/*
 * Maps one page of the trip history response: the list of trips plus paging counters, with
 * tripHistory left null when the key is missing.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.trip.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TripHistoryResponsePojo  {

    public ArrayList<TripHistory> getTripHistory() {
        return tripHistory;
    }

    public void setTripHistory(ArrayList<TripHistory> tripHistory) {
        this.tripHistory = tripHistory;
    }

    @SerializedName("tripHistory")
    public ArrayList<TripHistory> tripHistory = null;
    @SerializedName("currentPageNo")
    public int currentPageNo;
    @SerializedName("currentPageRecordCount")
    public int currentPageRecordCount;
    /**
     * The page totals arrive as strings, unlike the int counters above, so parse them before
     * comparing them with currentPageNo.
     */
    @SerializedName("totalPageNo")
    public String totalPageNo;
    @SerializedName("totalRecordCount")
    public String totalRecordCount;

}
