/*
 * Holds a fence mode and a shape type for Gson and for Parcel transport. Both are plain strings,
 * written mode first and then type, and the Parcel constructor reads them back in that order. The
 * two sides must change together.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.ResponsePojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Fence kind: mode ("inclusion" / "exclusion") and shape type ("circle").
 */
public class Type implements Parcelable {
    @SerializedName("mode")
    private String mode;
    @SerializedName("type")
    private String type;

    public Type(String mode, String type) {
        this.mode = mode;
        this.type = type;
    }

    public String getMode() {
        return mode;
    }

    public String getType() {
        return type;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Both values are strings, so a changed order on one side would still read without error.
        // It would put the mode into type and the type into mode.
        dest.writeString(mode);
        dest.writeString(type);
    }

    public Type(Parcel in) {
        mode = in.readString();
        type = in.readString();
    }

    public static final Creator<Type> CREATOR = new Creator<Type>() {
        @Override
        public Type createFromParcel(Parcel in) {
            return new Type(in);
        }

        @Override
        public Type[] newArray(int size) {
            return new Type[size];
        }
    };
}
