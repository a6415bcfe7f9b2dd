/*
 * Plain public fields filled from the guest login answer; nothing here checks or converts them.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.guest_login.pojo;

/**
 * Data part of the guest login answer: the guest's customer id, category and mobile number.
 */
public class GuestLoginResponse {
    public String customerId;
    public String customerCategory;
    public String primaryMobileNo;
}
