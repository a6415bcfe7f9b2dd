/*
 * Holds a geofence entry made of an id, a current command status string and a Configuration. Gson
 * fills it from JSON, or it is created around a Configuration, and it is passed as a Parcelable.
 * The parcel form is a presence byte with an optional int for the id, then the status string, then
 * the nested Configuration. The Parcel constructor must read them in that same order.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.ResponsePojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GeoFence implements Parcelable {
    @SerializedName("id")
    public Integer id;

    @SerializedName("currentCommandStatus")
    public String currentCommandStatus;

    @SerializedName("configuration")
    public Configuration configuration;

    /**
     * Sets only the configuration; id and currentCommandStatus stay null, so the parcel then
     * carries a lone 0 flag and a null string for them.
     */
    public GeoFence(Configuration configuration) {
        this.configuration = configuration;
    }

    public static Parcelable.Creator<GeoFence> getCREATOR() {
        return CREATOR;
    }

    public Configuration getConfiguration() {
        return configuration;
    }

    public String getCurrentCommandStatus() {
        return currentCommandStatus;
    }

    public Integer getId() {
        return id;
    }

    public void setConfiguration(Configuration configuration) {
        this.configuration = configuration;
    }

    public void setCurrentCommandStatus(String str) {
        this.currentCommandStatus = str;
    }

    public void setId(Integer num) {
        this.id = num;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        if (this.id == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(this.id.intValue());
        }
        parcel.writeString(this.currentCommandStatus);
        parcel.writeParcelable(this.configuration, i);
    }

    public GeoFence(Parcel parcel) {
        if (parcel.readByte() == 0) {
            this.id = null;
        } else {
            this.id = Integer.valueOf(parcel.readInt());
        }
        this.currentCommandStatus = parcel.readString();
        // Passing Configuration's class loader lets readParcelable resolve the class name that
        // writeParcelable recorded; a null configuration comes back as null.
        this.configuration = (Configuration) parcel.readParcelable(Configuration.class.getClassLoader());
    }

    public static final Creator<GeoFence> CREATOR = new Creator<GeoFence>() {
        @Override
        public GeoFence createFromParcel(Parcel parcel) {
            return new GeoFence(parcel);
        }

        @Override
        public GeoFence[] newArray(int i) {
            return new GeoFence[i];
        }
    };
}
