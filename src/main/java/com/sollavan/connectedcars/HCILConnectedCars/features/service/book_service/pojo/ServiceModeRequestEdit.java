/*
 * Same two-key shape as ServiceModeRequest, but its ReqBody is the one in this package, which
 * carries booking id, dealer code, service date, mode of visit and the vas lists.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.service.book_service.pojo;

import com.google.gson.annotations.SerializedName;

public class ServiceModeRequestEdit {

    @SerializedName("operationName")
    private String operationName;
    @SerializedName("reqBody")
    private ReqBody reqBody;

    public ServiceModeRequestEdit(String operationName, ReqBody reqBody) {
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
