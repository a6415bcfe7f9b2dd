/*
 * Holds a cost breakdown that Gson reads from a "calculatedCost" JSON object, with paired
 * Synthetic and Synthetic2 figures for engine oil, parts total and final output. It passes the
 * breakdown between Android components as a Parcelable. The outer object writes the inner
 * CalculatedCost with writeParcelable and rebuilds it with readParcelable, which finds the nested
 * CREATOR. Inside, the Parcel format holds only Integer fields, each a presence byte optionally
 * followed by an int, in one fixed order shared by the Parcel constructor and writeToParcel.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.service.service_calculator.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CalculatedCostPojo implements Parcelable{

    /**
     * Null when the JSON lacks the key. Unlike the mineral variant, it also has a setter, and a
     * null value parcels and unparcels as null.
     */
    @SerializedName("calculatedCost")
    private CalculatedCost calculatedCost;

    public CalculatedCostPojo(Parcel in) {
        // readParcelable resolves the class name that writeToParcel recorded through this class's
        // loader, then calls CalculatedCost.CREATOR.
        calculatedCost = in.readParcelable(CalculatedCostPojo.class.getClassLoader());
    }

    /**
     * Creator the framework finds by its required CREATOR name when this object is read back from
     * a Parcel.
     */
    public static final Creator<CalculatedCostPojo> CREATOR = new Creator<CalculatedCostPojo>() {
        @Override
        public CalculatedCostPojo createFromParcel(Parcel in) {
            return new CalculatedCostPojo(in);
        }

        @Override
        public CalculatedCostPojo[] newArray(int size) {
            return new CalculatedCostPojo[size];
        }
    };

    public CalculatedCost getCalculatedCost() {
        // Returns the held instance itself, so edits through its setters change what this object
        // later writes.
        return calculatedCost;
    }

    public void setCalculatedCost(CalculatedCost calculatedCost) {
        this.calculatedCost = calculatedCost;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags are forwarded unchanged to the inner writeToParcel.
        dest.writeParcelable(calculatedCost,flags);
    }

    public static class CalculatedCost implements Parcelable{

        @SerializedName("engineOilSynthetic")
        private Integer engineOilSynthetic;

        /**
         * Each numbered 2 field is its own JSON key and is parcelled right after its unnumbered
         * partner.
         */
        @SerializedName("engineOilSynthetic2")
        private Integer engineOilSynthetic2;

        @SerializedName("drainWasher")
        private Integer drainWasher;

        @SerializedName("eOFilter")
        public Integer eOFilter;

        /**
         * Typed as Object, so Gson keeps whatever JSON value arrives: a string stays a String, a
         * number becomes a Double and an object becomes a map. Callers must check the type before
         * casting.
         */
        @SerializedName("airFilter")
        private Object airFilter;

        @SerializedName("pollenFilter")
        private Integer pollenFilter;

        @SerializedName("fuelFilter")
        private Object fuelFilter;

        @SerializedName("sparkPlug")
        private Object sparkPlug;

        @SerializedName("brakeFluid")
        private Object brakeFluid;

        @SerializedName("transmissionFluid")
        private Object transmissionFluid;

        @SerializedName("engineCoolant")
        private Object engineCoolant;


        /**
         * These totals are Integer, so Gson rejects a non-integer JSON number such as 12.5 for
         * them or for their 2 partners.
         */
        @SerializedName("totalPartsSynthetic")
        private Integer totalPartsSynthetic;

        @SerializedName("totalPartsSynthetic2")
        private Integer totalPartsSynthetic2;

        @SerializedName("labour")
        private Integer labour;

        @SerializedName("finalOutputSynthetic")
        private Integer finalOutputSynthetic;

        @SerializedName("finalOutputSynthetic2")
        private Integer finalOutputSynthetic2;

        /**
         * Reads nine presence-byte-plus-int pairs in the order engineOilSynthetic,
         * engineOilSynthetic2, drainWasher, eOFilter, pollenFilter, totalPartsSynthetic,
         * totalPartsSynthetic2, finalOutputSynthetic, finalOutputSynthetic2, matching
         * writeToParcel exactly. A 0 byte yields null and skips the int.
         */
        public CalculatedCost(Parcel in) {
            if (in.readByte() == 0) {
                engineOilSynthetic = null;
            } else {
                engineOilSynthetic = in.readInt();
            }
            // Order matters here: reading these two pairs the other way round would silently swap
            // engineOilSynthetic and engineOilSynthetic2.
            if (in.readByte() == 0) {
                engineOilSynthetic2 = null;
            } else {
                engineOilSynthetic2 = in.readInt();
            }
            if (in.readByte() == 0) {
                drainWasher = null;
            } else {
                drainWasher = in.readInt();
            }
            if (in.readByte() == 0) {
                eOFilter = null;
            } else {
                eOFilter = in.readInt();
            }
            if (in.readByte() == 0) {
                pollenFilter = null;
            } else {
                pollenFilter = in.readInt();
            }
            if (in.readByte() == 0) {
                totalPartsSynthetic = null;
            } else {
                totalPartsSynthetic = in.readInt();
            }
            if (in.readByte() == 0) {
                totalPartsSynthetic2 = null;
            } else {
                totalPartsSynthetic2 = in.readInt();
            }
            if (in.readByte() == 0) {
                finalOutputSynthetic = null;
            } else {
                finalOutputSynthetic = in.readInt();
            }
            if (in.readByte() == 0) {
                finalOutputSynthetic2 = null;
            } else {
                finalOutputSynthetic2 = in.readInt();
            }
        }

        /**
         * Getters return the fields directly. Boxed Integers may be null, so unboxing one into an
         * int throws when its key was absent.
         */
        public Integer getDrainWasher() {
            return drainWasher;
        }

        public Integer getEngineOilSynthetic() {
            return engineOilSynthetic;
        }

        public Object getAirFilter() {
            return airFilter;
        }

        public Object getFuelFilter() {
            return fuelFilter;
        }

        public Object getSparkPlug() {
            return sparkPlug;
        }

        public Object getBrakeFluid() {
            return brakeFluid;
        }

        public Object getTransmissionFluid() {
            return transmissionFluid;
        }

        public Object getEngineCoolant() {
            return engineCoolant;
        }

        public Integer getPollenFilter() {
            return pollenFilter;
        }

        public Integer getLabour() {
            return labour;
        }

        public Integer getTotalPartsSynthetic() {
            return totalPartsSynthetic;
        }

        public Integer getFinalOutputSynthetic() {
            return finalOutputSynthetic;
        }

        /**
         * Reads the same field as the public eOFilter, which Gson fills from the eOFilter key.
         */
        public Integer getEOFilter() {
            return eOFilter;
        }

        public Integer getEngineOilSynthetic2() {
            return engineOilSynthetic2;
        }

        public Integer getFinalOutputSynthetic2() {
            return finalOutputSynthetic2;
        }

        public Integer getTotalPartsSynthetic2() {
            return totalPartsSynthetic2;
        }

        /**
         * Object-typed setters accept any value, matching what Gson may place there.
         */
        public void setAirFilter(Object airFilter) {
            this.airFilter = airFilter;
        }

        public void setBrakeFluid(Object brakeFluid) {
            this.brakeFluid = brakeFluid;
        }

        public void setEngineOilSynthetic2(Integer engineOilSynthetic2) {
            this.engineOilSynthetic2 = engineOilSynthetic2;
        }

        public void setFinalOutputSynthetic2(Integer finalOutputSynthetic2) {
            this.finalOutputSynthetic2 = finalOutputSynthetic2;
        }

        public void setDrainWasher(Integer drainWasher) {
            this.drainWasher = drainWasher;
        }

        /**
         * Used by the outer readParcelable after it resolves this nested class by name.
         */
        public static final Creator<CalculatedCost> CREATOR = new Creator<CalculatedCost>() {
            @Override
            public CalculatedCost createFromParcel(Parcel in) {
                return new CalculatedCost(in);
            }

            @Override
            public CalculatedCost[] newArray(int size) {
                return new CalculatedCost[size];
            }
        };

        public void setEngineOilSynthetic(Integer engineOilSynthetic) {
            this.engineOilSynthetic = engineOilSynthetic;
        }

        public void setEOFilter(Integer eOFilter) {
            this.eOFilter = eOFilter;
        }

        public void setFuelFilter(Object fuelFilter) {
            this.fuelFilter = fuelFilter;
        }

        public void setSparkPlug(Object sparkPlug) {
            this.sparkPlug = sparkPlug;
        }

        public void setTransmissionFluid(Object transmissionFluid) {
            this.transmissionFluid = transmissionFluid;
        }

        public void setEngineCoolant(Object engineCoolant) {
            this.engineCoolant = engineCoolant;
        }

        public void setPollenFilter(Integer pollenFilter) {
            this.pollenFilter = pollenFilter;
        }

        public void setTotalPartsSynthetic(Integer totalPartsSynthetic) {
            this.totalPartsSynthetic = totalPartsSynthetic;
        }

        public void setTotalPartsSynthetic2(Integer totalPartsSynthetic2) {
            this.totalPartsSynthetic2 = totalPartsSynthetic2;
        }

        public void setLabour(Integer labour) {
            this.labour = labour;
        }

        public void setFinalOutputSynthetic(Integer finalOutputSynthetic) {
            this.finalOutputSynthetic = finalOutputSynthetic;
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so 0 is returned.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes 0 for null, or 1 then the value. An engineOilSynthetic of 1200 becomes 1,
            // 1200, and a null engineOilSynthetic2 becomes a lone 0; the constructor turns these
            // back into 1200 and null.
            if (engineOilSynthetic == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(engineOilSynthetic);
            }
            if (engineOilSynthetic2 == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(engineOilSynthetic2);
            }
            if (drainWasher == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(drainWasher);
            }
            if (eOFilter == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(eOFilter);
            }
            // pollenFilter follows eOFilter directly, as it does in the constructor.
            if (pollenFilter == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(pollenFilter);
            }
            if (totalPartsSynthetic == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(totalPartsSynthetic);
            }
            if (totalPartsSynthetic2 == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(totalPartsSynthetic2);
            }
            if (finalOutputSynthetic == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(finalOutputSynthetic);
            }
            // Last value written; anything appended after it must also be read last in the
            // constructor.
            if (finalOutputSynthetic2 == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(finalOutputSynthetic2);
            }
        }
    }
}
