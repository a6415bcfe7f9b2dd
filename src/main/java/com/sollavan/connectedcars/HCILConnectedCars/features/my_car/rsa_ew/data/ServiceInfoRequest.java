/*
 * Envelope that pairs an operation name with an ExtendedWarrantyServiceInfoRequestBody under the
 * "reqBody" key.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.my_car.rsa_ew.data;

import com.google.gson.annotations.SerializedName;

public class ServiceInfoRequest {
    @SerializedName("operationName")
    private String operationName;
    /**
     * Shares the "reqBody" key with RsaServiceInfoRequest. Only the nested body type differs
     * between the two envelopes.
     */
    @SerializedName("reqBody")
    private ExtendedWarrantyServiceInfoRequestBody serviceInfoRequestBody;

    public String getOperationName() {
        return operationName;
    }

    public ExtendedWarrantyServiceInfoRequestBody getServiceInfoRequestBody() {
        return serviceInfoRequestBody;
    }

    public void setOperationName(String operationName) {
        this.operationName = operationName;
    }

    public void setServiceInfoRequestBody(ExtendedWarrantyServiceInfoRequestBody serviceInfoRequestBody) {
        this.serviceInfoRequestBody = serviceInfoRequestBody;
    }
}
