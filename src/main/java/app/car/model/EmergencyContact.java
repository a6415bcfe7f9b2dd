/*
 * Plain Gson model of one emergency contact that can also travel in a Parcel. writeToParcel and
 * the Parcel constructor handle the three strings in the same order, and CREATOR rebuilds the
 * object from a Parcel.
 */
package app.car.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One emergency contact as the login answer carries it; stored in the local emergency table after
 * a login.
 */
public class EmergencyContact implements Parcelable {

    @SerializedName("emergencyId")
    public String emergencyId;
    @SerializedName("emergencyName")
    public String emergencyName;
    @SerializedName("emergencyContactNo")
    public String emergencyContactNo;

    public EmergencyContact() {
    }

    /**
     * Reads id, name and number in the order writeToParcel writes them; a null string comes back
     * as null.
     */
    public EmergencyContact(Parcel in) {
        emergencyId = in.readString();
        emergencyName = in.readString();
        emergencyContactNo = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(emergencyId);
        dest.writeString(emergencyName);
        dest.writeString(emergencyContactNo);
    }

    public static final Creator<EmergencyContact> CREATOR = new Creator<EmergencyContact>() {
        @Override
        public EmergencyContact createFromParcel(Parcel in) {
            return new EmergencyContact(in);
        }

        @Override
        public EmergencyContact[] newArray(int size) {
            return new EmergencyContact[size];
        }
    };
}
