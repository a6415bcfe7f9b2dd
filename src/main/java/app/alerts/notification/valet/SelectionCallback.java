/*
 * Holds the valet alert values that Gson reads from JSON and carries them between Android
 * components as a Parcelable. writeToParcel writes the three fields in a fixed order and the
 * Parcel constructor reads them back in that order; CREATOR is what the platform calls to rebuild
 * the object.
 */
package app.alerts.notification.valet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The valet alert of a vehicle (DTCU only): whether it is on and the speed above which it fires.
 * Read from the alert settings and returned by the valet alert update.
 */
public class SelectionCallback implements Parcelable {
    @SerializedName("activeStatus")
    private String activeStatus;
    /**
     * Integer rather than int, so a missing threshold stays null instead of becoming 0.
     */
    @SerializedName("speedThreshold")
    private Integer speedThreshold;
    @SerializedName("unit")
    private String unit;

    /**
     * Gson and callers create it empty and fill it through the setters.
     */
    public SelectionCallback() {
    }

    public String getActiveStatus() {
        return activeStatus;
    }

    public Integer getSpeedThreshold() {
        return speedThreshold;
    }

    public String getUnit() {
        return unit;
    }

    public void setActiveStatus(String activeStatus) {
        this.activeStatus = activeStatus;
    }

    public void setSpeedThreshold(Integer speedThreshold) {
        this.speedThreshold = speedThreshold;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(activeStatus);
        // writeValue tags the value's type, so a null threshold survives the round trip; readValue
        // below reverses it.
        dest.writeValue(speedThreshold);
        dest.writeString(unit);
    }

    /**
     * Reads status, threshold, unit in the order writeToParcel writes them; changing only one side
     * shifts every later field.
     */
    public SelectionCallback(Parcel in) {
        activeStatus = in.readString();
        speedThreshold = (Integer) in.readValue(Integer.class.getClassLoader());
        unit = in.readString();
    }

    public static final Creator<SelectionCallback> CREATOR = new Creator<SelectionCallback>() {
        @Override
        public SelectionCallback createFromParcel(Parcel in) {
            return new SelectionCallback(in);
        }

        @Override
        public SelectionCallback[] newArray(int size) {
            return new SelectionCallback[size];
        }
    };
}
