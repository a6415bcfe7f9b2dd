/*
 * Holds the reply to a guest-customer registration. Gson fills the single addCustomer object from
 * the JSON key of the same name, and both classes implement Parcelable so the reply can be passed
 * in an Intent or Bundle. The outer object writes its nested customer with writeParcelable and
 * reads it back with the nested class's loader. The nested class writes its seven strings one
 * after another, so reading must follow the writing order exactly, because a Parcel carries no
 * field names.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.new_login.guest_register.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GuestUserResponsePojo implements Parcelable {

    /**
     * Android finds this public static field by name to rebuild instances from a Parcel; newArray
     * only allocates an empty array of the requested size.
     */
    public static final Creator<GuestUserResponsePojo> CREATOR = new Creator<GuestUserResponsePojo>() {
        @Override
        public GuestUserResponsePojo createFromParcel(Parcel in) {
            return new GuestUserResponsePojo(in);
        }

        @Override
        public GuestUserResponsePojo[] newArray(int size) {
            return new GuestUserResponsePojo[size];
        }
    };
    /**
     * Gson maps the JSON key addCustomer here and leaves it null when the key is absent; a null
     * written by writeParcelable comes back as null from readParcelable.
     */
    @SerializedName("addCustomer")
    private AddCustomer addCustomer;

    /**
     * Used by the parceling path; the class loader of AddCustomer is passed so the nested type can
     * be resolved while unparceling.
     */
    public GuestUserResponsePojo(Parcel in) {
        addCustomer = in.readParcelable(AddCustomer.class.getClassLoader());
    }

    public AddCustomer getAddCustomer() {
        return addCustomer;
    }

    public void setAddCustomer(AddCustomer addCustomer) {
        this.addCustomer = addCustomer;
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.addCustomer, flags);
    }

    public static class AddCustomer implements Parcelable {

        public static final Creator<AddCustomer> CREATOR = new Creator<AddCustomer>() {
            @Override
            public AddCustomer createFromParcel(Parcel in) {
                return new AddCustomer(in);
            }

            @Override
            public AddCustomer[] newArray(int size) {
                return new AddCustomer[size];
            }
        };
        @SerializedName("firstName")
        private String firstName;
        @SerializedName("lastName")
        private String lastName;
        @SerializedName("emailId")
        private String emailId;
        @SerializedName("primaryMobileNo")
        private String primaryMobileNo;
        @SerializedName("customerId")
        private String customerId;
        @SerializedName("customerType")
        private String customerType;
        @SerializedName("customerCategory")
        private String customerCategory;

        /**
         * Reads in the same order writeToParcel writes: first name, last name, email, mobile,
         * customer id, type, category; adding or moving a field means changing both methods
         * together.
         */
        public AddCustomer(Parcel in) {
            firstName = in.readString();
            lastName = in.readString();
            emailId = in.readString();
            primaryMobileNo = in.readString();
            customerId = in.readString();
            customerType = in.readString();
            customerCategory = in.readString();
        }

        public String getCustomerCategory() {
            return customerCategory;
        }

        public void setCustomerCategory(String customerCategory) {
            this.customerCategory = customerCategory;
        }

        public String getCustomerId() {
            return customerId;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public String getCustomerType() {
            return customerType;
        }

        public void setCustomerType(String customerType) {
            this.customerType = customerType;
        }

        public String getEmailId() {
            return emailId;
        }

        public void setEmailId(String emailId) {
            this.emailId = emailId;
        }

        public String getFirstName() {
            return firstName;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public String getPrimaryMobileNo() {
            return primaryMobileNo;
        }

        public void setPrimaryMobileNo(String primaryMobileNo) {
            this.primaryMobileNo = primaryMobileNo;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeString and readString both accept null, so any field Gson left unset survives
            // the round trip as null.
            dest.writeString(firstName);
            dest.writeString(lastName);
            dest.writeString(emailId);
            dest.writeString(primaryMobileNo);
            dest.writeString(customerId);
            dest.writeString(customerType);
            dest.writeString(customerCategory);
        }
    }
}
