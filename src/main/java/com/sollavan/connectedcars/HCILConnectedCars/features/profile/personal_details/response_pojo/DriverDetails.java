/*
 * Holds a driver's name and number, read by Gson from the "driverDetails" JSON object nested in
 * CustomerDetails, and makes them Parcelable. The Parcel constructor and writeToParcel move the
 * two strings in the same order, name first and number second.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.profile.personal_details.response_pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DriverDetails implements Parcelable {

    @SerializedName("driverName")
    private String driverName;
    @SerializedName("driverNumber")
    private String driverNumber;

    /**
     * The reads must stay in the order name then number, as in writeToParcel; swapping them swaps
     * the two values.
     */
    public DriverDetails(Parcel in) {
        driverName = in.readString();
        driverNumber = in.readString();
    }

    public static final Creator<DriverDetails> CREATOR = new Creator<DriverDetails>() {
        @Override
        public DriverDetails createFromParcel(Parcel in) {
            return new DriverDetails(in);
        }

        @Override
        public DriverDetails[] newArray(int size) {
            return new DriverDetails[size];
        }
    };

    public String getDriverName() {
        return driverName;
    }

    public String getDriverNumber() {
        return driverNumber;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setDriverNumber(String driverNumber) {
        this.driverNumber = driverNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes name before number to match the read order in the Parcel constructor; flags are not
     * used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(driverName);
        dest.writeString(driverNumber);
    }
}
