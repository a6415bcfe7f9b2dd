/*
 * Carries the two values exactly as given; nothing checks that at least one is filled, and both
 * fields stay publicly writable.
 */
package com.sollavan.connectedcars.HCILConnectedCars.data.request_pojo;

/**
 * Body of the contact verification, login and MPIN calls: the mobile number and the e-mail, either
 * of which may be empty.
 */
public class VerifyContactNumPojo {
    public String primaryMobileNo;
    public String emailId;

    public VerifyContactNumPojo(String primaryMobileNo, String emailId) {
        this.primaryMobileNo = primaryMobileNo;
        this.emailId = emailId;
    }
}
