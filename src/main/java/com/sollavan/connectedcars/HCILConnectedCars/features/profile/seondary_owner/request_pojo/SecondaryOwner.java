/*
 * Models a secondary owner's details and the cars linked to them as a Gson-serializable request
 * body. Each field is bound by @SerializedName to a fixed JSON key, so renaming a Java field
 * leaves the wire format unchanged, but editing an annotation changes it. Callers fill an instance
 * through the constructor and may adjust it with the setters. SecondaryOwnerRequestPojo then nests
 * it under the "secondaryOwner" key. CarDetail entries form the "carDetails" array.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.profile.seondary_owner.request_pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SecondaryOwner {

    @SerializedName("carDetails")
    private List<CarDetail> carDetails = null;
    @SerializedName("secFirstName")
    private String secFirstName;
    @SerializedName("secLastName")
    private String secLastName;
    @SerializedName("secPrimaryEmail")
    private String secPrimaryEmail;
    @SerializedName("secMobileNo")
    private String secMobileNo;
    @SerializedName("relationShip")
    private String relationShip;
    @SerializedName("secCustomerId")
    private String secCustomerId;

    /**
     * Argument order differs from field order: carDetails comes last here although it is declared
     * first, so positional calls must follow this signature. No argument is checked, so nulls pass
     * straight through.
     */
    public SecondaryOwner(String secFirstName, String secLastName,
                          String secPrimaryEmail,
                          String secMobileNo,
                          String relationShip,
                          String secCustomerId,
                          List<CarDetail> carDetails) {
        this.secFirstName = secFirstName;
        this.secLastName = secLastName;
        this.secPrimaryEmail = secPrimaryEmail;
        this.secMobileNo = secMobileNo;
        this.relationShip = relationShip;
        this.secCustomerId = secCustomerId;
        this.carDetails = carDetails;
    }

    public List<CarDetail> getCarDetails() {
        return carDetails;
    }

    public String getRelationShip() {
        return relationShip;
    }

    public String getSecCustomerId() {
        return secCustomerId;
    }

    public String getSecFirstName() {
        return secFirstName;
    }

    public String getSecLastName() {
        return secLastName;
    }

    public String getSecMobileNo() {
        return secMobileNo;
    }

    public String getSecPrimaryEmail() {
        return secPrimaryEmail;
    }

    public void setCarDetails(List<CarDetail> carDetails) {
        this.carDetails = carDetails;
    }

    public void setRelationShip(String relationShip) {
        this.relationShip = relationShip;
    }

    public void setSecCustomerId(String secCustomerId) {
        this.secCustomerId = secCustomerId;
    }

    public void setSecFirstName(String secFirstName) {
        this.secFirstName = secFirstName;
    }

    public void setSecLastName(String secLastName) {
        this.secLastName = secLastName;
    }

    public void setSecMobileNo(String secMobileNo) {
        this.secMobileNo = secMobileNo;
    }

    public void setSecPrimaryEmail(String secPrimaryEmail) {
        this.secPrimaryEmail = secPrimaryEmail;
    }

    /**
     * Static, so a CarDetail can be built without an enclosing SecondaryOwner; each one becomes
     * one object in the carDetails JSON array.
     */
    public static class CarDetail {

        @SerializedName("vinNumber")
        private String vinNumber;
        @SerializedName("vehRegNumber")
        private String vehRegNumber;
        /**
         * Boxed Boolean, so it can hold null as well as true or false; unboxing getRemoteAccess()
         * into a boolean throws NullPointerException when it is null.
         */
        @SerializedName("remoteAccess")
        private Boolean remoteAccess;

        public CarDetail(String vinNumber, String vehRegNumber, Boolean remoteAccess) {
            this.vinNumber = vinNumber;
            this.vehRegNumber = vehRegNumber;
            this.remoteAccess = remoteAccess;
        }

        public Boolean getRemoteAccess() {
            return remoteAccess;
        }

        public String getVehRegNumber() {
            return vehRegNumber;
        }

        public String getVinNumber() {
            return vinNumber;
        }

        public void setRemoteAccess(Boolean remoteAccess) {
            this.remoteAccess = remoteAccess;
        }

        public void setVehRegNumber(String vehRegNumber) {
            this.vehRegNumber = vehRegNumber;
        }

        public void setVinNumber(String vinNumber) {
            this.vinNumber = vinNumber;
        }

    }
}
