/*
 * Holds one changeable chip label as plain text, with no @SerializedName mapping. The constructor
 * sets the label and setWeekday replaces it.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.profile.personal_details.response_pojo;

/**
 * One entry of a chip list: a weekday name ("mon"), a time slot or a relation.
 */
public class WeekdayModel {
    private String weekday;

    public WeekdayModel(String weekday) {
        this.weekday = weekday;
    }

    public String getWeekday() {
        return weekday;
    }

    public void setWeekday(String weekday) {
        this.weekday = weekday;
    }
}
