/*
 * Carries a customer's profile as a Gson-mapped object. It holds identity, contact, date and
 * address fields as strings, two nested objects for contact extras and driver data, and the
 * contact-preference fields. Each @SerializedName key equals its field name, and the annotation,
 * not the field name, fixes the JSON key. The all-argument constructor and the setters store
 * values as given, with no checks or copies.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.profile.personal_details.request_pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CustomerDetails {

    /**
     * The JSON key comes from this annotation, so renaming the Java field leaves the wire format
     * unchanged as long as the annotation stays.
     */
    @SerializedName("customerId")
    private String customerId;

    @SerializedName("firstName")
    private String firstName;

    @SerializedName("lastName")
    private String lastName;

    @SerializedName("email")
    private String email;


    @SerializedName("primaryMobileNo")
    private String primaryMobileNo;

    /**
     * Dates are plain strings; whatever format the caller supplies is sent, and nothing here
     * parses or checks it.
     */
    @SerializedName("dateOfBirth")
    private String dateOfBirth;

    @SerializedName("gender")
    private String gender;

    @SerializedName("maritalStatus")
    private String maritalStatus;

    @SerializedName("anniversaryDate")
    private String anniversaryDate;

    @SerializedName("address")
    private String address;

    @SerializedName("city")
    private String city;

    @SerializedName("state")
    private String state;

    @SerializedName("pinCode")
    private String pinCode;

    /**
     * Serialized as its own JSON object under this key; with a default Gson a null value is left
     * out of the output.
     */
    @SerializedName("personalContactDetails")
    private PersonalContactDetails personalContactDetails;

    @SerializedName("driverDetails")
    private DriverDetails driverDetails;

    @SerializedName("otherCarInfo")
    private String otherCarInfo;

    /**
     * Kept as a string rather than a boolean, so the JSON carries whatever text is set.
     */
    @SerializedName("firstTimeHondaCustomer")
    private String firstTimeHondaCustomer;


    @SerializedName("preferredMethod")
    private String preferredMethod;

    /**
     * Stays null unless set; a default Gson then omits the key instead of writing an empty array.
     */
    @SerializedName("preferredContactDay")
    private List<String> preferredContactDay = null;


    /**
     * Start and end times are separate strings, and nothing here keeps the start before the end.
     */
    @SerializedName("preferredContactStartTime")
    private String preferredContactStartTime;

    @SerializedName("preferredContactEndTime")
    private String preferredContactEndTime;

    /**
     * This and each getter below return the field unchanged, which may be null when the JSON or
     * the constructor left it unset.
     */
    public String getAddress() {
        return address;
    }

    public String getAnniversaryDate() {
        return anniversaryDate;
    }

    public String getCity() {
        return city;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public DriverDetails getDriverDetails() {
        return driverDetails;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getFirstTimeHondaCustomer() {
        return firstTimeHondaCustomer;
    }

    public String getGender() {
        return gender;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public String getOtherCarInfo() {
        return otherCarInfo;
    }

    public PersonalContactDetails getPersonalContactDetails() {
        return personalContactDetails;
    }

    public String getPinCode() {
        return pinCode;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this object.
     */
    public List<String> getPreferredContactDay() {
        return preferredContactDay;
    }

    public String getPreferredContactEndTime() {
        return preferredContactEndTime;
    }

    public String getPreferredContactStartTime() {
        return preferredContactStartTime;
    }

    public String getPreferredMethod() {
        return preferredMethod;
    }

    public String getPrimaryMobileNo() {
        return primaryMobileNo;
    }

    public String getState() {
        return state;
    }

    /**
     * Setters replace one field at a time without validation, so single values can be adjusted
     * after construction.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setAnniversaryDate(String anniversaryDate) {
        this.anniversaryDate = anniversaryDate;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setDriverDetails(DriverDetails driverDetails) {
        this.driverDetails = driverDetails;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setFirstTimeHondaCustomer(String firstTimeHondaCustomer) {
        this.firstTimeHondaCustomer = firstTimeHondaCustomer;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public void setOtherCarInfo(String otherCarInfo) {
        this.otherCarInfo = otherCarInfo;
    }

    public void setPersonalContactDetails(PersonalContactDetails personalContactDetails) {
        this.personalContactDetails = personalContactDetails;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    /**
     * Stores the caller's list by reference, so later edits to that list change what gets
     * serialized.
     */
    public void setPreferredContactDay(List<String> preferredContactDay) {
        this.preferredContactDay = preferredContactDay;
    }

    public void setPreferredContactEndTime(String preferredContactEndTime) {
        this.preferredContactEndTime = preferredContactEndTime;
    }

    public void setPreferredContactStartTime(String preferredContactStartTime) {
        this.preferredContactStartTime = preferredContactStartTime;
    }

    public void setPreferredMethod(String preferredMethod) {
        this.preferredMethod = preferredMethod;
    }

    public void setPrimaryMobileNo(String primaryMobileNo) {
        this.primaryMobileNo = primaryMobileNo;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Takes twenty-one positional arguments in field order, eighteen of them strings. Swapping two
     * string arguments still compiles, so callers must follow this order exactly. Each field is
     * assigned once, with no defaults filled in.
     */
    public CustomerDetails(String customerId, String firstName, String lastName, String email, String primaryMobileNo, String dateOfBirth, String gender, String maritalStatus, String anniversaryDate, String address, String city, String state, String pinCode, PersonalContactDetails personalContactDetails, DriverDetails driverDetails, String otherCarInfo, String firstTimeHondaCustomer, String preferredMethod, List<String> preferredContactDay, String preferredContactStartTime, String preferredContactEndTime) {
        this.customerId = customerId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.primaryMobileNo = primaryMobileNo;
        this.dateOfBirth = dateOfBirth;
        this.gender = gender;
        this.maritalStatus = maritalStatus;
        this.anniversaryDate = anniversaryDate;
        this.address = address;
        this.city = city;
        this.state = state;
        this.pinCode = pinCode;
        this.personalContactDetails = personalContactDetails;
        this.driverDetails = driverDetails;
        this.otherCarInfo = otherCarInfo;
        this.firstTimeHondaCustomer = firstTimeHondaCustomer;
        this.preferredMethod = preferredMethod;
        this.preferredContactDay = preferredContactDay;
        this.preferredContactStartTime = preferredContactStartTime;
        this.preferredContactEndTime = preferredContactEndTime;
    }
}
