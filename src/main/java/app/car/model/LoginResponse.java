/*
 * Gson model of the login answer. It nests CustomerDetails, VehicleInfo and EmergencyContact and
 * parcels them as one unit. writeToParcel and the Parcel constructor go field by field in the same
 * order, and each nested object is handled by its own Parcelable code.
 */
package app.car.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.core.base.common.feature.model.CustomerDetails;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The data part of the login (and MPIN creation) answer: the customer, their vehicles, their
 * emergency contacts and the user type. Passed between screens as a Parcelable ("login_data").
 */
public class LoginResponse implements Parcelable {

    @SerializedName("customerDetails")
    public CustomerDetails customerDetails;
    /**
     * Starts empty, but Gson sets it to null when the JSON holds an explicit null for this key.
     */
    @SerializedName("vehicleDetails")
    public ArrayList<VehicleInfo> vehicleDetails = new ArrayList<>();
    @SerializedName("emergencyContacts")
    public ArrayList<EmergencyContact> emergencyContacts = new ArrayList<>();
    @SerializedName("userType")
    public String userType;
    @SerializedName("secondaryOwner")
    public CustomerDetails secondaryOwner;

    public LoginResponse() {
    }

    /**
     * Must read in writeToParcel's order; a null list written by writeTypedList comes back as
     * null, not as an empty list, from createTypedArrayList.
     */
    public LoginResponse(Parcel in) {
        // The class loader lets readParcelable find CustomerDetails' CREATOR.
        customerDetails = in.readParcelable(CustomerDetails.class.getClassLoader());
        vehicleDetails = in.createTypedArrayList(VehicleInfo.CREATOR);
        emergencyContacts = in.createTypedArrayList(EmergencyContact.CREATOR);
        userType = in.readString();
        secondaryOwner = in.readParcelable(CustomerDetails.class.getClassLoader());
    }

    public String getUserType() {
        return userType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(customerDetails, flags);
        dest.writeTypedList(vehicleDetails);
        dest.writeTypedList(emergencyContacts);
        dest.writeString(userType);
        // secondaryOwner may be null; writeParcelable records the null and readParcelable returns
        // null for it.
        dest.writeParcelable(secondaryOwner, flags);
    }

    public static final Creator<LoginResponse> CREATOR = new Creator<LoginResponse>() {
        @Override
        public LoginResponse createFromParcel(Parcel in) {
            return new LoginResponse(in);
        }

        @Override
        public LoginResponse[] newArray(int size) {
            return new LoginResponse[size];
        }
    };
}
