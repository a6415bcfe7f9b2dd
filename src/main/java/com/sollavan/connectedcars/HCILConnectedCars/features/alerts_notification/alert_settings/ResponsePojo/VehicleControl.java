/*
 * Collects a vehicle's alert settings (geofences plus speed, engine, fuel, safe-time and valet
 * alerts) as Gson maps them from JSON, and carries them between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor handle the same five fields in the same
 * order: the geofence and speed lists, then the fuel, safe-time and valet objects. The engine
 * alert list and singleAlert are not in the parcel, so both are null on a copy rebuilt from one.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.ResponsePojo;

import android.os.Parcel;
import android.os.Parcelable;

import app.alerts.notification.valet.SelectionCallback;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class VehicleControl implements Parcelable {

    @SerializedName("geoFences")
    private ArrayList<GeoFence> geoFences = null;
    @SerializedName("speedAlerts")
    private ArrayList<SpeedAlert> speedAlerts = null;

    /**
     * The JSON key is engineAlerts, while the field and its accessors are named engineAlert.
     */
    @SerializedName("engineAlerts")
    private ArrayList<EngineAlerts> engineAlert = null;

    @SerializedName("valetAlert")
    private SelectionCallback valetAlert = null;

    /**
     * Has no SerializedName, so Gson matches it by its field name under the Gson instance's naming
     * policy; code can also set it through setSingleAlert.
     */
    private EngineAlerts singleAlert = null;

    @SerializedName("fuelAlerts")
    private FuelAlerts fuelAlerts;
    @SerializedName("safetimeAlerts")
    private SafetimeAlerts safetimeAlerts;

    public VehicleControl() {
    }

    /**
     * Returns the same static CREATOR that Android uses to rebuild instances.
     */
    public static Creator<VehicleControl> getCREATOR() {
        return CREATOR;
    }

    public ArrayList<EngineAlerts> getEngineAlert() {
        return engineAlert;
    }

    public FuelAlerts getFuelAlerts() {
        return fuelAlerts;
    }

    public ArrayList<GeoFence> getGeoFences() {
        return geoFences;
    }

    public SafetimeAlerts getSafetimeAlerts() {
        return safetimeAlerts;
    }

    public EngineAlerts getSingleAlert() {
        return singleAlert;
    }

    public ArrayList<SpeedAlert> getSpeedAlerts() {
        return speedAlerts;
    }

    public SelectionCallback getValetAlert() {
        return valetAlert;
    }

    public void setEngineAlert(ArrayList<EngineAlerts> engineAlert) {
        this.engineAlert = engineAlert;
    }

    public void setFuelAlerts(FuelAlerts fuelAlerts) {
        this.fuelAlerts = fuelAlerts;
    }

    public void setGeoFences(ArrayList<GeoFence> geoFences) {
        this.geoFences = geoFences;
    }

    public void setSafetimeAlerts(SafetimeAlerts safetimeAlerts) {
        this.safetimeAlerts = safetimeAlerts;
    }

    public void setSingleAlert(EngineAlerts singleAlert) {
        this.singleAlert = singleAlert;
    }

    public void setSpeedAlerts(ArrayList<SpeedAlert> speedAlerts) {
        this.speedAlerts = speedAlerts;
    }

    public void setValetAlert(SelectionCallback valetAlert) {
        this.valetAlert = valetAlert;
    }

    public static final Creator<VehicleControl> CREATOR = new Creator<VehicleControl>() {

        @Override
        public VehicleControl createFromParcel(Parcel source) {
            return new VehicleControl(source);
        }

        @Override
        public VehicleControl[] newArray(int size) {
            return new VehicleControl[size];
        }

    };


    public VehicleControl(Parcel source) {
        // createTypedArrayList returns null when writeTypedList was given a null list, so a
        // missing list stays null instead of becoming empty.
        this.geoFences = source.createTypedArrayList(GeoFence.CREATOR);
        this.speedAlerts = source.createTypedArrayList(SpeedAlert.CREATOR);
        // Each readParcelable reads the slot that writeToParcel wrote at the same position, so
        // moving one line without the other shifts every later field.
        this.fuelAlerts = source.readParcelable(FuelAlerts.class.getClassLoader());
        this.safetimeAlerts = source.readParcelable(SafetimeAlerts.class.getClassLoader());
        this.valetAlert = source.readParcelable(SelectionCallback.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.geoFences);
        dest.writeTypedList(this.speedAlerts);
        dest.writeParcelable(this.fuelAlerts,flags);
        dest.writeParcelable(this.safetimeAlerts,flags);
        dest.writeParcelable(this.valetAlert,flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
