/*
 * A Gson-mapped object that holds a single secCustomerId string, read from and written to the JSON
 * key of the same name.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.profile.seondary_owner;

import com.google.gson.annotations.SerializedName;

public class SecondaryOwnerDelete {

    @SerializedName("secCustomerId")
    private String secCustomerId;

    public String getSecCustomerId() {
        return secCustomerId;
    }

    public void setSecCustomerId(String secCustomerId) {
        this.secCustomerId = secCustomerId;
    }
}
