/*
 * Gson model of the customer record that can also pass between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor handle the eight strings in one fixed order, and
 * CREATOR lets LoginResponse's readParcelable rebuild the object.
 */
package app.core.base.common.feature.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The customer part of the login answer (LoginResponse.customerDetails).
 */
public class CustomerDetails implements Parcelable {

    @SerializedName("customerId")
    public String customerId;
    @SerializedName("email")
    public String email;
    @SerializedName("primaryMobileNo")
    public String primaryMobileNo;
    @SerializedName("firstName")
    public String firstName;
    @SerializedName("lastName")
    public String lastName;
    @SerializedName("profilePictureUrl")
    public String profilePictureUrl;
    /**
     * Dates stay as the strings the server sends; nothing here parses them.
     */
    @SerializedName("birthDate")
    public String birthDate;
    @SerializedName("anniversaryDate")
    public String anniversaryDate;

    /**
     * Gson fills the public fields after this empty constructor.
     */
    public CustomerDetails() {
    }

    /**
     * Order must match writeToParcel exactly: id, email, mobile, first name, last name, picture
     * URL, birth date, anniversary date. A new field has to go in at the same position on both
     * sides.
     */
    public CustomerDetails(Parcel in) {
        customerId = in.readString();
        email = in.readString();
        primaryMobileNo = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        profilePictureUrl = in.readString();
        birthDate = in.readString();
        anniversaryDate = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(customerId);
        dest.writeString(email);
        dest.writeString(primaryMobileNo);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(profilePictureUrl);
        dest.writeString(birthDate);
        dest.writeString(anniversaryDate);
    }

    public static final Creator<CustomerDetails> CREATOR = new Creator<CustomerDetails>() {
        @Override
        public CustomerDetails createFromParcel(Parcel in) {
            return new CustomerDetails(in);
        }

        @Override
        public CustomerDetails[] newArray(int size) {
            return new CustomerDetails[size];
        }
    };
}
