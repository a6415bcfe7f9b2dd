/*
 * Carries one speed alert, which Gson builds from the id, currentCommandStatus and configuration
 * keys, and sends it between Android components as a Parcelable. Only the id and the command
 * status go into the parcel, as a presence byte with the optional int and then the string, so an
 * instance rebuilt from a parcel has a null configuration.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.ResponsePojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SpeedAlert implements Parcelable {

    @SerializedName("id")
    private Integer id;
    @SerializedName("currentCommandStatus")
    public String currentCommandStatus;

    @SerializedName("configuration")
    private Configuration_ configuration;

    public SpeedAlert() {
    }

    public Configuration_ getConfiguration() {
        return configuration;
    }

    public String getCurrentCommandStatus() {
        return currentCommandStatus;
    }

    public Integer getId() {
        return id;
    }

    public void setConfiguration(Configuration_ configuration) {
        this.configuration = configuration;
    }

    public void setCurrentCommandStatus(String currentCommandStatus) {
        this.currentCommandStatus = currentCommandStatus;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public static final Creator<SpeedAlert> CREATOR = new Creator<SpeedAlert>() {


        @Override
        public SpeedAlert createFromParcel(Parcel source) {
            return new SpeedAlert(source);
        }

        @Override
        public SpeedAlert[] newArray(int size) {
            return new SpeedAlert[size];
        }

    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes a 0 byte alone for a null id, or a 1 byte followed by the int, so the reader
        // knows whether an int follows.
        if (this.id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.id);
        }
        dest.writeString(this.currentCommandStatus);
    }

    /**
     * Reachable only through CREATOR, and it must read the values in the same order that
     * writeToParcel writes them.
     */
    private SpeedAlert(Parcel in) {
        if (in.readByte() == 0) {
            this.id = null;
        } else {
            this.id = in.readInt();
        }
        this.currentCommandStatus = in.readString();
    }


    @Override
    public int describeContents() {
        return 0;
    }
}
