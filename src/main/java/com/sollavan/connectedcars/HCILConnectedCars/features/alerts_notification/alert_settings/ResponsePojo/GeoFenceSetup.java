/*
 * Groups a Type, a Radius and GpsDetails, built by Gson or by the three-argument constructor and
 * parcelled as three nested Parcelables. writeParcelable records each one's class name, so a null
 * member survives the round trip as null. The Parcel constructor reads them back in the same type,
 * radius, gpsDetails order.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.ResponsePojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GeoFenceSetup implements Parcelable {
    @SerializedName("type")
    private Type type;
    @SerializedName("radius")
    private Radius radius;

    @SerializedName("gpsDetails")
    private GpsDetails gpsDetails;

    public GeoFenceSetup(Type type, Radius radius, GpsDetails gpsDetails) {
        this.type = type;
        this.radius = radius;
        this.gpsDetails = gpsDetails;
    }

    public GpsDetails getGpsDetails() {
        return gpsDetails;
    }

    public Radius getRadius() {
        return radius;
    }

    public Type getType() {
        return type;
    }

    public void setGpsDetails(GpsDetails gpsDetails) {
        this.gpsDetails = gpsDetails;
    }

    public void setRadius(Radius radius) {
        this.radius = radius;
    }

    public void setType(Type type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(type, flags);
        dest.writeParcelable(radius, flags);
        dest.writeParcelable(gpsDetails,flags);
    }

    /**
     * Each read uses its class's own loader to find that class's CREATOR by the recorded name.
     * Reading out of order would hand one class's bytes to another class's CREATOR.
     */
    public GeoFenceSetup(Parcel in) {
        type = in.readParcelable(Type.class.getClassLoader());
        radius = in.readParcelable(Radius.class.getClassLoader());
        gpsDetails = in.readParcelable(GpsDetails.class.getClassLoader());
    }

    public static final Creator<GeoFenceSetup> CREATOR = new Creator<GeoFenceSetup>() {
        @Override
        public GeoFenceSetup createFromParcel(Parcel in) {
            return new GeoFenceSetup(in);
        }

        @Override
        public GeoFenceSetup[] newArray(int size) {
            return new GeoFenceSetup[size];
        }
    };
}
