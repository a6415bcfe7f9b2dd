/*
 * Holds the reply to the contact-number check, filled by Gson through the SerializedName keys, and
 * can travel in a Parcel. The parcel constructor and writeToParcel must handle the fields in the
 * same order, or the strings land in the wrong fields. mpinStatus crosses as an int, 1 for true
 * and 0 otherwise.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class VerifyContactNumResponsePojo implements Parcelable {

    /**
     * A boxed Boolean, so a key missing from the JSON leaves it null instead of false.
     */
    @SerializedName("mpinStatus")
    private Boolean mpinStatus;
    @SerializedName("key")
    private String key;
    @SerializedName("generatedOtp")
    private String generatedOtp;
    @SerializedName("customerId")
    private String customerId;
    @SerializedName("customerCategory")
    private String customerCategory;

    public String getCustomerCategory() {
        return customerCategory;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerCategory(String customerCategory) {
        this.customerCategory = customerCategory;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public Boolean getMpinStatus() {
        return mpinStatus;
    }

    public String getKey() {
        return key;
    }

    public String getGeneratedOtp() {
        return generatedOtp;
    }

    public void setMpinStatus(Boolean mpinStatus) {
        this.mpinStatus = mpinStatus;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setGeneratedOtp(String generatedOtp) {
        this.generatedOtp = generatedOtp;
    }


    public VerifyContactNumResponsePojo(Parcel parcel) {
        // Same order as writeToParcel
        mpinStatus = parcel.readInt() == 1;
        key = parcel.readString();
        generatedOtp = parcel.readString();
        customerId = parcel.readString();
        customerCategory = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel dest,int flags) {
        // Boolean.TRUE.equals avoids unboxing, so a null mpinStatus is written as 0 instead of
        // throwing.
        dest.writeInt(Boolean.TRUE.equals(mpinStatus) ? 1 : 0);
        dest.writeString(key);
        dest.writeString(generatedOtp);
        dest.writeString(customerId);
        dest.writeString(customerCategory);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this to rebuild the object from a Parcel and to make typed arrays when a list
     * of them is unparceled.
     */
    public static final Creator<VerifyContactNumResponsePojo> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel in) {
            return new VerifyContactNumResponsePojo(in);
        }

        @Override
        public Object[] newArray(int size) {
            return new VerifyContactNumResponsePojo[size];
        }
    };

}
