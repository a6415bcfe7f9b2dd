/*
 * Gson wrapper that maps the JSON key secondaryOwner to a SecondaryOwnerDelete, so a response's
 * secCustomerId is reached as getSecondaryOwnerDelete().getSecCustomerId().
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.profile.seondary_owner;

import com.google.gson.annotations.SerializedName;

public class SecondaryOwnerDeleteResponse {

    @SerializedName("secondaryOwner")
    private SecondaryOwnerDelete secondaryOwner;

    public SecondaryOwnerDelete getSecondaryOwnerDelete() {
        return secondaryOwner;
    }

    public void setSecondaryOwnerDelete(SecondaryOwnerDelete secondaryOwnerDelete) {
        this.secondaryOwner = secondaryOwnerDelete;
    }
}
