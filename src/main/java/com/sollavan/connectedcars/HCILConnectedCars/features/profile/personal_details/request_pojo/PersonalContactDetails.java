/*
 * Holds extra contact data as strings: two email addresses plus home and office numbers, each
 * under the JSON key its annotation names. It serves as the nested contact object of a customer's
 * details, and plain getters and setters read and replace each field.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.profile.personal_details.request_pojo;

import com.google.gson.annotations.SerializedName;

public class PersonalContactDetails {

    @SerializedName("email1")

     private String email1;

    @SerializedName("email2")

    private String email2;

    @SerializedName("homeNumber")

    private String homeNumber;

    @SerializedName("officeNumber")

    private String officeNumber;



    public String getEmail1() {
        return email1;
    }

    public String getEmail2() {
        return email2;
    }

    public String getHomeNumber() {
        return homeNumber;
    }

    public String getOfficeNumber() {
        return officeNumber;
    }

    public void setEmail1(String email1) {
        this.email1 = email1;
    }

    public void setEmail2(String email2) {
        this.email2 = email2;
    }

    public void setHomeNumber(String homeNumber) {
        this.homeNumber = homeNumber;
    }

    public void setOfficeNumber(String officeNumber) {
        this.officeNumber = officeNumber;
    }

    /**
     * Takes three of the four values, the first email and both numbers, and stores them as given.
     */
    public PersonalContactDetails(String email1, String homeNumber, String officeNumber) {
        this.email1 = email1;
        this.email2 = email2;
        this.homeNumber = homeNumber;
        this.officeNumber = officeNumber;
    }
}
