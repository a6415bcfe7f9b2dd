/*
 * Holds one trip record that Gson fills by field, together with list-screen state: selection, a
 * check mark and a position. An instance can cross Android component boundaries through Parcel.
 * writeToParcel writes the twelve strings, the selection flag and the nested TripSummary in a
 * fixed order, and the Parcel constructor reads them back in that same order. The check mark and
 * position live only in memory, so an instance rebuilt from a Parcel starts with false and 0 for
 * them.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.trip.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TripHistory implements Parcelable {

    /**
     * Android uses this to rebuild a TripHistory it unparcels, for example from a Bundle extra;
     * createFromParcel delegates to the Parcel constructor, and newArray only allocates a
     * null-filled array of the requested size.
     */
    public static final Creator<TripHistory> CREATOR = new Creator<TripHistory>() {
        @Override
        public TripHistory createFromParcel(Parcel in) {
            return new TripHistory(in);
        }

        @Override
        public TripHistory[] newArray(int size) {
            return new TripHistory[size];
        }
    };

    /**
     * Reads the check flag, which writeToParcel skips, so a copy made through CREATOR reports
     * false here until setChecked is called.
     */
    public boolean getChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    private boolean isChecked;


    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Selection flag changed by setSelected and setReverseSelected; unlike isChecked, it survives
     * parcelling as a single byte.
     */
    private boolean isSelected = false;

    public String getTripId() {
        return tripId;
    }

    public void setTripId(String tripId) {
        this.tripId = tripId;
    }

    /**
     * This field is written to the parcel after tripStatus, not first, so the order in
     * writeToParcel decides the parcel layout, not the field order in this class.
     */
    @SerializedName("tripId")
    private String tripId;

    public String getTripHistoryId() {
        return tripHistoryId;
    }

    public void setTripHistoryId(String tripHistoryId) {
        this.tripHistoryId = tripHistoryId;
    }

    @SerializedName("tripHistoryId")
    private String tripHistoryId;

    public String getTripStartTime() {
        return tripStartTime;
    }

    public void setTripStartTime(String tripStartTime) {
        this.tripStartTime = tripStartTime;
    }

    @SerializedName("tripStartTime")
    private String tripStartTime;

    public String getTripStartLat() {
        return tripStartLat;
    }

    public void setTripStartLat(String tripStartLat) {
        this.tripStartLat = tripStartLat;
    }

    /**
     * Coordinates stay as the strings that were sent; parse them before using them as numbers.
     */
    @SerializedName("tripStartLat")
    private String tripStartLat;

    public String getTripStartLong() {
        return tripStartLong;
    }

    public void setTripStartLong(String tripStartLong) {
        this.tripStartLong = tripStartLong;
    }

    @SerializedName("tripStartLong")
    private String tripStartLong;

    public String getTripStartLocation() {
        return tripStartLocation;
    }

    public void setTripStartLocation(String tripStartLocation) {
        this.tripStartLocation = tripStartLocation;
    }

    @SerializedName("tripStartLocation")
    private String tripStartLocation;

    public String getTripEndTime() {
        return tripEndTime;
    }

    public void setTripEndTime(String tripEndTime) {
        this.tripEndTime = tripEndTime;
    }

    @SerializedName("tripEndTime")
    private String tripEndTime;

    public String getTripEndLat() {
        return tripEndLat;
    }

    public void setTripEndLat(String tripEndLat) {
        this.tripEndLat = tripEndLat;
    }

    @SerializedName("tripEndLat")
    private String tripEndLat;

    public String getTripEndLong() {
        return tripEndLong;
    }

    public void setTripEndLong(String tripEndLong) {
        this.tripEndLong = tripEndLong;
    }

    @SerializedName("tripEndLong")
    private String tripEndLong;

    public String getTripEndLocation() {
        return tripEndLocation;
    }

    public void setTripEndLocation(String tripEndLocation) {
        this.tripEndLocation = tripEndLocation;
    }

    @SerializedName("tripEndLocation")
    private String tripEndLocation;

    public String getTripStatus() {
        return tripStatus;
    }

    public void setTripStatus(String tripStatus) {
        this.tripStatus = tripStatus;
    }

    @SerializedName("tripStatus")
    private String tripStatus;

    public TripSummary getTripSummary() {
        return tripSummary;
    }

    public void setTripSummary(TripSummary tripSummary) {
        this.tripSummary = tripSummary;
    }

    /**
     * Nested summary that is null when the key is absent; it is parcelled last, through
     * writeParcelable.
     */
    @SerializedName("tripSummary")
    private TripSummary tripSummary;

    public String getDalreRen() {
        return dalreRen;
    }

    public void setDalreRen(String dalreRen) {
        this.dalreRen = dalreRen;
    }

    @SerializedName("dalreRen")
    private String dalreRen;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * List index held only in memory; it is not parcelled, so an unparcelled copy starts at 0.
     */
    private int position;

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tripHistoryId);
        dest.writeString(tripStartTime);
        dest.writeString(tripStartLat);
        dest.writeString(tripStartLong);
        dest.writeString(tripStartLocation);
        dest.writeString(tripEndTime);
        dest.writeString(tripEndLat);
        dest.writeString(tripEndLong);
        dest.writeString(tripEndLocation);
        dest.writeString(tripStatus);
        dest.writeString(tripId);
        dest.writeString(dalreRen);
        // Booleans go out as one byte: true writes 1 and false writes 0, and the reader maps any
        // nonzero byte back to true.
        dest.writeByte((byte) (isSelected ? 1 : 0));
        // Writes the TripSummary class name followed by its own writeToParcel output; a null
        // summary writes only a null marker and reads back as null.
        dest.writeParcelable(tripSummary,flags);
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
    /**
     * Flips the selection, so two calls in a row leave it unchanged: false becomes true, then
     * false again.
     */
    public void setReverseSelected() {
        isSelected = !isSelected;
    }
    /**
     * Reads in the same order that writeToParcel writes; isChecked and position are not read and
     * keep their defaults of false and 0.
     */
    public TripHistory(Parcel in) {
        tripHistoryId = in.readString();
        tripStartTime = in.readString();
        tripStartLat = in.readString();
        tripStartLong = in.readString();
        tripStartLocation = in.readString();
        tripEndTime = in.readString();
        tripEndLat = in.readString();
        tripEndLong = in.readString();
        tripEndLocation = in.readString();
        tripStatus = in.readString();
        tripId = in.readString();
        dalreRen = in.readString();
        isSelected = in.readByte() != 0;
        // Passes the class loader of TripSummary so that the class name written by writeParcelable
        // can be resolved to its CREATOR.
        tripSummary = in.readParcelable(TripSummary.class.getClassLoader());
    }

    /**
     * No-argument constructor for Gson and for code that builds a trip by hand; the selection
     * starts off.
     */
    public TripHistory() {
        isSelected = false;
    }

}
