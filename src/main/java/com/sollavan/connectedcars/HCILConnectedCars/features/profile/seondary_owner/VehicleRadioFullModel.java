/*
 * Holds, for one vehicle row, whether full access is selected. False on a checked row means
 * partial access.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.profile.seondary_owner;

public class VehicleRadioFullModel {
    private boolean isRadioButtonFullSelected;

    public boolean isRadioButtonFullSelected() {
        return isRadioButtonFullSelected;
    }

    public void setRadioButtonFullSelected(boolean radioButtonFullSelected) {
        isRadioButtonFullSelected = radioButtonFullSelected;
    }
}
