/*
 * Holds one emergency contact from the "emergencyContact" JSON array, with a nullable Integer id,
 * a name and a number, and makes it Parcelable. Since the id may be null, writeToParcel sends a
 * flag byte ahead of it and the Parcel constructor checks that flag before deciding whether to
 * read an int. Three constructors exist: one takes all three values, one takes just name and
 * number and leaves the id null, and one rebuilds from a Parcel.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.profile.personal_details.response_pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class EmergencyContact implements Parcelable {

    @SerializedName("emergencyId")
    private Integer emergencyId;
    @SerializedName("emergencyName")
    private String emergencyName;
    @SerializedName("emergencyContactNo")
    private String emergencyContactNo;

    public EmergencyContact(Integer emergencyId, String emergencyName, String emergencyContactNo) {
        this.emergencyId = emergencyId;
        this.emergencyName = emergencyName;
        this.emergencyContactNo = emergencyContactNo;
    }

    public EmergencyContact(Parcel in) {
        // A flag of 0 means the id was null and no int follows. Any other value means an int comes
        // next. For example, id 7 arrives as byte 1 then int 7, and a null id arrives as the
        // single byte 0.
        if (in.readByte() == 0) {
            emergencyId = null;
        } else {
            emergencyId = in.readInt();
        }
        emergencyName = in.readString();
        emergencyContactNo = in.readString();
    }

    public static final Creator<EmergencyContact> CREATOR = new Creator<EmergencyContact>() {
        @Override
        public EmergencyContact createFromParcel(Parcel in) {
            return new EmergencyContact(in);
        }

        @Override
        public EmergencyContact[] newArray(int size) {
            return new EmergencyContact[size];
        }
    };

    /**
     * Returns the same static CREATOR instance as the field.
     */
    public static Creator<EmergencyContact> getCREATOR() {
        return CREATOR;
    }

    public String getEmergencyContactNo() {
        return emergencyContactNo;
    }

    public Integer getEmergencyId() {
        return emergencyId;
    }

    public String getEmergencyName() {
        return emergencyName;
    }

    public void setEmergencyContactNo(String emergencyContactNo) {
        this.emergencyContactNo = emergencyContactNo;
    }

    public void setEmergencyId(Integer emergencyId) {
        this.emergencyId = emergencyId;
    }

    public void setEmergencyName(String emergencyName) {
        this.emergencyName = emergencyName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A plain writeInt cannot carry null, so the flag byte tells the reader whether an int
        // follows. Without it, reads of the name and number would be off by the int's width.
        if (emergencyId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(emergencyId);
        }
        dest.writeString(emergencyName);
        dest.writeString(emergencyContactNo);
    }

    /**
     * Leaves emergencyId null, which writeToParcel later encodes as the single flag byte 0.
     */
    public EmergencyContact(String emergencyName, String emergencyContactNo){
        this.emergencyName = emergencyName;
        this.emergencyContactNo = emergencyContactNo;
    }
}
