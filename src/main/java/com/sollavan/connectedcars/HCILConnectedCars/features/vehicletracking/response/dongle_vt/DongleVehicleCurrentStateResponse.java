/*
 * Top-level envelope of the current-state reply. Gson maps responseDesc, success and the
 * vehiclecurstate object, and callers reach the state through getVehiclecurstate.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.vehicletracking.response.dongle_vt;

import com.google.gson.annotations.SerializedName;

public class DongleVehicleCurrentStateResponse {

    @SerializedName("responseDesc")
    private String responseDesc;

    /**
     * The success flag is a string, not a boolean, so any check must compare its text. A missing
     * key leaves it null.
     */
    @SerializedName("success")
    private String success;

    @SerializedName("vehiclecurstate")
    private DongleVehicleCurrentState vehiclecurstate;

    public String getResponseDesc() {
        return responseDesc;
    }

    public String getSuccess() {
        return success;
    }

    public DongleVehicleCurrentState getVehiclecurstate() {
        return vehiclecurstate;
    }

    public void setResponseDesc(String responseDesc) {
        this.responseDesc = responseDesc;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public void setVehiclecurstate(DongleVehicleCurrentState vehiclecurstate) {
        this.vehiclecurstate = vehiclecurstate;
    }
}
