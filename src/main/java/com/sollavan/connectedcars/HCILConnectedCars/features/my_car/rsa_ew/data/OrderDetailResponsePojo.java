/*
 * Gson fills the private orderId from the orderId key; the accessors return and replace it as is,
 * so a missing key leaves null.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.my_car.rsa_ew.data;

import com.google.gson.annotations.SerializedName;

/**
 * Response of the order-detail request: the order id the payment is made under.
 */
public class OrderDetailResponsePojo {
    @SerializedName("orderId")
    private String orderId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
