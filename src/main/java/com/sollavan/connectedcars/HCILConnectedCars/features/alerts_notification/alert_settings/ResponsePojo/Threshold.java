/*
 * Gson fills value and unit from the matching keys, and the setters let code build one. value is
 * an Integer, so a missing key leaves it null and unboxing it throws.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.ResponsePojo;

import com.google.gson.annotations.SerializedName;

/**
 * Speed limit of a speed alert: a value and its unit ("kph").
 */
public class Threshold {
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
