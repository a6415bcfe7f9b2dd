/*
 * Pairs an operation type string with one SecondaryOwner, which Gson writes as a nested object
 * under "secondaryOwner". The operation type is passed through unchecked, so any allowed values
 * are up to the caller.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.profile.seondary_owner.request_pojo;

import com.google.gson.annotations.SerializedName;

public class SecondaryOwnerRequestPojo {

    @SerializedName("operationType")
    private String operationType;
    @SerializedName("secondaryOwner")
    private SecondaryOwner secondaryOwner;

    public SecondaryOwnerRequestPojo(String operationType, SecondaryOwner secondaryOwner) {
        this.operationType = operationType;
        this.secondaryOwner = secondaryOwner;
    }

    public String getOperationType() {
        return operationType;
    }

    public SecondaryOwner getSecondaryOwner() {
        return secondaryOwner;
    }

    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }

    public void setSecondaryOwner(SecondaryOwner secondaryOwner) {
        this.secondaryOwner = secondaryOwner;
    }

}
