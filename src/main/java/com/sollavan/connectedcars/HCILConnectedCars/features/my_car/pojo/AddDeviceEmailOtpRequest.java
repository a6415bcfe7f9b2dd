/*
 * Gson writes the private emailId field under the emailId key; the getter and setter only read and
 * replace it, without checks.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * Request body of sendEmailOtp: the e-mail address the OTP goes to.
 */
public class AddDeviceEmailOtpRequest {
    @SerializedName("emailId")
    private String emailId;

    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }
}
