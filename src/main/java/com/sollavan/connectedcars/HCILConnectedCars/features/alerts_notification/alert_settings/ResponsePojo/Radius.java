/*
 * Holds a radius as a unit string and a numeric value, read by Gson or built by the constructor,
 * and parcelled as the string followed by the double.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.ResponsePojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Radius implements Parcelable {
    @SerializedName("unit")
    private String unit;
    /**
     * A primitive double, so JSON without a value key leaves it at 0.0 rather than null, and the
     * parcel needs no presence flag for it.
     */
    @SerializedName("value")
    private double value;


    public Radius(String unit, double value) {
        this.unit = unit;
        this.value = value;
    }

    public static Parcelable.Creator<Radius> getCREATOR() {
        return CREATOR;
    }

    public String getUnit() {
        return unit;
    }

    public double getValue() {
        return value;
    }

    public void setUnit(String str) {
        this.unit = str;
    }

    public void setValue(double d) {
        this.value = d;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(unit);
        dest.writeDouble(value);
    }

    /**
     * Reads unit before value, matching writeToParcel; a null unit is written and read back as
     * null.
     */
    public Radius(Parcel in) {
        unit = in.readString();
        value = in.readDouble();
    }

    public static final Creator<Radius> CREATOR = new Creator<Radius>() {
        @Override
        public Radius createFromParcel(Parcel in) {
            return new Radius(in);
        }

        @Override
        public Radius[] newArray(int size) {
            return new Radius[size];
        }
    };
}
