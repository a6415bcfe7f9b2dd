/*
 * Request body of twelve fields that ServiceInfoRequest nests under its "reqBody" key. There is no
 * constructor, so callers start from the default one and use setters, and any field left unset
 * stays null. The keys match RsaServiceInfoRequestBody except that this class sends "policySlab"
 * where that one sends "serviceProvider".
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.my_car.rsa_ew.data;

import com.google.gson.annotations.SerializedName;

public class ExtendedWarrantyServiceInfoRequestBody {
    /**
     * The key is sent as "HCTransactionId". ServiceInfoResponseData reads "hcTransactionId"
     * instead, and Gson keys are case-sensitive, so the request and response use different
     * spellings.
     */
    @SerializedName("HCTransactionId")
    private String HCTransactionId;
    @SerializedName("dealerCode")
    private String dealerCode;
    @SerializedName("paymentId")
    private String paymentId;
    @SerializedName("orderId")
    private String orderId;
    @SerializedName("policySlab")
    private String policySlab;
    @SerializedName("programType")
    private String programType;
    @SerializedName("vinNumber")
    private String vinNumber;
    /**
     * The price is a String, while the discount below is an Integer. No arithmetic is done between
     * them here.
     */
    @SerializedName("policyPrice")
    private String policyPrice;
    /**
     * This is the only non-String field. Being boxed, it can be null, and a null is left out of
     * the JSON under Gson's default settings.
     */
    @SerializedName("discount")
    private Integer discount;
    @SerializedName("KFCPercent")
    private String KFCPercent;
    @SerializedName("transactionStatus")
    private String transactionStatus;
    @SerializedName("policyPurchaseDate")
    private String policyPurchaseDate;

    public String getDealerCode() {
        return dealerCode;
    }

    public Integer getDiscount() {
        return discount;
    }

    public String getHCTransactionId() {
        return HCTransactionId;
    }

    public String getKFCPercent() {
        return KFCPercent;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public String getPolicyPrice() {
        return policyPrice;
    }

    public String getPolicyPurchaseDate() {
        return policyPurchaseDate;
    }

    public String getPolicySlab() {
        return policySlab;
    }

    public String getProgramType() {
        return programType;
    }

    public String getTransactionStatus() {
        return transactionStatus;
    }

    public String getVinNumber() {
        return vinNumber;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    public void setDiscount(Integer discount) {
        this.discount = discount;
    }

    public void setHCTransactionId(String HCTransactionId) {
        this.HCTransactionId = HCTransactionId;
    }

    public void setKFCPercent(String KFCPercent) {
        this.KFCPercent = KFCPercent;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public void setPolicyPrice(String policyPrice) {
        this.policyPrice = policyPrice;
    }

    public void setPolicyPurchaseDate(String policyPurchaseDate) {
        this.policyPurchaseDate = policyPurchaseDate;
    }

    public void setPolicySlab(String policySlab) {
        this.policySlab = policySlab;
    }

    public void setProgramType(String programType) {
        this.programType = programType;
    }

    public void setTransactionStatus(String transactionStatus) {
        this.transactionStatus = transactionStatus;
    }

    public void setVinNumber(String vinNumber) {
        this.vinNumber = vinNumber;
    }
}
