/*
 * Holds a driver's name and number as two strings mapped to the JSON keys driverName and
 * driverNumber. The constructor sets both, and the setters can replace either.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.profile.personal_details.request_pojo;

import com.google.gson.annotations.SerializedName;

public class DriverDetails {

    @SerializedName("driverName")
    private String driverName;

    @SerializedName("driverNumber")
    private String driverNumber;

    /**
     * Stores both values exactly as given, with no checks.
     */
    public DriverDetails(String driverName, String driverNumber) {
        this.driverName = driverName;
        this.driverNumber = driverNumber;
    }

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
}
