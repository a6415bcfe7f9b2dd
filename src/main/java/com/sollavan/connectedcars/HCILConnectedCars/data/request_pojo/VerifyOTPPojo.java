/*
 * Holds six public strings for an OTP verification request, all set together by the constructor.
 * The key and otp come first, then the contact and customer fields, and none is validated or
 * trimmed.
 */
package com.sollavan.connectedcars.HCILConnectedCars.data.request_pojo;

public class VerifyOTPPojo {
    public String key;
    public String otp;
    public String primaryMobileNo;
    public String emailId;
    public String customerId;
    public String customerCategory;

    public VerifyOTPPojo(String key, String otp, String primaryMobileNo, String emailId, String customerId, String customerCategory) {
        this.key = key;
        this.otp = otp;
        this.primaryMobileNo = primaryMobileNo;
        this.emailId = emailId;
        this.customerId = customerId;
        this.customerCategory = customerCategory;
    }
}
