/*
 * Request body with four string fields that Gson writes under the annotated keys. The constructor
 * fills all four at once, and the setters allow later changes before sending.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo;

import com.google.gson.annotations.SerializedName;

public class UpdatePolicyRequest {
    /**
     * Held as a String, so the caller must format the date as the server expects. Nothing here
     * parses or checks it.
     */
    @SerializedName("policyEndDateExternal")
    private String policyEndDateExternal;
    @SerializedName("userName")
    private String userName;
    @SerializedName("mobileNo")
    private String mobileNo;
    @SerializedName("emailId")
    private String emailId;

    /**
     * All four parameters are Strings in a fixed order, so swapped arguments still compile. A null
     * argument is left out of the JSON under Gson's default settings.
     */
    public UpdatePolicyRequest(String policyEndDateExternal, String userName, String mobileNo, String emailId) {
        this.policyEndDateExternal = policyEndDateExternal;
        this.userName = userName;
        this.mobileNo = mobileNo;
        this.emailId = emailId;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getPolicyEndDateExternal() {
        return policyEndDateExternal;
    }

    public String getUserName() {
        return userName;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setPolicyEndDateExternal(String policyEndDateExternal) {
        this.policyEndDateExternal = policyEndDateExternal;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
