/*
 * Holds the one mobile-number field sent at guest login; it is public, so it can be set with or
 * without the setter.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.guest_login.pojo;

/**
 * Body of the guest login call: the mobile number the guest signed in with.
 */
public class GuestLoginRequest {
    public String primaryMobileNo;

    public void setPrimaryMobileNo(String primaryMobileNo) {
        this.primaryMobileNo = primaryMobileNo;
    }
}
