/*
 * Holds fuel and driving figures for one graph entry. Gson fills it from keys that match the field
 * names, and it can pass between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor move the seven values in one fixed sequence (two floats, a string, an int, two
 * doubles, a string) and must stay in step. The numeric fields are primitives, so missing keys
 * give zero, while fuelFillByMonth and month give null.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class IxroViaGraphData implements Parcelable {

    @SerializedName("fuelAmount")
    private float fuelAmount;
    @SerializedName("litresOfFuel")
    private float litresOfFuel;
    @SerializedName("fuelFillByMonth")
    private String fuelFillByMonth;
    @SerializedName("kmsDriven")
    private int kmsDriven;
    @SerializedName("mileage")
    private double mileage;
    @SerializedName("costPerKm")
    private double costPerKm;
    @SerializedName("month")
    private String month;

    /**
     * Reads exactly in writeToParcel's sequence: fuelAmount, litresOfFuel, fuelFillByMonth,
     * kmsDriven, mileage, costPerKm, month. Reordering any read would shift every later value into
     * the wrong field. Parcel.readString returns null where writeString wrote null, so the two
     * string fields keep a null through the round trip.
     */
    public IxroViaGraphData(Parcel in) {
        fuelAmount = in.readFloat();
        litresOfFuel = in.readFloat();
        fuelFillByMonth = in.readString();
        kmsDriven = in.readInt();
        mileage = in.readDouble();
        costPerKm = in.readDouble();
        month = in.readString();
    }

    /**
     * The platform uses this to recreate instances. createFromParcel delegates to the Parcel
     * constructor, and newArray returns an array of nulls of the given size.
     */
    public static final Creator<IxroViaGraphData> CREATOR = new Creator<IxroViaGraphData>() {
        @Override
        public IxroViaGraphData createFromParcel(Parcel in) {
            return new IxroViaGraphData(in);
        }

        @Override
        public IxroViaGraphData[] newArray(int size) {
            return new IxroViaGraphData[size];
        }
    };

    public double getCostPerKm() {
        return costPerKm;
    }

    public float getFuelAmount() {
        return fuelAmount;
    }

    public String getFuelFillByMonth() {
        return fuelFillByMonth;
    }

    public int getKmsDriven() {
        return kmsDriven;
    }

    public float getLitresOfFuel() {
        return litresOfFuel;
    }

    public double getMileage() {
        return mileage;
    }

    public String getMonth() {
        return month;
    }

    public void setCostPerKm(double costPerKm) {
        this.costPerKm = costPerKm;
    }

    public void setFuelAmount(int fuelAmount) {
        this.fuelAmount = fuelAmount;
    }

    public void setFuelFillByMonth(String fuelFillByMonth) {
        this.fuelFillByMonth = fuelFillByMonth;
    }

    public void setKmsDriven(int kmsDriven) {
        this.kmsDriven = kmsDriven;
    }

    public void setLitresOfFuel(int litresOfFuel) {
        this.litresOfFuel = litresOfFuel;
    }

    public void setMileage(double mileage) {
        this.mileage = mileage;
    }

    public void setMonth(String month) {
        this.month = month;
    }


    /**
     * Returns 0 because no field holds a file descriptor or other special object.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(fuelAmount);
        dest.writeFloat(litresOfFuel);
        dest.writeString(fuelFillByMonth);
        dest.writeInt(kmsDriven);
        dest.writeDouble(mileage);
        dest.writeDouble(costPerKm);
        dest.writeString(month);
    }
}
