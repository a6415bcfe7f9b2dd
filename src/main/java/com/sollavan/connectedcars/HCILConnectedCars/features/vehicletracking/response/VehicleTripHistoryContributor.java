/*
 * Gson target for the trip-history reply: status and data are read from the matching JSON keys,
 * and the nested TripHistoryData holds the list of VehicleTripHistory points for one trip.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.vehicletracking.response;

import com.google.gson.annotations.SerializedName;
import com.sollavan.connectedcars.HCILConnectedCars.models.Status;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of the particular-trip-history request: the status and the trip's route points.
 */
public class VehicleTripHistoryContributor {
    @SerializedName("status")
    private Status status;

    @SerializedName("data")
    private TripHistoryData data;

    public Status getStatus() {
        return status;
    }

    public TripHistoryData getData() {
        return data;
    }

    public static class TripHistoryData {
        /**
         * Starts as an empty list, so data without a tripData key yields no points rather than
         * null, since Gson builds this class through its no-argument constructor.
         */
        @SerializedName("tripData")
        private List<VehicleTripHistory> tripData = new ArrayList<>();

        public List<VehicleTripHistory> getTripData() {
            return tripData;
        }
    }
}
