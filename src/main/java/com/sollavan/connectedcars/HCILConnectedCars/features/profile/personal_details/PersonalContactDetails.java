/*
 * Holds a customer's two e-mail addresses and home and office phone numbers. Gson fills the fields
 * from JSON through the SerializedName keys, and Android passes the object between components as a
 * Parcelable. The Parcel constructor and writeToParcel must keep the same field order, because a
 * Parcel is read back by position and not by name.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.profile.personal_details;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PersonalContactDetails implements Parcelable {



    /**
     * Reads the four strings in exactly the order writeToParcel writes them. Reordering either
     * side shifts each value into the wrong field.
     */
    public  PersonalContactDetails(Parcel in){
        this.email1 = in.readString();
        this.email2 = in.readString();
        this.homeNumber = in.readString();
        this.officeNumber = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero, since no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(email1);
        dest.writeString(email2);
        dest.writeString(homeNumber);
        dest.writeString(officeNumber);
    }

    /**
     * Android looks up this static CREATOR field to rebuild single instances and typed arrays when
     * unparceling.
     */
    public static final Creator<PersonalContactDetails> CREATOR = new Creator<PersonalContactDetails>() {
        @Override
        public PersonalContactDetails createFromParcel(Parcel in) {
            return new PersonalContactDetails(in);
        }

        @Override
        public PersonalContactDetails[] newArray(int size) {
            return new PersonalContactDetails[size];
        }
    };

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

    public void setEmail1(String email1) {
        this.email1 = email1;
    }

    public String getEmail2() {
        return email2;
    }

    public void setEmail2(String email2) {
        this.email2 = email2;
    }

    public String getHomeNumber() {
        return homeNumber;
    }

    public void setHomeNumber(String homeNumber) {
        this.homeNumber = homeNumber;
    }

    public String getOfficeNumber() {
        return officeNumber;
    }

    public void setOfficeNumber(String officeNumber) {
        this.officeNumber = officeNumber;
    }
}
