/*
 * Envelope that pairs an operation name with a body object. Serialization nests the body's fields
 * inside a reqBody JSON object next to operationName, producing for instance {"operationName":
 * ..., "reqBody": {"number": 0, ...}}.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo;

import com.google.gson.annotations.SerializedName;

public class CostOfMaintenanceServiceInfoRequest {
    @SerializedName("operationName")
    private String operationName;

    /**
     * If this is null, Gson by default omits the reqBody key entirely.
     */
    @SerializedName("reqBody")
    private CostOfMaintenanceServiceInfoRequestBody reqBody;

    public CostOfMaintenanceServiceInfoRequest(String operationName, CostOfMaintenanceServiceInfoRequestBody reqBody) {
        this.operationName = operationName;
        this.reqBody = reqBody;
    }

    public String getOperationName() {
        return operationName;
    }


    public void setOperationName(String operationName) {
        this.operationName = operationName;
    }


    public CostOfMaintenanceServiceInfoRequestBody getReqBody() {
        return reqBody;
    }

    public void setReqBody(CostOfMaintenanceServiceInfoRequestBody reqBody) {
        this.reqBody = reqBody;
    }
}
