/*
 * Gson reads the emergencyContact object into the nested DeletedContact, which keeps only
 * emergencyId, as a String rather than the Integer used on the request side. If the object is
 * absent, getMEmergencyContact returns null, so callers must check before reading the id.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.profile.emergency_contact.response_pojo;

import com.google.gson.annotations.SerializedName;

/**
 * Answer to an emergency-contact delete: the id of the removed contact, as text.
 */
public class EmergencyContactDeleteResponse {
    @SerializedName("emergencyContact")
    private DeletedContact mEmergencyContact;

    public DeletedContact getMEmergencyContact() {
        return mEmergencyContact;
    }

    public static class DeletedContact {
        @SerializedName("emergencyId")
        private String emergencyId;

        public String getEmergencyId() {
            return emergencyId;
        }
    }
}
