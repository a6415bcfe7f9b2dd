/*
 * Envelope that pairs an operation name with an RsaServiceInfoRequestBody under "reqBody". It uses
 * the same two keys as ServiceInfoRequest, which carries the extended warranty body instead.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.my_car.rsa_ew.data;

import com.google.gson.annotations.SerializedName;

public class RsaServiceInfoRequest {
    @SerializedName("operationName")
    private String operationName;
    /**
     * The JSON key is "reqBody", not the field name. The field name is free to change, but the key
     * is fixed by the annotation.
     */
    @SerializedName("reqBody")
    private RsaServiceInfoRequestBody serviceInfoRequestBody;

    public String getOperationName() {
        return operationName;
    }

    public RsaServiceInfoRequestBody getServiceInfoRequestBody() {
        return serviceInfoRequestBody;
    }

    public void setOperationName(String operationName) {
        this.operationName = operationName;
    }

    public void setServiceInfoRequestBody(RsaServiceInfoRequestBody serviceInfoRequestBody) {
        this.serviceInfoRequestBody = serviceInfoRequestBody;
    }
}
