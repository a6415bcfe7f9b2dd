/*
 * Body fields for the request envelope: a number, an operation type and a VIN, exposed both as
 * public fields and through accessors.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo;

import com.google.gson.annotations.SerializedName;

public class CostOfMaintenanceServiceInfoRequestBody {
    /**
     * As a primitive int, number is always serialized and is 0 when never set. The two string
     * fields, by contrast, are dropped when null.
     */
    @SerializedName("number")
    public int number;
    @SerializedName("operationType")
    public String operationType;
    @SerializedName("vinNumber")
    public String vinNumber;

    public int getNumber() {
        return number;
    }

    public String getOperationType() {
        return operationType;
    }


    public String getVinNumber() {
        return vinNumber;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }

    public void setVinNumber(String vinNumber) {
        this.vinNumber = vinNumber;
    }
}
