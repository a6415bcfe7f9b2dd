/*
 * Holds the profile reply, made of the customer's details, the secondary owners and the vehicles,
 * filled by Gson from the keys in @SerializedName and passed between Android components as a
 * Parcelable. writeToParcel writes customer details, then vehicles, then secondary owners, and the
 * Parcel constructor reads them back in that same order; changing one order without the other
 * would misread the stream.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.profile.personal_details;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;


import com.google.gson.annotations.SerializedName;

import com.sollavan.connectedcars.HCILConnectedCars.features.profile.personal_details.response_pojo.CustomerDetails;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.personal_details.response_pojo.VehicleDetail;

import java.util.List;

public class ProfilePersonalDetailsPojo implements Parcelable {
    @SerializedName("customerDetails")
    private CustomerDetails customerDetails;
    @SerializedName("secondaryOwner")
    private List<SecondaryOwner> secondaryOwner;
    /**
     * Stays null when the reply has no vehicleDetails key, so callers must check for null.
     */
    @SerializedName("vehicleDetails")
    private List<VehicleDetail> vehicleDetails =null;

    public  ProfilePersonalDetailsPojo(Parcel in) {
        customerDetails = in.readParcelable(CustomerDetails.class.getClassLoader());
        // createTypedArrayList returns null when writeTypedList was given a null list, so a
        // missing list survives the round trip as null rather than becoming empty.
        setVehicleDetails(in.createTypedArrayList(VehicleDetail.CREATOR));
        setSecondaryOwner(in.createTypedArrayList(SecondaryOwner.CREATOR));
    }

    /**
     * Both sides use the CustomerDetails class: readParcelable uses its loader while
     * writeParcelable writes the CustomerDetails field.
     */
    public static final Creator<ProfilePersonalDetailsPojo> CREATOR = new Creator<ProfilePersonalDetailsPojo>() {
        @Override
        public ProfilePersonalDetailsPojo createFromParcel(Parcel in) {
            return new ProfilePersonalDetailsPojo(in);
        }

        @Override
        public ProfilePersonalDetailsPojo[] newArray(int size) {
            return new ProfilePersonalDetailsPojo[size];
        }
    };

    public static Creator<ProfilePersonalDetailsPojo> getCREATOR() {
        return CREATOR;
    }

    public  CustomerDetails getCustomerDetails() {
        return customerDetails;
    }


    public List<SecondaryOwner> getSecondaryOwner() {
        return secondaryOwner;
    }

    public List<VehicleDetail> getVehicleDetails() {
        return vehicleDetails;
    }

    public void setCustomerDetails(CustomerDetails customerDetails) {
            this.customerDetails = customerDetails;
    }

    public void setSecondaryOwner(List<SecondaryOwner> secondaryOwner) {
            this.secondaryOwner = secondaryOwner;
    }

    public void setVehicleDetails(List<VehicleDetail> vehicleDetails) {
        this.vehicleDetails = vehicleDetails;
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeParcelable(this.customerDetails, flags);
        dest.writeTypedList(this.vehicleDetails);
        dest.writeTypedList(this.secondaryOwner);
}
}
