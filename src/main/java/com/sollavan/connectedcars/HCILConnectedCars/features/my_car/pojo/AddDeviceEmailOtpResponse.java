/*
 * Holds two strings parsed from JSON, a key and a generated OTP, with plain accessors. A key
 * missing from the response leaves its field null.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo;

import com.google.gson.annotations.SerializedName;

public class AddDeviceEmailOtpResponse {

    @SerializedName("key")
    private String key;

    @SerializedName("generatedOtp")
    private String generatedOtp;

    public String getGeneratedOtp() {
        return generatedOtp;
    }

    public String getKey() {
        return key;
    }

    public void setGeneratedOtp(String generatedOtp) {
        this.generatedOtp = generatedOtp;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
