/*
 * Holds a nickname, an activation setup string, a GeoFenceSetup and a Schedule, filled by Gson
 * from JSON or built with the public constructor. The object is passed between Android components
 * as a Parcelable. writeToParcel and the private Parcel constructor follow the same order: the two
 * strings, then the two nested parcelables. Any new field must take the same position in both.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.ResponsePojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Configuration implements Parcelable {
    @SerializedName("nickName")
    public String nickName;

    @SerializedName("activationSetup")
    public String activationSetup;

    @SerializedName("geoFenceSetup")
    public GeoFenceSetup geoFenceSetup;

    @SerializedName("schedule")
    public Schedule schedule;

    public static Parcelable.Creator<Configuration> getCREATOR() {
        return CREATOR;
    }

    public String getActivationSetup() {
        return activationSetup;
    }

    public GeoFenceSetup getGeoFenceSetup() {
        return geoFenceSetup;
    }

    public String getNickName() {
        return nickName;
    }

    public Schedule getSchedule() {
        return schedule;
    }

    public void setActivationSetup(String str) {
        this.activationSetup = str;
    }

    public void setGeoFenceSetup(GeoFenceSetup geoFenceSetup) {
        this.geoFenceSetup = geoFenceSetup;
    }

    public void setNickName(String str) {
        this.nickName = str;
    }

    public void setSchedule(Schedule schedule) {
        this.schedule = schedule;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Configuration(String nickName, String activationSetup, GeoFenceSetup geoFenceSetup, Schedule schedule) {
        this.nickName = nickName;
        this.activationSetup = activationSetup;
        this.geoFenceSetup = geoFenceSetup;
        this.schedule = schedule;
    }

    /**
     * Private, so parcels come back only through CREATOR; the class loaders let readParcelable
     * find the nested classes by the names writeParcelable recorded.
     */
    private Configuration(Parcel in) {
        this.nickName = in.readString();
        this.activationSetup = in.readString();
        this.geoFenceSetup = in.readParcelable(GeoFenceSetup.class.getClassLoader());
        this.schedule = in.readParcelable(Schedule.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(nickName);
        dest.writeString(activationSetup);
        // writeParcelable stores the class name before the contents, so a null geoFenceSetup or
        // schedule is written as a null marker and read back as null.
        dest.writeParcelable(geoFenceSetup, flags);
        dest.writeParcelable(schedule, flags);
    }

    public static final Creator<Configuration> CREATOR = new Creator<Configuration>() {
        @Override
        public Configuration createFromParcel(Parcel in) {
            return new Configuration(in);
        }

        @Override
        public Configuration[] newArray(int size) {
            return new Configuration[size];
        }
    };
}
