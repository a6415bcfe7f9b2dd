/*
 * Immutable once built: the constructor sets the three Gson-mapped fields, and only getters
 * follow. emergencyId is a boxed Integer, so a new contact can be sent with a null id, as
 * AddEmergencyContactsActivity does for every create.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.profile.emergency_contact.request_pojo;

import com.google.gson.annotations.SerializedName;

/**
 * One emergency contact as sent to the server: its id (null for a new contact), name and number.
 */
public class EmergencyContact {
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

    public Integer getEmergencyId() {
        return emergencyId;
    }

    public String getEmergencyName() {
        return emergencyName;
    }

    public String getEmergencyContactNo() {
        return emergencyContactNo;
    }
}
