/*
 * Wraps the trip history reply's result array. The getter returns the same list Gson filled, so
 * changes made through it affect this object. A missing key leaves the list null, not empty.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.vehicletracking.response.dongle_vt;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DongleVehicleTripHistoryResponse {

    @SerializedName("result")
    private List<DongleVehicleTripHistoryResult> result;

    public List<DongleVehicleTripHistoryResult> getResult() {
        return result;
    }

    public void setResult(List<DongleVehicleTripHistoryResult> result) {
        this.result = result;
    }
}
