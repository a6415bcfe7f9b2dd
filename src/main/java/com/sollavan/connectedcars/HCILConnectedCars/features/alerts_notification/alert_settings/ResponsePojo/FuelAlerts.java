/*
 * Holds a fuel alert setting that Gson fills from JSON and that moves between Android components
 * as a Parcelable. The id, the status and the refresh flag go into the parcel directly. The
 * assetspec list is serialized with Gson to a single string and parsed back with a TypeToken, so
 * it round-trips through JSON rather than through Parcelable.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.ResponsePojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Fuel alert setting. Assetspec is not Parcelable, so assetspec is parcelled as its JSON form.
 */
public class FuelAlerts implements Parcelable {
    @SerializedName("fuelActiveStatus")
    private String fuelActiveStatus;
    @SerializedName("id")
    private Integer id;

    @SerializedName("assetspec")
    private List<Assetspec> assetspec = null;

    @SerializedName("iotcvrefreshdata")
    private Boolean iotcvrefreshdata;

    public List<Assetspec> getAssetspec() {
        return this.assetspec;
    }

    public String getFuelActiveStatus() {
        return this.fuelActiveStatus;
    }

    public Integer getId() {
        return this.id;
    }

    public Boolean getIotcvrefreshdata() {
        return this.iotcvrefreshdata;
    }

    public void setAssetspec(List<Assetspec> list) {
        this.assetspec = list;
    }

    public void setFuelActiveStatus(String str) {
        this.fuelActiveStatus = str;
    }

    public void setId(Integer num) {
        this.id = num;
    }

    public void setIotcvrefreshdata(Boolean bool) {
        this.iotcvrefreshdata = bool;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        if (this.id == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(this.id);
        }
        parcel.writeString(this.fuelActiveStatus);
        Boolean bool = this.iotcvrefreshdata;
        // 0 = null, 1 = true, 2 = false
        parcel.writeByte((byte) (bool != null ? bool.booleanValue() ? 1 : 2 : 0));
        parcel.writeString(new Gson().toJson(this.assetspec));
    }

    /**
     * No-argument constructor, which Gson uses when it is present, for callers that fill the
     * fields through setters.
     */
    public FuelAlerts() {
    }

    /**
     * The read order is id flag and value, status string, the tri-state byte, then assetspec,
     * mirroring writeToParcel.
     */
    public FuelAlerts(Parcel parcel) {
        Boolean bool = null;
        if (parcel.readByte() == 0) {
            this.id = null;
        } else {
            this.id = Integer.valueOf(parcel.readInt());
        }
        this.fuelActiveStatus = parcel.readString();
        byte readByte = parcel.readByte();
        // Only byte 1 becomes true; 2, or any other nonzero byte, becomes false, and 0 leaves the
        // value null.
        if (readByte != 0) {
            bool = Boolean.valueOf(readByte == 1);
        }
        this.iotcvrefreshdata = bool;
        // The anonymous TypeToken subclass keeps the List<Assetspec> element type at runtime, so
        // Gson builds Assetspec objects rather than generic maps.
        this.assetspec = new Gson().fromJson(parcel.readString(), new TypeToken<List<Assetspec>>() {}.getType());
    }

    public static final Creator<FuelAlerts> CREATOR = new Creator<FuelAlerts>() {
        public FuelAlerts createFromParcel(Parcel parcel) {

            return new FuelAlerts(parcel);
        }

        public FuelAlerts[] newArray(int i) {
            return new FuelAlerts[i];
        }
    };
}
