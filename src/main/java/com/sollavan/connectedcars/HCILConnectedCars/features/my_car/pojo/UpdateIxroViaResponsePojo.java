/*
 * Holds one refuelling record (station, city, odometer reading, amount, fill value, fill date and
 * litres), which Gson fills from the annotated JSON keys and Android can pass between components
 * as a Parcelable. The Parcel constructor and writeToParcel must handle the fields in the same
 * sequence: three strings, a flag byte and an int for the amount, two strings, then a flag byte
 * and a float for the litres. The amount and the litres are boxed and may be null. The flag byte
 * preserves that null through a round trip.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UpdateIxroViaResponsePojo implements Parcelable {
    @SerializedName("fuelStation")
    private String fuelStation;


    @SerializedName("fuelStationCity")
    private String fuelStationCity;


    /**
     * The JSON key starts with a capital O, unlike the field name. Gson matches the annotation
     * value exactly, so this key decides what is read and written.
     */
    @SerializedName("OdometerReading")
    private String odometerReading;


    @SerializedName("fuelAmount")
    private Integer fuelAmount;


    @SerializedName("fuelFilled")
    private String fuelFilled;


    @SerializedName("fuelFillDate")
    private String fuelFillDate;


    @SerializedName("litresOfFuel")
    private Float litresOfFuel;

    /**
     * Reads fields in exactly the order writeToParcel writes them. Reordering either side shifts
     * every later read onto the wrong value.
     */
    public UpdateIxroViaResponsePojo(Parcel in) {
        fuelStation = in.readString();
        fuelStationCity = in.readString();
        odometerReading = in.readString();
        // A zero byte means the amount was null when written. Any other value means an int
        // follows. For example, an amount of 500 is written as byte 1 then 500, and is read back
        // as Integer 500.
        if (in.readByte() == 0) {
            fuelAmount = null;
        } else {
            fuelAmount = in.readInt();
        }
        fuelFilled = in.readString();
        fuelFillDate = in.readString();
        if (in.readByte() == 0) {
            litresOfFuel = null;
        } else {
            litresOfFuel = in.readFloat();
        }
    }

    /**
     * Android finds this static field by name to rebuild instances from a Parcel, and to size
     * arrays of them.
     */
    public static final Creator<UpdateIxroViaResponsePojo> CREATOR = new Creator<UpdateIxroViaResponsePojo>() {
        @Override
        public UpdateIxroViaResponsePojo createFromParcel(Parcel in) {
            return new UpdateIxroViaResponsePojo(in);
        }

        @Override
        public UpdateIxroViaResponsePojo[] newArray(int size) {
            return new UpdateIxroViaResponsePojo[size];
        }
    };

    public Integer getFuelAmount() {
        return fuelAmount;
    }

    public String getFuelFillDate() {
        return fuelFillDate;
    }

    public String getFuelFilled() {
        return fuelFilled;
    }

    public String getFuelStation() {
        return fuelStation;
    }

    public String getFuelStationCity() {
        return fuelStationCity;
    }

    public Float getLitresOfFuel() {
        return litresOfFuel;
    }

    public String getOdometerReading() {
        return odometerReading;
    }

    public void setFuelAmount(Integer fuelAmount) {
        this.fuelAmount = fuelAmount;
    }

    public void setFuelFillDate(String fuelFillDate) {
        this.fuelFillDate = fuelFillDate;
    }

    public void setFuelFilled(String fuelFilled) {
        this.fuelFilled = fuelFilled;
    }

    public void setFuelStation(String fuelStation) {
        this.fuelStation = fuelStation;
    }

    public void setFuelStationCity(String fuelStationCity) {
        this.fuelStationCity = fuelStationCity;
    }

    public void setLitresOfFuel(Float litresOfFuel) {
        this.litresOfFuel = litresOfFuel;
    }

    public void setOdometerReading(String odometerReading) {
        this.odometerReading = odometerReading;
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fuelStation);
        dest.writeString(fuelStationCity);
        dest.writeString(odometerReading);
        // writeInt cannot take null, so a flag byte goes first and the int is written only when a
        // value exists.
        if (fuelAmount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(fuelAmount);
        }
        dest.writeString(fuelFilled);
        dest.writeString(fuelFillDate);
        if (litresOfFuel == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(litresOfFuel);
        }
    }
}
