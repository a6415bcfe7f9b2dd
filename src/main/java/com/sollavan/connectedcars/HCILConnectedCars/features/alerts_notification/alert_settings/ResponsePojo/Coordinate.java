/*
 * Holds a position as datum and format strings with a latitude and longitude, plus an optional
 * destination latitude and longitude. Gson reads it from JSON, or one of two constructors builds
 * it, and it is passed between Android components as a Parcelable. Each coordinate is a boxed
 * Double that may be null, so the parcel writes a presence byte before each one: 0 alone for null,
 * or 1 followed by the double. The Parcel constructor reads the two strings and then the four
 * flagged values in the order writeToParcel writes them.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.ResponsePojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Coordinate implements Parcelable {

    @SerializedName("datum")
    private String datum;

    @SerializedName("format")
    private String format;

    @SerializedName("latitude")
    private Double latitude;

    @SerializedName("longitude")
    private Double longitude;

    @SerializedName("destLat")
    private Double destLat;

    @SerializedName("destLon")
    private Double destLon;

    /**
     * Leaves destLat and destLon null, so each of them is written to the parcel as a lone 0 flag.
     */
    public Coordinate(String datum, String format, Double latitude, Double longitude) {
        this.datum = datum;
        this.format = format;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public static Parcelable.Creator<Coordinate> getCREATOR() {
        return CREATOR;
    }

    public String getDatum() {
        return datum;
    }

    public Double getDestLat() {
        return destLat;
    }

    public Double getDestLon() {
        return destLon;
    }

    public String getFormat() {
        return format;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setDatum(String datum) {
        this.datum = datum;
    }

    public void setDestLat(Double destLat) {
        this.destLat = destLat;
    }

    public void setDestLon(Double destLon) {
        this.destLon = destLon;
    }

    public void setFormat(String str) {
        this.format = str;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Coordinate(String datum, String format, Double latitude, Double longitude, Double destLat, Double destLon) {
        this.datum = datum;
        this.format = format;
        this.latitude = latitude;
        this.longitude = longitude;
        this.destLat = destLat;
        this.destLon = destLon;
    }

    /**
     * Each readByte decides whether a double follows, so skipping or reordering one check shifts
     * every later read. For example, a null latitude and a longitude of 2.5 are read as flag 0,
     * then flag 1 and 2.5.
     */
    public Coordinate(Parcel in) {
        datum = in.readString();
        format = in.readString();
        if (in.readByte() == 0) {
            latitude = null;
        } else {
            latitude = in.readDouble();
        }
        if (in.readByte() == 0) {
            longitude = null;
        } else {
            longitude = in.readDouble();
        }
        if (in.readByte() == 0) {
            destLat = null;
        } else {
            destLat = in.readDouble();
        }
        if (in.readByte() == 0) {
            destLon = null;
        } else {
            destLon = in.readDouble();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(datum);
        dest.writeString(format);
        // Unboxing a null Double for writeDouble would throw, so the null branch writes only the
        // flag.
        if (latitude == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(latitude);
        }
        if (longitude == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(longitude);
        }
        if (destLat == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(destLat);
        }
        if (destLon == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(destLon);
        }
    }

    /**
     * Parcel uses this field to rebuild single instances and arrays, so it must stay public static
     * final and keep the name CREATOR.
     */
    public static final Creator<Coordinate> CREATOR = new Creator<Coordinate>() {
        @Override
        public Coordinate createFromParcel(Parcel in) {
            return new Coordinate(in);
        }

        @Override
        public Coordinate[] newArray(int size) {
            return new Coordinate[size];
        }
    };
}
