/*
 * Unlike the request, the contact here is parsed into the personal_details response
 * EmergencyContact, the same type the add screen keeps in its selection list. It is null when the
 * emergencyContact key is missing.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.profile.emergency_contact.response_pojo;

import com.google.gson.annotations.SerializedName;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.personal_details.response_pojo.EmergencyContact;

/**
 * Answer to an emergency-contact create or update: the contact as saved, with its server id.
 */
public class EmergencyContactResponsepojo {
    @SerializedName("emergencyContact")
    private EmergencyContact emergencyContact;

    public EmergencyContact getEmergencyContact() {
        return emergencyContact;
    }
}
