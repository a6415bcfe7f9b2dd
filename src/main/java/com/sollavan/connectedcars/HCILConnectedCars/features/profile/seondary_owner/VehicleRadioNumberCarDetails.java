/*
 * Pairs a full-access flag with a vehicle registration string. It has the same shape as
 * VehicleRadioNumberFullModel, and both values are plain mutable fields with no defaults apart
 * from false and null.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.profile.seondary_owner;

public class VehicleRadioNumberCarDetails {
    private boolean isRadioButtonFullSelected;
    private String vehicleRegistration;

    public String getVehicleRegistration() {
        return vehicleRegistration;
    }

    public boolean isRadioButtonFullSelected() {
        return isRadioButtonFullSelected;
    }

    public void setRadioButtonFullSelected(boolean radioButtonFullSelected) {
        isRadioButtonFullSelected = radioButtonFullSelected;
    }

    public void setVehicleRegistration(String vehicleRegistration) {
        this.vehicleRegistration = vehicleRegistration;
    }
}
