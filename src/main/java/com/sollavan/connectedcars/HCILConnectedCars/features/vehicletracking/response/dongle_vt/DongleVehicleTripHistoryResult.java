/*
 * Gson wrapper for the single DongleVehicleTrip found under the JSON key trip; getTrip returns
 * null when the key is absent.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.vehicletracking.response.dongle_vt;

import com.google.gson.annotations.SerializedName;

/**
 * One trip of a dongle car's trip history.
 */
public class DongleVehicleTripHistoryResult {
    @SerializedName("trip")
    private DongleVehicleTrip trip;

    public DongleVehicleTrip getTrip() {
        return trip;
    }
}
