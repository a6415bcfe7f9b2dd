/*
 * Describes one warning lamp message: a title, body text, lamp name and condition, read by Gson
 * from the matching JSON keys. It flattens to an Android Parcel as four strings in a fixed order,
 * so a WarningLamps list can carry it as typed list elements.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.LiveDashBoardContributor;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WarningMessage implements Parcelable {

    public static final Creator<WarningMessage> CREATOR = new Creator<WarningMessage>() {
        @Override
        public WarningMessage createFromParcel(Parcel in) {
            return new WarningMessage(in);
        }

        @Override
        public WarningMessage[] newArray(int size) {
            return new WarningMessage[size];
        }
    };
    @SerializedName("titleString")
    private String titleString;
    @SerializedName("messageString")
    private String messageString;
    @SerializedName("lampName")
    private String lampName;
    @SerializedName("condition")
    private String condition;

    public WarningMessage(Parcel in) {
        // Reads must follow the write order in writeToParcel exactly: title, message, lamp name,
        // condition. All four are strings, so swapping two lines would not fail but would quietly
        // put one value into another field.
        titleString = in.readString();
        messageString = in.readString();
        lampName = in.readString();
        condition = in.readString();
    }

    public static Creator<WarningMessage> getCREATOR() {
        return CREATOR;
    }

    public String getCondition() {
        return condition;
    }

    public String getLampName() {
        return lampName;
    }

    public String getMessageString() {
        return messageString;
    }

    public String getTitleString() {
        return titleString;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(titleString);
            dest.writeString(messageString);
            dest.writeString(lampName);
            dest.writeString(condition);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
