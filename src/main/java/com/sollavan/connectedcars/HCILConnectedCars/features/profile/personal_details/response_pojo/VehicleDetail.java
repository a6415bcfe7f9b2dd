/*
 * Holds one vehicle's identifiers, model data, device fields and dealer and sale data, mapped by
 * Gson from JSON keys, and makes it Parcelable. All thirteen fields are strings. writeToParcel
 * writes them in declaration order and the Parcel constructor reads them back in that same order,
 * with CREATOR delegating to the constructor. Only vehSaleDate has a setter, so every other field
 * is set only by Gson or by unparcelling.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.profile.personal_details.response_pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class VehicleDetail implements Parcelable {

    @SerializedName("vinNumber")
    private String vinNumber;
    @SerializedName("vehRegNumber")
    private String vehRegNumber;
    @SerializedName("engineNumber")
    private String engineNumber;
    @SerializedName("model")
    private String model;
    @SerializedName("variant")
    private String variant;
    @SerializedName("color")
    private String color;
    @SerializedName("deviceType")
    private String deviceType;
    @SerializedName("deviceId")
    private String deviceId;
    @SerializedName("productOwnId")
    private String productOwnId;
    @SerializedName("globalId")
    private String globalId;
    @SerializedName("dealerCode")
    private String dealerCode;
    @SerializedName("dealerName")
    private String dealerName;
    @SerializedName("vehSaleDate")
    private String vehSaleDate;

    /**
     * Reads the thirteen strings in the order writeToParcel writes them. A field added to only one
     * side shifts every value after it, for example putting the dealer name into dealerCode.
     */
    public VehicleDetail(Parcel in) {
        vinNumber = in.readString();
        vehRegNumber = in.readString();
        engineNumber = in.readString();
        model = in.readString();
        variant = in.readString();
        color = in.readString();
        deviceType = in.readString();
        deviceId = in.readString();
        productOwnId = in.readString();
        globalId = in.readString();
        dealerCode = in.readString();
        dealerName = in.readString();
        vehSaleDate = in.readString();
    }

    public static final Creator<VehicleDetail> CREATOR = new Creator<VehicleDetail>() {
        @Override
        public VehicleDetail createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, so the read order lives in one place.
            return new VehicleDetail(in);
        }

        @Override
        public VehicleDetail[] newArray(int size) {
            return new VehicleDetail[size];
        }
    };

    public String getColor() {
        return color;
    }

    public String getDealerCode() {
        return dealerCode;
    }

    public String getDealerName() {
        return dealerName;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getEngineNumber() {
        return engineNumber;
    }

    public String getGlobalId() {
        return globalId;
    }

    public String getModel() {
        return model;
    }

    public String getProductOwnId() {
        return productOwnId;
    }

    public String getVariant() {
        return variant;
    }

    public String getVehRegNumber() {
        return vehRegNumber;
    }

    public String getVehSaleDate() {
        return vehSaleDate;
    }

    public String getVinNumber() {
        return vinNumber;
    }

    /**
     * The only mutator on this class; the other twelve fields can only be changed by building a
     * new instance.
     */
    public void setVehSaleDate(String vehSaleDate) {
        this.vehSaleDate = vehSaleDate;
    }

    /**
     * Zero tells Android that the parcelled contents hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field in declaration order, which must match the Parcel constructor; nulls are
     * written as nulls and read back as nulls, and flags are not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(vinNumber);
        dest.writeString(vehRegNumber);
        dest.writeString(engineNumber);
        dest.writeString(model);
        dest.writeString(variant);
        dest.writeString(color);
        dest.writeString(deviceType);
        dest.writeString(deviceId);
        dest.writeString(productOwnId);
        dest.writeString(globalId);
        dest.writeString(dealerCode);
        dest.writeString(dealerName);
        dest.writeString(vehSaleDate);
    }
}
