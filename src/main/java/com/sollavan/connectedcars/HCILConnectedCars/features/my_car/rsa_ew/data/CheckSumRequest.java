/*
 * Request body of seven strings that Gson writes under the annotated keys. It is set up in one
 * step by the constructor and can be changed through setters. The reply arrives as
 * CheckSumResponsePojo, whose checksum and token fields carry the server's answer.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.my_car.rsa_ew.data;

import com.google.gson.annotations.SerializedName;

public class CheckSumRequest {
    @SerializedName("orderId")
    private String orderId;
    /**
     * The amount is a String, so any rounding or formatting must happen before construction.
     */
    @SerializedName("transactionAmount")
    private String transactionAmount;
    @SerializedName("callbackurl")
    private String callbackurl;
    @SerializedName("email")
    private String email;
    @SerializedName("mobileNo")
    private String mobileNo;
    @SerializedName("MID")
    private String MID;
    /**
     * The wire key and the accessor names are spelled "marchant", while the field is merchantKey.
     * Renaming the annotation would change the JSON key the server receives.
     */
    @SerializedName("marchantKey")
    private String merchantKey;

    /**
     * Takes seven Strings positionally: orderId, transactionAmount, callbackurl, email, mobileNo,
     * MID, merchantKey. Passing them in the wrong order still compiles and sends mismatched
     * values.
     */
    public CheckSumRequest(String orderId, String transactionAmount, String callbackurl, String email, String mobileNo, String MID, String merchantKey) {
        this.orderId = orderId;
        this.transactionAmount = transactionAmount;
        this.callbackurl = callbackurl;
        this.email = email;
        this.mobileNo = mobileNo;
        this.MID = MID;
        this.merchantKey = merchantKey;
    }

    public String getCallbackurl() {
        return callbackurl;
    }

    public String getEmail() {
        return email;
    }

    public String getMID() {
        return MID;
    }

    public String getMarchantKey() {
        return merchantKey;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getTransactionAmount() {
        return transactionAmount;
    }

    public void setCallbackurl(String callbackurl) {
        this.callbackurl = callbackurl;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMID(String MID) {
        this.MID = MID;
    }

    public void setMarchantKey(String merchantKey) {
        this.merchantKey = merchantKey;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setTransactionAmount(String transactionAmount) {
        this.transactionAmount = transactionAmount;
    }
}
