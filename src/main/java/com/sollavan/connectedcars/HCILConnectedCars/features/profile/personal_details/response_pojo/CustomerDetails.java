/*
 * Holds one customer's profile as read from JSON by Gson, which matches each field to the key in
 * its @SerializedName annotation, and lets the object be passed between Android components as a
 * Parcelable. Eighteen string fields hold identity, address and contact-preference values, and
 * four more fields hold a list of days, a nested DriverDetails, a list of EmergencyContact and a
 * PersonalContactDetails. For parcelling, writeToParcel writes the eighteen strings and the Parcel
 * constructor reads them back in the same order, with CREATOR linking the two. The four list and
 * nested-object fields are not written to the parcel, so a copy rebuilt from a parcel holds null
 * in each of them.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.profile.personal_details.response_pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import com.sollavan.connectedcars.HCILConnectedCars.features.profile.personal_details.PersonalContactDetails;

import java.util.List;

/**
 * The only constructor takes a Parcel, so code that builds a customer by hand must go through a
 * Parcel or through Gson.
 */
public class CustomerDetails implements Parcelable {

    /**
     * Gson maps JSON by these key strings, not by the Java field names, so a field can be renamed
     * freely but changing a key changes which JSON value fills it.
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
    @SerializedName("otherCarInfo")
    private String otherCarInfo;
    @SerializedName("firstTimeHondaCustomer")
    private String firstTimeHondaCustomer;
    @SerializedName("preferredMethod")
    private String preferredMethod;
    @SerializedName("preferredContactStartTime")
    private String preferredContactStartTime;
    @SerializedName("preferredContactEndTime")
    private String preferredContactEndTime;
    /**
     * Starts null and stays null when the JSON has no "preferredContactDay" key; it is not
     * parcelled.
     */
    @SerializedName("preferredContactDay")
    private List<String> preferredContactDay = null;
    /**
     * Filled from a nested JSON object; it is not parcelled, even though DriverDetails is
     * Parcelable itself.
     */
    @SerializedName("driverDetails")
    private DriverDetails driverDetails;
    /**
     * Starts null and stays null when the JSON has no "emergencyContact" array; it is not
     * parcelled.
     */
    @SerializedName("emergencyContact")
    private List<EmergencyContact> emergencyContact = null;
    /**
     * Its type lives in the parent package; like the other nested fields, it is not parcelled.
     */
    @SerializedName("personalContactDetails")
    private PersonalContactDetails personalContactDetails;

    /**
     * Reads the eighteen strings in exactly the order writeToParcel writes them, because a Parcel
     * carries values by position, not by name. If one read is added, dropped or moved without the
     * same change in writeToParcel, every later field gets its neighbour's value. A null that was
     * written comes back as null.
     */
    public CustomerDetails(Parcel in) {
        customerId = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        email = in.readString();
        primaryMobileNo = in.readString();
        dateOfBirth = in.readString();
        gender = in.readString();
        maritalStatus = in.readString();
        anniversaryDate = in.readString();
        address = in.readString();
        city = in.readString();
        state = in.readString();
        pinCode = in.readString();
        otherCarInfo = in.readString();
        firstTimeHondaCustomer = in.readString();
        preferredMethod = in.readString();
        preferredContactStartTime = in.readString();
        // The four fields not read here keep their initial null.
        preferredContactEndTime = in.readString();
    }

    /**
     * Android looks up this public static final field by the name CREATOR to rebuild instances, so
     * it must keep that name and type.
     */
    public static final Creator<CustomerDetails> CREATOR = new Creator<CustomerDetails>() {
        @Override
        public CustomerDetails createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, so the read order lives in one place.
            return new CustomerDetails(in);
        }

        @Override
        public CustomerDetails[] newArray(int size) {
            // The returned array is the requested size, with every element null.
            return new CustomerDetails[size];
        }
    };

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

    /**
     * Returns the stored list itself, not a copy, so a caller's changes show up in this object; it
     * is null when the JSON lacked the key or after unparcelling.
     */
    public List<EmergencyContact> getEmergencyContact() {
        return emergencyContact;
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
     * Returns the stored list itself, so changes made through it change this customer; it can be
     * null, as for getEmergencyContact.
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

    /**
     * Keeps the caller's list reference, so later changes to that list are visible here.
     */
    public void setEmergencyContact(List<EmergencyContact> emergencyContact) {
        this.emergencyContact = emergencyContact;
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
     * Zero tells Android that the parcelled contents hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the Parcel constructor's read order exactly; flags are not used.
     * The list and nested-object fields are left out, so they do not survive a round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(customerId);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(email);
        dest.writeString(primaryMobileNo);
        dest.writeString(dateOfBirth);
        dest.writeString(gender);
        dest.writeString(maritalStatus);
        dest.writeString(anniversaryDate);
        dest.writeString(address);
        dest.writeString(city);
        dest.writeString(state);
        dest.writeString(pinCode);
        dest.writeString(otherCarInfo);
        dest.writeString(firstTimeHondaCustomer);
        dest.writeString(preferredMethod);
        dest.writeString(preferredContactStartTime);
        dest.writeString(preferredContactEndTime);
    }
}
