package com.sollavan.connectedcars.HCILConnectedCars.features.service.service_history.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the service-information request used for service history, the last service and the
 * e-mailing of invoices; the operation name picks which.
 */
public class ServiceHistoryRequestObject {
    @SerializedName("operationName")
    private String operationName;

    @SerializedName("reqBody")
    private ReqBody reqBody;

    public ServiceHistoryRequestObject(String operationName, ReqBody reqBody) {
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
