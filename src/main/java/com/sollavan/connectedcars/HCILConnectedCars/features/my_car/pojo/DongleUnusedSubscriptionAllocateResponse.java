/*
 * Carries an allocation result as two Gson-filled strings, a description and a success value.
 * success is text rather than a boolean, and either field is null when its key is missing.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo;

import com.google.gson.annotations.SerializedName;

public class DongleUnusedSubscriptionAllocateResponse {

    @SerializedName("responseDesc")
    private String responseDesc;
    @SerializedName("success")
    private String success;

    public String getResponseDesc() {
        return responseDesc;
    }

    public String getSuccess() {
        return success;
    }

    public void setResponseDesc(String responseDesc) {
        this.responseDesc = responseDesc;
    }

    public void setSuccess(String success) {
        this.success = success;
    }
}
