/*
 * Holds the vehicle tracking reply as Gson decodes it. The top-level object carries a trackingData
 * list, and each TrackingDatum bundles the engine flags, GPS fix, trip state, vehicle parameters,
 * VIN and a map of warning lamps for one entry. Each @SerializedName string is the JSON key that a
 * field is read from, so renaming a Java field is harmless but changing the string stops that
 * value from being filled. Nearly every reading, including coordinates, speeds and temperatures,
 * is kept as a String, so callers parse and check it themselves. Every nested class except
 * WarningLamps is an inner class, tied to an outer instance.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.vehicletracking;

import com.google.gson.annotations.SerializedName;

import com.sollavan.connectedcars.HCILConnectedCars.features.vehicletracking.response.HevTripData;

import java.util.ArrayList;
import java.util.Map;

public class VehicleTrackingResponseModel {

    /**
     * Starts as null and stays null when the reply has no trackingData key, so callers check for
     * null before looping. An empty JSON array instead yields an empty list.
     */
    @SerializedName("trackingData")
    private ArrayList<TrackingDatum> trackingData = null;

    /**
     * Inner class, so building one by hand needs an outer model, as in response.new TripStatus().
     * Both strings stay null when their keys are missing.
     */
    public class TripStatus {

        @SerializedName("tripId")
        private String tripId;
        @SerializedName("tripStatus")
        private String tripStatus;

        public String getTripId() {
            return tripId;
        }

        public void setTripId(String tripId) {
            this.tripId = tripId;
        }

        public String getTripStatus() {
            return tripStatus;
        }

        public void setTripStatus(String tripStatus) {
            this.tripStatus = tripStatus;
        }

    }

    /**
     * One position report with two coordinate pairs, tcu and matched, plus direction, speed,
     * battery voltage and two time strings. All of these are text, so a malformed value only fails
     * where a caller parses it.
     */
    public class GpsData {

        /**
         * Typed Object, so its runtime type follows whatever JSON value arrives, such as a string,
         * a number or a nested object. Callers test the type before casting.
         */
        @SerializedName("matchedAltitude")
        private Object matchedAltitude;
        @SerializedName("matchedLatitude")
        private String matchedLatitude;
        @SerializedName("matchedLongitude")
        private String matchedLongitude;
        @SerializedName("tcuBatteryVoltage")
        private String tcuBatteryVoltage;
        /**
         * Both time values are kept as raw strings. No format is fixed here, so any parsing
         * belongs to the caller.
         */
        @SerializedName("tcuCurrentTime")
        private String tcuCurrentTime;
        @SerializedName("tcuDirection")
        private String tcuDirection;
        /**
         * tcuLatitude and tcuLongitude are separate strings, so a pair can arrive half filled.
         * Each needs its own null check before both are parsed.
         */
        @SerializedName("tcuLatitude")
        private String tcuLatitude;
        @SerializedName("tcuLongitude")
        private String tcuLongitude;
        @SerializedName("tcuServerTimeStamp")
        private String tcuServerTimeStamp;
        /**
         * Speed as text: for example "42.5" gives 42.5 through Double.parseDouble, while a null
         * value throws NullPointerException, so parsing sits behind a check.
         */
        @SerializedName("tcuSpeed")
        private String tcuSpeed;

        public Object getMatchedAltitude() {
            return matchedAltitude;
        }

        public void setMatchedAltitude(Object matchedAltitude) {
            this.matchedAltitude = matchedAltitude;
        }

        public String getMatchedLatitude() {
            return matchedLatitude;
        }

        public void setMatchedLatitude(String matchedLatitude) {
            this.matchedLatitude = matchedLatitude;
        }

        public String getMatchedLongitude() {
            return matchedLongitude;
        }

        public void setMatchedLongitude(String matchedLongitude) {
            this.matchedLongitude = matchedLongitude;
        }

        public String getTcuBatteryVoltage() {
            return tcuBatteryVoltage;
        }

        public void setTcuBatteryVoltage(String tcuBatteryVoltage) {
            this.tcuBatteryVoltage = tcuBatteryVoltage;
        }

        public String getTcuCurrentTime() {
            return tcuCurrentTime;
        }

        public void setTcuCurrentTime(String tcuCurrentTime) {
            this.tcuCurrentTime = tcuCurrentTime;
        }

        public String getTcuDirection() {
            return tcuDirection;
        }

        public void setTcuDirection(String tcuDirection) {
            this.tcuDirection = tcuDirection;
        }

        public String getTcuLatitude() {
            return tcuLatitude;
        }

        public void setTcuLatitude(String tcuLatitude) {
            this.tcuLatitude = tcuLatitude;
        }

        public String getTcuLongitude() {
            return tcuLongitude;
        }

        public void setTcuLongitude(String tcuLongitude) {
            this.tcuLongitude = tcuLongitude;
        }

        public String getTcuServerTimeStamp() {
            return tcuServerTimeStamp;
        }

        public void setTcuServerTimeStamp(String tcuServerTimeStamp) {
            this.tcuServerTimeStamp = tcuServerTimeStamp;
        }

        public String getTcuSpeed() {
            return tcuSpeed;
        }

        public void setTcuSpeed(String tcuSpeed) {
            this.tcuSpeed = tcuSpeed;
        }


    }

    /**
     * Static, unlike its siblings, so it can be built without an outer instance, as in new
     * WarningLamps(status, message, key). It is the value type of TrackingDatum's warningLamps
     * map.
     */
    public static class WarningLamps {


        private String status;

        private String message;

        private String key;

        /**
         * Takes the values in the order status, message, key. Swapping arguments still compiles
         * because all three are Strings, so the order must be checked at each call.
         */
        public WarningLamps(String status, String message, String key) {
            this.status = status;
            this.message = message;
            this.key = key;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    /**
     * Holds meterIndicatorLowFuel and tcuAcc as raw strings. No set of allowed values is enforced
     * here.
     */
    public class EngineMil {

        @SerializedName("meterIndicatorLowFuel")
        private String meterIndicatorLowFuel;
        @SerializedName("tcuAcc")
        private String tcuAcc;

        public String getMeterIndicatorLowFuel() {
            return meterIndicatorLowFuel;
        }

        public void setMeterIndicatorLowFuel(String meterIndicatorLowFuel) {
            this.meterIndicatorLowFuel = meterIndicatorLowFuel;
        }

        public String getTcuAcc() {
            return tcuAcc;
        }

        public void setTcuAcc(String tcuAcc) {
            this.tcuAcc = tcuAcc;
        }


    }

    /**
     * Engine, fuel, compressor, pump and temperature readings for one entry. All are strings
     * except parkingBrake, which is an Object, and the two trip records, which Gson decodes as
     * nested HevTripData objects.
     */
    public class VehicleParameter {


        /**
         * The JSON key starts with a lower-case c, while the getter and setter below spell it
         * CCLamp. Only the annotation string has to match the reply.
         */
        @SerializedName("cCLamp")
        private String cCLamp;
        @SerializedName("distanceToEmpty")
        private String distanceToEmpty;
        @SerializedName("eVDriveReady")
        private String eVDriveReady;
        @SerializedName("ecompOperatingStatus")
        private String ecompOperatingStatus;
        @SerializedName("ecompPower")
        private String ecompPower;
        @SerializedName("ecompRevolutionSpeed")
        private String ecompRevolutionSpeed;
        @SerializedName("ecompTemperatureFailureStatus")
        private String ecompTemperatureFailureStatus;
        @SerializedName("ecompVoltage")
        private String ecompVoltage;
        @SerializedName("ecompVoltageSensorFailure")
        private String ecompVoltageSensorFailure;
        @SerializedName("engineCoolantTemp")
        private String engineCoolantTemp;
        @SerializedName("engineRpm")
        private String engineRpm;
        @SerializedName("ewpAct")
        private String ewpAct;
        @SerializedName("ewpFailStatus")
        private String ewpFailStatus;
        @SerializedName("fuelLevel")
        private String fuelLevel;
        /**
         * fuelLevel and fuelLevelRaw come from separate keys and neither is derived from the other
         * here, so setting one leaves the other unchanged.
         */
        @SerializedName("fuelLevelRaw")
        private String fuelLevelRaw;
        @SerializedName("fuelRatio")
        private String fuelRatio;
        @SerializedName("ignitionOnTime")
        private String ignitionOnTime;
        @SerializedName("odometer")
        private String odometer;
        /**
         * Like matchedAltitude, this is an Object whose runtime type follows the JSON value, so it
         * may be a boolean, a number, a string or null.
         */
        @SerializedName("parkingBrake")
        private Object parkingBrake;
        @SerializedName("tcuIgnitionStatus")
        private String tcuIgnitionStatus;
        /**
         * Read from the JSON key tripA, while the field and its accessors use tripAData. tripB
         * maps to tripBData the same way.
         */
        @SerializedName("tripA")
        private HevTripData tripAData;
        @SerializedName("tripB")
        private HevTripData tripBData;
        @SerializedName("vehicleInteriorTemp")
        private String vehicleInteriorTemp;
        @SerializedName("vehicleSpeed")
        private String vehicleSpeed;

        public String getCCLamp() {
            return cCLamp;
        }

        public void setCCLamp(String cCLamp) {
            this.cCLamp = cCLamp;
        }

        public String getDistanceToEmpty() {
            return distanceToEmpty;
        }

        public void setDistanceToEmpty(String distanceToEmpty) {
            this.distanceToEmpty = distanceToEmpty;
        }

        /**
         * These accessors keep the lower-case e from the field, so callers must use the exact
         * spellings geteVDriveReady and seteVDriveReady.
         */
        public String geteVDriveReady() {
            return eVDriveReady;
        }

        public void seteVDriveReady(String eVDriveReady) {
            this.eVDriveReady = eVDriveReady;
        }

        public String getEcompOperatingStatus() {
            return ecompOperatingStatus;
        }

        public void setEcompOperatingStatus(String ecompOperatingStatus) {
            this.ecompOperatingStatus = ecompOperatingStatus;
        }

        public String getEcompPower() {
            return ecompPower;
        }

        public void setEcompPower(String ecompPower) {
            this.ecompPower = ecompPower;
        }

        public String getEcompRevolutionSpeed() {
            return ecompRevolutionSpeed;
        }

        public void setEcompRevolutionSpeed(String ecompRevolutionSpeed) {
            this.ecompRevolutionSpeed = ecompRevolutionSpeed;
        }

        public String getEcompTemperatureFailureStatus() {
            return ecompTemperatureFailureStatus;
        }

        public void setEcompTemperatureFailureStatus(String ecompTemperatureFailureStatus) {
            this.ecompTemperatureFailureStatus = ecompTemperatureFailureStatus;
        }

        public String getEcompVoltage() {
            return ecompVoltage;
        }

        public void setEcompVoltage(String ecompVoltage) {
            this.ecompVoltage = ecompVoltage;
        }

        public String getEcompVoltageSensorFailure() {
            return ecompVoltageSensorFailure;
        }

        public void setEcompVoltageSensorFailure(String ecompVoltageSensorFailure) {
            this.ecompVoltageSensorFailure = ecompVoltageSensorFailure;
        }

        public String getEngineCoolantTemp() {
            return engineCoolantTemp;
        }

        public void setEngineCoolantTemp(String engineCoolantTemp) {
            this.engineCoolantTemp = engineCoolantTemp;
        }

        public String getEngineRpm() {
            return engineRpm;
        }

        public void setEngineRpm(String engineRpm) {
            this.engineRpm = engineRpm;
        }

        public String getEwpAct() {
            return ewpAct;
        }

        public void setEwpAct(String ewpAct) {
            this.ewpAct = ewpAct;
        }

        public String getEwpFailStatus() {
            return ewpFailStatus;
        }

        public void setEwpFailStatus(String ewpFailStatus) {
            this.ewpFailStatus = ewpFailStatus;
        }

        public String getFuelLevel() {
            return fuelLevel;
        }

        public void setFuelLevel(String fuelLevel) {
            this.fuelLevel = fuelLevel;
        }

        public String getFuelLevelRaw() {
            return fuelLevelRaw;
        }

        public void setFuelLevelRaw(String fuelLevelRaw) {
            this.fuelLevelRaw = fuelLevelRaw;
        }

        public String getFuelRatio() {
            return fuelRatio;
        }

        public void setFuelRatio(String fuelRatio) {
            this.fuelRatio = fuelRatio;
        }

        public String getIgnitionOnTime() {
            return ignitionOnTime;
        }

        public void setIgnitionOnTime(String ignitionOnTime) {
            this.ignitionOnTime = ignitionOnTime;
        }

        public String getOdometer() {
            return odometer;
        }

        public void setOdometer(String odometer) {
            this.odometer = odometer;
        }

        public Object getParkingBrake() {
            return parkingBrake;
        }

        public void setParkingBrake(Object parkingBrake) {
            this.parkingBrake = parkingBrake;
        }

        public String getTcuIgnitionStatus() {
            return tcuIgnitionStatus;
        }

        public void setTcuIgnitionStatus(String tcuIgnitionStatus) {
            this.tcuIgnitionStatus = tcuIgnitionStatus;
        }

        /**
         * Null when the reply has no tripA object, so callers check it before reading trip values.
         */
        public HevTripData getTripAData() {
            return tripAData;
        }

        public void setTripAData(HevTripData tripAData) {
            this.tripAData = tripAData;
        }

        public HevTripData getTripBData() {
            return tripBData;
        }

        public void setTripBData(HevTripData tripBData) {
            this.tripBData = tripBData;
        }

        public String getVehicleInteriorTemp() {
            return vehicleInteriorTemp;
        }

        public void setVehicleInteriorTemp(String vehicleInteriorTemp) {
            this.vehicleInteriorTemp = vehicleInteriorTemp;
        }

        public String getVehicleSpeed() {
            return vehicleSpeed;
        }

        public void setVehicleSpeed(String vehicleSpeed) {
            this.vehicleSpeed = vehicleSpeed;
        }

    }

    /**
     * One element of trackingData. Any of its parts is null when the matching key is absent, so a
     * caller reading into gpsData or vehicleParameter checks each level.
     */
    public class TrackingDatum {

        @SerializedName("engineMil")
        private EngineMil engineMil;
        @SerializedName("gpsData")
        private GpsData gpsData;
        @SerializedName("tripStatus")
        private TripStatus tripStatus;
        @SerializedName("vehicleParameter")
        private VehicleParameter vehicleParameter;
        @SerializedName("vinNumber")
        private String vinNumber;
        /**
         * Decoded from a JSON object whose member names become the map keys and whose values
         * become WarningLamps instances.
         */
        @SerializedName("warningLamps")
        private Map<String, WarningLamps> warningLamps;

        public EngineMil getEngineMil() {
            return engineMil;
        }

        public void setEngineMil(EngineMil engineMil) {
            this.engineMil = engineMil;
        }

        public GpsData getGpsData() {
            return gpsData;
        }

        public void setGpsData(GpsData gpsData) {
            this.gpsData = gpsData;
        }

        public TripStatus getTripStatus() {
            return tripStatus;
        }

        public void setTripStatus(TripStatus tripStatus) {
            this.tripStatus = tripStatus;
        }

        public VehicleParameter getVehicleParameter() {
            return vehicleParameter;
        }

        public void setVehicleParameter(VehicleParameter vehicleParameter) {
            this.vehicleParameter = vehicleParameter;
        }

        public String getVinNumber() {
            return vinNumber;
        }

        public void setVinNumber(String vinNumber) {
            this.vinNumber = vinNumber;
        }

        /**
         * Returns the stored map itself, so edits made by the caller change this entry.
         */
        public Map<String, WarningLamps> getWarningLamps() {
            return warningLamps;
        }

        /**
         * Replaces the whole map rather than merging into it.
         */
        public void setWarningLamps(Map<String, WarningLamps> warningLamps) {
            this.warningLamps = warningLamps;
        }
    }

    /**
     * Returns the stored list, not a copy, so adding or removing items changes this model. The
     * result may be null, as noted on the field.
     */
    public ArrayList<TrackingDatum> getTrackingData() {
        return trackingData;
    }

    /**
     * Replaces the list reference. The previous list is left as it was.
     */
    public void setTrackingData(ArrayList<TrackingDatum> trackingData) {
        this.trackingData = trackingData;
    }

}
