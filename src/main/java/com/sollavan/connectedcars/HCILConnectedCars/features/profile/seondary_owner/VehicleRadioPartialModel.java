/*
 * Holds, for one vehicle, whether partial access is selected. The flag starts false until it is
 * set.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.profile.seondary_owner;

public class VehicleRadioPartialModel {
    private boolean isRadioButtonPartialSelected;

    public boolean isRadioButtonPartialSelected() {
        return isRadioButtonPartialSelected;
    }

    public void setRadioButtonPartialSelected(boolean radioButtonPartialSelected) {
        isRadioButtonPartialSelected = radioButtonPartialSelected;
    }
}
