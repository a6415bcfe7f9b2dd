/*
 * Mutable selection state for one vehicle row. It holds whether the row is checked and, while it
 * is checked, the VIN (checkBoxVehicleNumber) and registration number. The edit adapter fills both
 * strings when the row is checked and sets them to null when it is unchecked.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.profile.seondary_owner;

public class VehicleCheckBoxModel {
    private boolean isCheckBoxSelected;
    private String checkBoxVRegistrationNumber;
    private String checkBoxVehicleNumber;

    public String getCheckBoxVRegistrationNumber() {
        return checkBoxVRegistrationNumber;
    }

    public String getCheckBoxVehicleNumber() {
        return checkBoxVehicleNumber;
    }

    public boolean isCheckBoxSelected() {
        return isCheckBoxSelected;
    }

    public void setCheckBoxSelected(boolean checkBoxSelected) {
        isCheckBoxSelected = checkBoxSelected;
    }

    public void setCheckBoxVRegistrationNumber(String checkBoxVRegistrationNumber) {
        this.checkBoxVRegistrationNumber = checkBoxVRegistrationNumber;
    }

    public void setCheckBoxVehicleNumber(String checkBoxVehicleNumber) {
        this.checkBoxVehicleNumber = checkBoxVehicleNumber;
    }
}
