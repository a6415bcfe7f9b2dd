/*
 * Wraps a cost breakdown that Gson reads from a "calculatedCost" JSON object and lets it travel
 * between Android components as a Parcelable. The outer object writes the inner CalculatedCost
 * with writeParcelable, which records its class and then calls its writeToParcel. The Parcel
 * constructor reverses this through readParcelable and the inner CREATOR. Inside, each Integer
 * field is sent as a presence byte plus an int and each String through writeString, in one fixed
 * order that the inner constructor must read back exactly.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.service.service_calculator.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CalculatedCostMineralPojo implements Parcelable{

    /**
     * Null when the JSON lacks the key. It has no setter, so only Gson or a Parcel fills it, and a
     * null value parcels and unparcels as null.
     */
    @SerializedName("calculatedCost")
    private CalculatedCost calculatedCost=null;

    public CalculatedCostMineralPojo(Parcel in) {
        // readParcelable uses the given class loader to look up the class name that writeToParcel
        // recorded, then calls that class's CREATOR.
        calculatedCost = in.readParcelable(CalculatedCostPojo.class.getClassLoader());
    }

    /**
     * Creator the Android framework looks up by its required CREATOR name when this type is read
     * back from a Parcel.
     */
    public static final Creator<CalculatedCostMineralPojo> CREATOR = new Creator<CalculatedCostMineralPojo>() {
        @Override
        public CalculatedCostMineralPojo createFromParcel(Parcel in) {
            return new CalculatedCostMineralPojo(in);
        }

        @Override
        public CalculatedCostMineralPojo[] newArray(int size) {
            return new CalculatedCostMineralPojo[size];
        }
    };

    /**
     * Returns the held instance itself, not a copy, so edits through its setters change this
     * object.
     */
    public CalculatedCost getCalculatedCost() {
        return calculatedCost;
    }

    /**
     * No file descriptors are carried, so describeContents reports 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(calculatedCost,flags);
    }

    public static class CalculatedCost implements Parcelable{

        /**
         * The Java names keep the Synthetic spelling while the JSON keys say Mineral, so
         * getEngineOilSynthetic returns the engineOilMineral value; the same holds for
         * totalPartsSynthetic and finalOutputSynthetic.
         */
        @SerializedName("engineOilMineral")
        private Integer engineOilSynthetic=null;

        @SerializedName("drainWasher")
        private Integer drainWasher=null;

        @SerializedName("eOFilter")
        public Integer eOFilter=null;

        /**
         * The filter, plug and fluid entries are Strings, so Gson stores them as text, and they
         * are parcelled with writeString, which handles null without a presence byte.
         */
        @SerializedName("airFilter")
        private String airFilter=null;

        @SerializedName("pollenFilter")
        private Integer pollenFilter=null;

        @SerializedName("fuelFilter")
        private String fuelFilter=null;

        @SerializedName("sparkPlug")
        private String sparkPlug=null;

        @SerializedName("brakeFluid")
        private String brakeFluid=null;

        @SerializedName("transmissionFluid")
        private String transmissionFluid=null;

        @SerializedName("engineCoolant")
        private String engineCoolant=null;

        @SerializedName("totalPartsMineral")
        private Integer totalPartsSynthetic=null;

        @SerializedName("labour")
        private Integer labour=null;

        @SerializedName("finalOutputMineral")
        private Integer finalOutputSynthetic=null;

        /**
         * Reads the fields in exactly the order writeToParcel wrote them. For each Integer, a 0
         * byte means null and any other byte is followed by the int, so a flag of 1 then 450 gives
         * 450. A new field must be added at the same position in both methods, or every later
         * value is read from the wrong place.
         */
        public CalculatedCost(Parcel in) {
            if (in.readByte() == 0) {
                engineOilSynthetic = null;
            } else {
                engineOilSynthetic = in.readInt();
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
            airFilter = in.readString();
            if (in.readByte() == 0) {
                pollenFilter = null;
            } else {
                pollenFilter = in.readInt();
            }
            fuelFilter = in.readString();
            sparkPlug = in.readString();
            brakeFluid = in.readString();
            transmissionFluid = in.readString();
            engineCoolant = in.readString();
            if (in.readByte() == 0) {
                totalPartsSynthetic = null;
            } else {
                totalPartsSynthetic = in.readInt();
            }
            // labour carries a null flag like the other Integer fields, to match writeToParcel.
            if (in.readByte() == 0) {
                labour = null;
            } else {
                labour = in.readInt();
            }
            if (in.readByte() == 0) {
                finalOutputSynthetic = null;
            } else {
                finalOutputSynthetic = in.readInt();
            }
        }

        public Integer getDrainWasher() {
            return drainWasher;
        }

        public Integer getEngineOilSynthetic() {
            return engineOilSynthetic;
        }

        public Integer geteOFilter() {
            return eOFilter;
        }

        public String getAirFilter() {
            return airFilter;
        }

        public String getFuelFilter() {
            return fuelFilter;
        }

        public String getSparkPlug() {
            return sparkPlug;
        }

        public String getBrakeFluid() {
            return brakeFluid;
        }

        public String getTransmissionFluid() {
            return transmissionFluid;
        }

        public String getEngineCoolant() {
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
         * Every field has a setter, so callers may edit the parsed breakdown before parcelling,
         * and the next writeToParcel sends the edited values.
         */
        public void setLabour(Integer labour) {
            this.labour = labour;
        }

        public void setDrainWasher(Integer drainWasher) {
            this.drainWasher = drainWasher;
        }

        /**
         * Used by the outer readParcelable once it has resolved this nested class from the
         * recorded name.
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

        public void seteOFilter(Integer eOFilter) {
            this.eOFilter = eOFilter;
        }

        public void setAirFilter(String airFilter) {
            this.airFilter = airFilter;
        }

        public void setFuelFilter(String fuelFilter) {
            this.fuelFilter = fuelFilter;
        }

        public void setSparkPlug(String sparkPlug) {
            this.sparkPlug = sparkPlug;
        }

        public void setBrakeFluid(String brakeFluid) {
            this.brakeFluid = brakeFluid;
        }

        public void setTransmissionFluid(String transmissionFluid) {
            this.transmissionFluid = transmissionFluid;
        }

        public void setEngineCoolant(String engineCoolant) {
            this.engineCoolant = engineCoolant;
        }

        public void setPollenFilter(Integer pollenFilter) {
            this.pollenFilter = pollenFilter;
        }

        public void setTotalPartsSynthetic(Integer totalPartsSynthetic) {
            this.totalPartsSynthetic = totalPartsSynthetic;
        }

        public void setFinalOutputSynthetic(Integer finalOutputSynthetic) {
            this.finalOutputSynthetic = finalOutputSynthetic;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Presence byte first: 0 alone for null, or 1 followed by the value; drainWasher 250
            // writes 1 then 250, and a null drainWasher writes only 0.
            if (engineOilSynthetic == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(engineOilSynthetic);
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
            dest.writeString(airFilter);
            if (pollenFilter == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(pollenFilter);
            }
            // The five Strings go out back to back as fuelFilter, sparkPlug, brakeFluid,
            // transmissionFluid, engineCoolant, and the constructor reads them in the same
            // sequence.
            dest.writeString(fuelFilter);
            dest.writeString(sparkPlug);
            dest.writeString(brakeFluid);
            dest.writeString(transmissionFluid);
            dest.writeString(engineCoolant);
            if (totalPartsSynthetic == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(totalPartsSynthetic);
            }
            if (labour == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(labour);
            }
            if (finalOutputSynthetic == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(finalOutputSynthetic);
            }
        }
    }
    }
