/*
 * Mutable request body serialized to JSON with the keys key, otp and emailId. It has no
 * constructor arguments, so each field stays null until its setter is called.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo;

import com.google.gson.annotations.SerializedName;

public class AddDeviceUpdateEmailRequest {
    @SerializedName("key")
    private String key;

    @SerializedName("otp")
    private String otp;

    @SerializedName("emailId")
    private String emailId;

    public String getEmailId() {
        return emailId;
    }

    public String getKey() {
        return key;
    }

    public String getOtp() {
        return otp;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }
}
