package com.sollavan.connectedcars.HCILConnectedCars.features.signin;

import com.google.gson.annotations.SerializedName;

/**
 * What the OTP check says about the number: the customer it belongs to (none for a new number),
 * whether an e-mail must still be verified and whether the customer must still register.
 */
public class LoginInfo {

    @SerializedName("customerId")
    private String customerId;
    @SerializedName("customerCategory")
    private String customerCategory;
    @SerializedName("firstname")
    private String firstname;
    @SerializedName("emailStatus")
    private boolean emailStatus;
    @SerializedName("registration")
    private boolean registration;

    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerCategory() {
        return customerCategory;
    }

    public String getFirstname() {
        return firstname;
    }

    public boolean getEmailStatus() {
        return emailStatus;
    }

    public boolean getRegistration() {
        return registration;
    }
}
