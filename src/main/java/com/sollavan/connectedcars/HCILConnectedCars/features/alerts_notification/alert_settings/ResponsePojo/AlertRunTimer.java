/*
 * Gson fills value and unit from the matching JSON keys, and the setters let code build one. value
 * is an Integer, so a missing key leaves it null and unboxing it to int throws.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.ResponsePojo;

import com.google.gson.annotations.SerializedName;

/**
 * How long a speed must be exceeded before the alert fires: a value and its unit ("sec").
 */
public class AlertRunTimer {
    @SerializedName("value")
    private Integer value;
    @SerializedName("unit")
    private String unit;

    public Integer getValue() {
        return value;
    }

    public String getUnit() {
        return unit;
    }

    public void setValue(Integer value) {
        this.value = value;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
