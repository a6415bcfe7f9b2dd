/*
 * Builds the request envelope. The operation name selects the backend operation and reqBody
 * carries the VIN. Gson writes them under "operationName" and "reqBody", and both are fixed at
 * construction.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.service.book_service.pojo.booking_req_pojo;

import com.google.gson.annotations.SerializedName;

/**
 * Request for a car's current service booking ("SDRRequestGet").
 */
public class ServiceGetRequest {
    @SerializedName("operationName")
    private String operationName;

    @SerializedName("reqBody")
    private ReqBody reqBody;

    public ServiceGetRequest(String operationName, ReqBody reqBody) {
        this.operationName = operationName;
        this.reqBody = reqBody;
    }

    public String getOperationName() {
        return operationName;
    }

    public ReqBody getReqBody() {
        return reqBody;
    }
}
