/*
 * Holds one subscription entry, made of an id, a validity in days and a code, filled by Gson from
 * JSON and passed between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor move the two ints first and then the string, in the same order. The public
 * no-argument constructor lets callers create an empty entry and fill it through the setters.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UnusedSubscriptionData implements Parcelable {

    /**
     * id is a primitive int, so a missing key leaves the default 0 rather than null.
     */
    @SerializedName("id")
    private int id;
    /**
     * Holds a day count as received, for example 30; no conversion to a date happens here.
     */
    @SerializedName("validityInDays")
    private int validityInDays;
    @SerializedName("code")
    private String code;



    /**
     * Reads id, validityInDays and code in write order. Reading code before the ints would take
     * the start of the int data as the string and misalign the fields after it.
     */
    public UnusedSubscriptionData(Parcel in) {
        id = in.readInt();
        validityInDays = in.readInt();
        code = in.readString();
    }

    /**
     * Leaves both ints at 0 and code null until Gson or the setters fill them.
     */
    public UnusedSubscriptionData() {}

    /**
     * Android looks up this CREATOR to rebuild an entry; it delegates to the Parcel constructor.
     */
    public static final Creator<UnusedSubscriptionData> CREATOR = new Creator<UnusedSubscriptionData>() {
        @Override
        public UnusedSubscriptionData createFromParcel(Parcel in) {
            return new UnusedSubscriptionData(in);
        }

        @Override
        public UnusedSubscriptionData[] newArray(int size) {
            return new UnusedSubscriptionData[size];
        }
    };

    /**
     *
     * @return
     * The id
     */
    public int getId() {
        return id;
    }

    /**
     *
     * @param id
     * The id
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     *
     * @return
     * The validityInDays
     */
    public int getValidityInDays() {
        return validityInDays;
    }

    /**
     *
     * @param validityInDays
     * The validityInDays
     */
    public void setValidityInDays(int validityInDays) {
        this.validityInDays = validityInDays;
    }

    /**
     *
     * @return
     * The code
     */
    public String getCode() {
        return code;
    }

    /**
     *
     * @param code
     * The code
     */
    public void setCode(String code) {
        this.code = code;
    }



    @Override
    public int describeContents() {
        // Zero because only ints and a string are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The two ints are written before the code string; the Parcel constructor reads them back
        // in this same sequence.
        dest.writeInt(id);
        dest.writeInt(validityInDays);
        dest.writeString(code);
    }
}
