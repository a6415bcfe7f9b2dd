/*
 * Holds one service entry that Gson reads from JSON: name, description, labour code and a nullable
 * whole-number standard price. It can pass between Android components as a Parcelable. CREATOR
 * rebuilds an instance through the Parcel constructor, which reads the fields back in exactly the
 * order writeToParcel wrote them.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.service.service_calculator.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OtherServicesResponse implements Parcelable {

    @SerializedName("name")
    private String name;

    @SerializedName("description")
    private String description;

    @SerializedName("labourCode")
    private String labourCode;

    /**
     * Boxed so that a missing price stays null instead of becoming zero, and the parcel code
     * carries that null across with a marker byte.
     */
    @SerializedName("standardPrice")
    private Integer standardPrice;

    public static final Creator<OtherServicesResponse> CREATOR = new Creator<OtherServicesResponse>() {
        @Override
        public OtherServicesResponse createFromParcel(Parcel in) {
            return new OtherServicesResponse(in);
        }

        @Override
        public OtherServicesResponse[] newArray(int size) {
            return new OtherServicesResponse[size];
        }
    };

    /**
     * Reads labourCode, the price marker, the price, name and then description, mirroring
     * writeToParcel. Any change to one order must be made in the other, or every later field will
     * shift.
     */
    public OtherServicesResponse(Parcel in) {
        labourCode = in.readString();
        if (in.readByte() == 0) {
            standardPrice = null;
        } else {
            standardPrice = in.readInt();
        }
        name = in.readString();
        description = in.readString();
    }

    public String getDescription() {
        return description;
    }

    public String getLabourCode() {
        return labourCode;
    }

    public String getName() {
        return name;
    }

    public Integer getStandardPrice() {
        return standardPrice;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLabourCode(String labourCode) {
        this.labourCode = labourCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStandardPrice(Integer standardPrice) {
        this.standardPrice = standardPrice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(labourCode);
        // A null price writes only byte 0. A price of 250 writes byte 1 and then the int 250, and
        // the constructor reverses this.
        if (standardPrice == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(standardPrice);
        }
        dest.writeString(name);
        dest.writeString(description);
    }
}
