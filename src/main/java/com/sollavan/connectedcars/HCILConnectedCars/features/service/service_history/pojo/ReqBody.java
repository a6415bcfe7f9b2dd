package com.sollavan.connectedcars.HCILConnectedCars.features.service.service_history.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * The inner body of a ServiceHistoryRequestObject; each operation fills only the fields it needs.
 */
public class ReqBody {
    @SerializedName("vinNumber")
    private String vinNumber;

    @SerializedName("emailId")
    private String emailId;

    @SerializedName("PolicyName")
    public String PolicyName;

    @SerializedName("orderNumber")
    private String orderNumber;

    @SerializedName("operationType")
    private String operationType;

    @SerializedName("number")
    private Integer number;

    public String getVinNumber() {
        return vinNumber;
    }

    public void setVinNumber(String vinNumber) {
        this.vinNumber = vinNumber;
    }

    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getOperationType() {
        return operationType;
    }

    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }

    public Integer getNumber() {
        return number;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }
}
