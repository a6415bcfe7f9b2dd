/*
 * One Gson-mapped field under the mobileAddress key, read and written through accessors that pass
 * the value through unchanged, null included.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.my_car.rsa_ew.data;

import com.google.gson.annotations.SerializedName;

/**
 * The customer's address as shown on the EW / RSA confirmation.
 */
public class EwRsaAddressDetails {
    @SerializedName("mobileAddress")
    private String mobileAddress;

    public String getMobileAddress() {
        return mobileAddress;
    }

    public void setMobileAddress(String mobileAddress) {
        this.mobileAddress = mobileAddress;
    }
}
