/*
 * Holds the OTP-check reply that Gson fills from the loginInfo and otpStatus keys; verifyOtpPin
 * posts it only when the status code is 200.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.signin;

import com.google.gson.annotations.SerializedName;

public class VerifyOtpResponsePojo  {

    @SerializedName("loginInfo")
    private LoginInfo loginInfo;
    @SerializedName("otpStatus")
    private String otpStatus;

    public LoginInfo getLoginInfo() {
        return loginInfo;
    }

    public String getOtpStatus() {
        return otpStatus;
    }

    public void setLoginInfo(LoginInfo loginInfo) {
        this.loginInfo = loginInfo;
    }

    public void setOtpStatus(String otpStatus) {
        this.otpStatus = otpStatus;
    }
}
