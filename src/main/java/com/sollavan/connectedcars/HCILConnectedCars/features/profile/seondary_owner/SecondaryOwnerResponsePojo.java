/*
 * Gson wrapper that maps the JSON key secondaryOwner to a SecondaryOwner object.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.profile.seondary_owner;

import com.google.gson.annotations.SerializedName;

import com.sollavan.connectedcars.HCILConnectedCars.features.profile.personal_details.SecondaryOwner;

public class SecondaryOwnerResponsePojo   {

        @SerializedName("secondaryOwner")
        private SecondaryOwner secondaryOwner;

    public SecondaryOwner getSecondaryOwner() {
        return secondaryOwner;
    }

    public void setSecondaryOwner(SecondaryOwner secondaryOwner) {
        this.secondaryOwner = secondaryOwner;
    }

    /**
     * Produces text like "SecondaryOwnerResponsePojo[secondaryOwner=...]", with the nested
     * object's own toString inside the brackets, or the word null if that object is null.
     */
    @Override
    public String toString() {
        return getClass().getSimpleName() + "[secondaryOwner=" +secondaryOwner+ "]";
    }
}
