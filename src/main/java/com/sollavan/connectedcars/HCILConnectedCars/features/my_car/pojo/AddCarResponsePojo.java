/*
 * Holds the details returned for a vehicle: identifiers such as VIN, registration and engine
 * number, model data, device and fuel type, dealer, and sale date, all as strings keyed by their
 * @SerializedName names. It is Parcelable so it can be handed between Android components.
 * writeToParcel and the Parcel constructor must use one shared order for the twelve strings, and
 * here that order matches the field declarations.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AddCarResponsePojo implements Parcelable {

    /**
     * Every field is a String, including the sale date, so no parsing or format check happens
     * here. A key absent from the JSON simply leaves its field null.
     */
    @SerializedName("vinNumber")
    private String vinNumber;
    @SerializedName("customerId")
    private String customerId;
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
    @SerializedName("fuelType")
    private String fuelType;
    @SerializedName("dealerCode")
    private String dealerCode;
    @SerializedName("dealerName")
    private String dealerName;
    @SerializedName("vehSaleDate")
    private String vehSaleDate;


    /**
     * Reads the twelve strings by position: the first readString is vinNumber because
     * writeToParcel writes vinNumber first, and so on down to vehSaleDate. A new field needs the
     * same slot in both methods.
     */
    public AddCarResponsePojo(Parcel parcel) {
        this.vinNumber=parcel.readString();
        this.customerId=parcel.readString();
        this.vehRegNumber=parcel.readString();
        this.engineNumber=parcel.readString();
        this.model=parcel.readString();
        this.variant=parcel.readString();
        this.color=parcel.readString();
        this.deviceType=parcel.readString();
        this.fuelType=parcel.readString();
        this.dealerCode=parcel.readString();
        this.dealerName=parcel.readString();
        this.vehSaleDate=parcel.readString();

    }

    /**
     * The unused-warning suppression fits because Parcel reaches this field by reflection under
     * the Parcelable contract rather than through direct code references.
     */
    @SuppressWarnings("unused")
    public static final Creator<AddCarResponsePojo> CREATOR = new Creator<AddCarResponsePojo>() {
        @Override
        public AddCarResponsePojo createFromParcel(Parcel in) {
            return new AddCarResponsePojo(in);
        }

        @Override
        public AddCarResponsePojo[] newArray(int size) {
            return new AddCarResponsePojo[size];
        }
    };


    /**
     * Zero tells the framework the parcel holds no special objects such as file descriptors, which
     * holds because only strings are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null fields are allowed here, since Parcel.writeString accepts null and readString gives
        // it back as null on the other side.
        dest.writeString(vinNumber);
        dest.writeString(customerId);
        dest.writeString(vehRegNumber);
        dest.writeString(engineNumber);
        dest.writeString(model);
        dest.writeString(variant);
        dest.writeString(color);
        dest.writeString(deviceType);
        dest.writeString(fuelType);
        dest.writeString(dealerCode);
        dest.writeString(dealerName);
        dest.writeString(vehSaleDate);

    }




    /**
     * None of the accessors below validate or transform values, so callers must be ready for null
     * from any getter.
     */
    public String getColor() {
        return color;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getDealerCode() {
        return dealerCode;
    }

    public String getDealerName() {
        return dealerName;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getEngineNumber() {
        return engineNumber;
    }

    public String getFuelType() {
        return fuelType;
    }

    public String getModel() {
        return model;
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

    public void setColor(String color) {
        this.color = color;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setEngineNumber(String engineNumber) {
        this.engineNumber = engineNumber;
    }

    public void setFuelType(String fuelType) {
        this.fuelType = fuelType;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setVariant(String variant) {
        this.variant = variant;
    }

    public void setVehRegNumber(String vehRegNumber) {
        this.vehRegNumber = vehRegNumber;
    }

    public void setVehSaleDate(String vehSaleDate) {
        this.vehSaleDate = vehSaleDate;
    }

    public void setVinNumber(String vinNumber) {
        this.vinNumber = vinNumber;
    }
}
