/*
 * Holds a set of warning messages together with the language code they are written in. Gson fills
 * it from the JSON keys languageCode and messages, and Android passes it between components as a
 * Parcelable. The parcel constructor reads fields in the same order writeToParcel writes them: the
 * string first, then the typed list.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.LiveDashBoardContributor;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class WarningLamps implements Parcelable {

    public static final Creator<WarningLamps> CREATOR = new Creator<WarningLamps>() {
        @Override
        public WarningLamps createFromParcel(Parcel in) {
            return new WarningLamps(in);
        }

        @Override
        public WarningLamps[] newArray(int size) {
            return new WarningLamps[size];
        }
    };
    @SerializedName("languageCode")
    private String languageCode;
    @SerializedName("messages")
    private ArrayList<WarningMessage> messages = null;

    public WarningLamps(Parcel in) {
        languageCode = in.readString();
        // WarningMessage.CREATOR rebuilds each element, and this read matches writeTypedList in
        // writeToParcel.
        messages = in.createTypedArrayList(WarningMessage.CREATOR);
    }

    public static Creator<WarningLamps> getCREATOR() {
        return CREATOR;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public ArrayList<WarningMessage> getMessages() {
        return messages;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(languageCode);
            dest.writeTypedList(messages);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
