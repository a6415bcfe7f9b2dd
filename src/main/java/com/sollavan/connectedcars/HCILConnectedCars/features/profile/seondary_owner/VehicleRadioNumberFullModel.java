/*
 * Pairs a full-access flag with a vehicle registration string. The flag starts false and the
 * registration starts null until the setters are called.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.profile.seondary_owner;

public class VehicleRadioNumberFullModel {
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
