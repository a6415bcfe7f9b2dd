/*
 * Collects the seven registration values in one constructor call and exposes them as public
 * fields. The arguments follow the field order, so callers must pass first name before last name
 * and VIN before engine number. Nothing is checked or trimmed, and dateOfBirth stays text in
 * whatever format the caller gives.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.new_login.guest_register.pojo;

/**
 * Body of the add-customer call that registers a guest as a car owner.
 */
public class AddCustomerRequest {
    public String firstName;
    public String lastName;
    public String emailId;
    public String primaryMobileNo;
    public String dateOfBirth;
    public String vinNumber;
    public String engineNumber;

    public AddCustomerRequest(String firstName, String lastName, String emailId, String primaryMobileNo,
                              String dateOfBirth, String vinNumber, String engineNumber) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.emailId = emailId;
        this.primaryMobileNo = primaryMobileNo;
        this.dateOfBirth = dateOfBirth;
        this.vinNumber = vinNumber;
        this.engineNumber = engineNumber;
    }
}
