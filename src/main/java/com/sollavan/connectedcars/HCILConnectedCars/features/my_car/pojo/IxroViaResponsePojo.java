/*
 * Moves a Gson-parsed list of fuel entries between Android components through nested Parcelables.
 * The outer parcel holds only the typed list, so its layout is whatever each IxroVia writes. That
 * inner layout is three presence-flagged numbers followed by eight strings, and IxroVia's Parcel
 * constructor must read it back in the same sequence. Adding or removing an IxroVia field
 * therefore means editing its constructor and writeToParcel together, while the wrapper needs no
 * change.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Parcelable wrapper around the fuel log entries received under "ixroVia". The list starts null
 * and stays null if the JSON has no such key.
 */
public class IxroViaResponsePojo implements Parcelable {
    @SerializedName("ixroVia")
    private List<IxroVia> ixroVia = null;

    /**
     * createTypedArrayList is the read-side counterpart of writeTypedList in writeToParcel. Each
     * entry is rebuilt through IxroVia.CREATOR.
     */
    public IxroViaResponsePojo(Parcel in) {
        ixroVia = in.createTypedArrayList(IxroVia.CREATOR);
    }

    /**
     * The platform uses this to recreate the wrapper. createFromParcel delegates to the Parcel
     * constructor, and newArray returns an array of nulls.
     */
    public static final Creator<IxroViaResponsePojo> CREATOR = new Creator<IxroViaResponsePojo>() {
        @Override
        public IxroViaResponsePojo createFromParcel(Parcel in) {
            return new IxroViaResponsePojo(in);
        }

        @Override
        public IxroViaResponsePojo[] newArray(int size) {
            return new IxroViaResponsePojo[size];
        }
    };

    /**
     * Returns the stored list itself, not a copy, or null if nothing was set and the parsed JSON
     * lacked the key.
     */
    public List<IxroVia> getIxroVia() {
        return ixroVia;
    }

    public void setIxroVia(List<IxroVia> ixroVia) {
        this.ixroVia = ixroVia;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes each entry through IxroVia.writeToParcel. A null list is recorded so that the
        // read side returns null rather than an empty list.
        dest.writeTypedList(ixroVia);
    }

    /**
     * One fuel entry filled by Gson from the keys in its annotations. id, distanceTravelled and
     * ratePerLitre are boxed so they can be null. fuelAmount, mileage, litresOfFuel, fuelFilled
     * and odometerReading are held as strings, so callers must parse them before doing any
     * arithmetic.
     */
    public static class IxroVia implements Parcelable{
        @SerializedName("id")
        private Integer id;
        @SerializedName("distanceTravelled")
        private Integer distanceTravelled;
        @SerializedName("ratePerLitre")
        private Float ratePerLitre;
        @SerializedName("fuelFillDate")
        private String fuelFillDate;
        @SerializedName("fuelStation")
        private String fuelStation;
        @SerializedName("fuelStationCity")
        private String fuelStationCity;
        /**
         * The JSON key begins with an uppercase O while the field begins with a lowercase o. The
         * annotation is what links them, so changing either side without the other stops the value
         * from being parsed.
         */
        @SerializedName("OdometerReading")
        private String odometerReading;
        @SerializedName("fuelAmount")
        private String fuelAmount;
        @SerializedName("fuelFilled")
        private String fuelFilled;
        @SerializedName("mileage")
        private String mileage;
        @SerializedName("litresOfFuel")
        private String litresOfFuel;
        /**
         * isExpand has no SerializedName, so Gson would still match it against a key literally
         * named isExpand. writeToParcel skips it, so an entry rebuilt from a parcel always has it
         * false.
         */
        private boolean isExpand = false;

        /**
         * Mirrors writeToParcel: a flag byte comes before each boxed number, where 0 means null
         * and any other value means a number follows. For example, an entry with id 7,
         * distanceTravelled null and ratePerLitre 95.5 is read as byte 1, int 7, byte 0, byte 1,
         * float 95.5, and then the eight strings.
         */
        public IxroVia(Parcel in) {
            if (in.readByte() == 0) {
                id = null;
            } else {
                id = in.readInt();
            }
            if (in.readByte() == 0) {
                distanceTravelled = null;
            } else {
                distanceTravelled = in.readInt();
            }
            if (in.readByte() == 0) {
                ratePerLitre = null;
            } else {
                ratePerLitre = in.readFloat();
            }
            // The strings start right after the last flag or number and are read in the order they
            // were written. A change in either order would misalign every field that follows.
            fuelFillDate = in.readString();
            fuelStation = in.readString();
            fuelStationCity = in.readString();
            odometerReading = in.readString();
            fuelAmount = in.readString();
            fuelFilled = in.readString();
            mileage = in.readString();
            litresOfFuel = in.readString();
        }

        public static final Creator<IxroVia> CREATOR = new Creator<IxroVia>() {
            @Override
            public IxroVia createFromParcel(Parcel in) {
                return new IxroVia(in);
            }

            @Override
            public IxroVia[] newArray(int size) {
                return new IxroVia[size];
            }
        };

        public boolean isExpand() {
            return isExpand;
        }

        public void setExpand(boolean expand) {
            isExpand = expand;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public Integer getDistanceTravelled() {
            return distanceTravelled;
        }

        public void setDistanceTravelled(Integer distanceTravelled) {
            this.distanceTravelled = distanceTravelled;
        }

        public Float getRatePerLitre() {
            return ratePerLitre;
        }

        public void setRatePerLitre(Float ratePerLitre) {
            this.ratePerLitre = ratePerLitre;
        }

        public String getFuelFillDate() {
            return fuelFillDate;
        }

        public void setFuelFillDate(String fuelFillDate) {
            this.fuelFillDate = fuelFillDate;
        }

        public String getFuelStation() {
            return fuelStation;
        }

        public void setFuelStation(String fuelStation) {
            this.fuelStation = fuelStation;
        }

        public String getFuelStationCity() {
            return fuelStationCity;
        }

        public void setFuelStationCity(String fuelStationCity) {
            this.fuelStationCity = fuelStationCity;
        }

        public String getOdometerReading() {
            return odometerReading;
        }

        public void setOdometerReading(String odometerReading) {
            this.odometerReading = odometerReading;
        }

        public String getFuelAmount() {
            return fuelAmount;
        }

        public void setFuelAmount(String fuelAmount) {
            this.fuelAmount = fuelAmount;
        }

        public String getFuelFilled() {
            return fuelFilled;
        }

        public void setFuelFilled(String fuelFilled) {
            this.fuelFilled = fuelFilled;
        }

        public String getMileage() {
            return mileage;
        }

        public void setMileage(String mileage) {
            this.mileage = mileage;
        }

        public String getLitresOfFuel() {
            return litresOfFuel;
        }

        public void setLitresOfFuel(String litresOfFuel) {
            this.litresOfFuel = litresOfFuel;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Each boxed number needs a flag byte because writeInt and writeFloat take primitives
            // and cannot express null. Passing a null Integer or Float to them would throw on
            // unboxing.
            if (id == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(id);
            }
            if (distanceTravelled == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(distanceTravelled);
            }
            if (ratePerLitre == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeFloat(ratePerLitre);
            }
            // The strings need no flag because writeString records a null itself and readString
            // returns it as null.
            dest.writeString(fuelFillDate);
            dest.writeString(fuelStation);
            dest.writeString(fuelStationCity);
            dest.writeString(odometerReading);
            dest.writeString(fuelAmount);
            dest.writeString(fuelFilled);
            dest.writeString(mileage);
            dest.writeString(litresOfFuel);
        }
    }
}
