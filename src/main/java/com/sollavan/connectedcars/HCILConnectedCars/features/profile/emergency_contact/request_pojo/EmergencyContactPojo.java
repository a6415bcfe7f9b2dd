/*
 * Wraps one request-side EmergencyContact with an operation string; both are set once in the
 * constructor and serialized under operationType and emergencyContact. The operation value is
 * passed through unchecked; AddEmergencyContactsActivity sends "create" with a contact whose id is
 * null.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.profile.emergency_contact.request_pojo;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the emergency-contact call: the operation ("create", "update" or "delete") and the
 * contact it applies to.
 */
public class EmergencyContactPojo {
    @SerializedName("operationType")
    private String operationType;
    @SerializedName("emergencyContact")
    private EmergencyContact emergencyContact;

    public EmergencyContactPojo(String operationType, EmergencyContact emergencyContact) {
        this.operationType = operationType;
        this.emergencyContact = emergencyContact;
    }

    public String getOperationType() {
        return operationType;
    }

    public EmergencyContact getEmergencyContact() {
        return emergencyContact;
    }
}
