/*
 * Pairs an operation name with a request body, serialized as "operationName" and "reqBody". The
 * ReqBody here is the one imported from the service_mode_req_pojo package, not the ReqBody beside
 * this class, so its JSON keys come from that other type.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.service.book_service.pojo;

import com.google.gson.annotations.SerializedName;
import com.sollavan.connectedcars.HCILConnectedCars.features.service.book_service.service_mode.service_mode_req_pojo.ReqBody;

public class ServiceModeRequest {

    @SerializedName("operationName")
    private String operationName;
    @SerializedName("reqBody")
    private ReqBody reqBody;

    public ServiceModeRequest(String operationName, ReqBody reqBody) {
        this.operationName = operationName;
        this.reqBody = reqBody;
    }

    public String getOperationName() {
        return operationName;
    }

    public ReqBody getReqBody() {
        return reqBody;
    }

    public void setOperationName(String operationName) {
        this.operationName = operationName;
    }

    public void setReqBody(ReqBody reqBody) {
        this.reqBody = reqBody;
    }
}
