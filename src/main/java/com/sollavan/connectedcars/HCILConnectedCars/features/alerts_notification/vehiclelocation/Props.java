/*
 * Gson model of the flat set of keys that Content holds under props. Each value is held as a
 * String under a camelCase key identical to the Java field name. Gson writes the fields directly
 * by reflection and ignores keys this class does not declare, and absent keys and JSON nulls leave
 * the field null. Because every field is a String, any value meant as a number, time or flag
 * reaches callers as text, and they must parse it themselves.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.vehiclelocation;

import com.google.gson.annotations.SerializedName;

/**
 * Gson needs no explicit constructor here, because it uses the implicit no-argument one before
 * filling the fields.
 */
public class Props {

    /**
     * Gson's String adapter also accepts JSON numbers and booleans and keeps number text as
     * written, so 120 and "120" both arrive as "120", and true arrives as "true".
     */
    @SerializedName("absAct")
    private String absAct;
    @SerializedName("breakCount")
    private String breakCount;
    @SerializedName("engineRpm")
    private String engineRpm;
    /**
     * Time-like values stay in the sender's text form. Converting one needs a parser that matches
     * that form, and a mismatch fails in that parser, not during Gson parsing.
     */
    @SerializedName("fileGenTime")
    private String fileGenTime;
    @SerializedName("fileName")
    private String fileName;
    @SerializedName("fileTriggerDate")
    private String fileTriggerDate;
    /**
     * Decimal text keeps the sender's precision: "0.10" stays "0.10", whereas parsing it to double
     * and back would give "0.1".
     */
    @SerializedName("fuelConsumptionQty")
    private String fuelConsumptionQty;
    @SerializedName("fuelMode")
    private String fuelMode;
    @SerializedName("fuelRatio")
    private String fuelRatio;
    @SerializedName("ignitionOnCycle")
    private String ignitionOnCycle;
    @SerializedName("ignitionOnTime")
    private String ignitionOnTime;
    /**
     * If this holds a number, it is text. Integer.parseInt or Double.parseDouble throws
     * NumberFormatException on a value such as "" or "12,5", so parse it with a guard.
     */
    @SerializedName("odoMeter")
    private String odoMeter;
    /**
     * If these values are compared, string order puts "10" before "9", so numeric values need
     * parsing first.
     */
    @SerializedName("seqId")
    private String seqId;
    /**
     * This key is distinct from tcuAccuracy below. Each field maps only to its exact key, and Gson
     * matches keys case-sensitively.
     */
    @SerializedName("tcuAcc")
    private String tcuAcc;
    @SerializedName("tcuAccuracy")
    private String tcuAccuracy;
    @SerializedName("tcuBatteryVoltage")
    private String tcuBatteryVoltage;
    @SerializedName("tcuCurrentTime")
    private String tcuCurrentTime;
    @SerializedName("tcuDirection")
    private String tcuDirection;
    @SerializedName("tcuIgnitionStatus")
    private String tcuIgnitionStatus;
    /**
     * Coordinates stay text too: Double.parseDouble("12.5") gives 12.5, while a null value makes
     * it throw NullPointerException.
     */
    @SerializedName("tcuLatitude")
    private String tcuLatitude;
    @SerializedName("tcuLongitude")
    private String tcuLongitude;
    @SerializedName("tcuSpeed")
    private String tcuSpeed;
    /**
     * No format is checked for any of the trip keys below, and whatever string the sender uses is
     * stored unchanged.
     */
    @SerializedName("tripEndTime")
    private String tripEndTime;
    @SerializedName("tripResetTime")
    private String tripResetTime;
    @SerializedName("tripStartLat")
    private String tripStartLat;
    @SerializedName("tripStartLong")
    private String tripStartLong;
    @SerializedName("tripStartMeterReading")
    private String tripStartMeterReading;
    @SerializedName("tripStartTime")
    private String tripStartTime;
    /**
     * If this is read as a flag, Boolean.parseBoolean gives true only for "true" in any letter
     * case, so "1" becomes false.
     */
    @SerializedName("tripStatus")
    private String tripStatus;
    @SerializedName("tripSuspended")
    private String tripSuspended;
    @SerializedName("vehicleSpeed")
    private String vehicleSpeed;
    @SerializedName("vsAtcsAct")
    private String vsAtcsAct;

    /**
     * Getters hand back the stored String reference, and a key absent from the JSON yields null,
     * not an empty string.
     */
    public String getAbsAct() {
        return absAct;
    }

    public String getBreakCount() {
        return breakCount;
    }

    public String getEngineRpm() {
        return engineRpm;
    }

    public String getFileGenTime() {
        return fileGenTime;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileTriggerDate() {
        return fileTriggerDate;
    }

    public String getFuelConsumptionQty() {
        return fuelConsumptionQty;
    }

    public String getFuelMode() {
        return fuelMode;
    }

    public String getFuelRatio() {
        return fuelRatio;
    }

    public String getIgnitionOnCycle() {
        return ignitionOnCycle;
    }

    public String getIgnitionOnTime() {
        return ignitionOnTime;
    }

    public String getOdoMeter() {
        return odoMeter;
    }

    public String getSeqId() {
        return seqId;
    }

    public String getTcuAcc() {
        return tcuAcc;
    }

    public String getTcuAccuracy() {
        return tcuAccuracy;
    }

    public String getTcuBatteryVoltage() {
        return tcuBatteryVoltage;
    }

    public String getTcuCurrentTime() {
        return tcuCurrentTime;
    }

    public String getTcuDirection() {
        return tcuDirection;
    }

    public String getTcuIgnitionStatus() {
        return tcuIgnitionStatus;
    }

    public String getTcuLatitude() {
        return tcuLatitude;
    }

    public String getTcuLongitude() {
        return tcuLongitude;
    }

    public String getTcuSpeed() {
        return tcuSpeed;
    }

    public String getTripEndTime() {
        return tripEndTime;
    }

    public String getTripResetTime() {
        return tripResetTime;
    }

    public String getTripStartLat() {
        return tripStartLat;
    }

    public String getTripStartLong() {
        return tripStartLong;
    }

    public String getTripStartMeterReading() {
        return tripStartMeterReading;
    }

    public String getTripStartTime() {
        return tripStartTime;
    }

    public String getTripStatus() {
        return tripStatus;
    }

    public String getTripSuspended() {
        return tripSuspended;
    }

    public String getVehicleSpeed() {
        return vehicleSpeed;
    }

    public String getVsAtcsAct() {
        return vsAtcsAct;
    }

    /**
     * Setters replace the value without checks, and Gson does not call them while parsing.
     */
    public void setAbsAct(String absAct) {
        this.absAct = absAct;
    }

    public void setBreakCount(String breakCount) {
        this.breakCount = breakCount;
    }

    public void setEngineRpm(String engineRpm) {
        this.engineRpm = engineRpm;
    }

    public void setFileGenTime(String fileGenTime) {
        this.fileGenTime = fileGenTime;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileTriggerDate(String fileTriggerDate) {
        this.fileTriggerDate = fileTriggerDate;
    }

    public void setFuelConsumptionQty(String fuelConsumptionQty) {
        this.fuelConsumptionQty = fuelConsumptionQty;
    }

    public void setFuelMode(String fuelMode) {
        this.fuelMode = fuelMode;
    }

    public void setFuelRatio(String fuelRatio) {
        this.fuelRatio = fuelRatio;
    }

    public void setIgnitionOnCycle(String ignitionOnCycle) {
        this.ignitionOnCycle = ignitionOnCycle;
    }

    public void setIgnitionOnTime(String ignitionOnTime) {
        this.ignitionOnTime = ignitionOnTime;
    }

    public void setOdoMeter(String odoMeter) {
        this.odoMeter = odoMeter;
    }

    public void setSeqId(String seqId) {
        this.seqId = seqId;
    }

    public void setTcuAcc(String tcuAcc) {
        this.tcuAcc = tcuAcc;
    }

    public void setTcuAccuracy(String tcuAccuracy) {
        this.tcuAccuracy = tcuAccuracy;
    }

    public void setTcuBatteryVoltage(String tcuBatteryVoltage) {
        this.tcuBatteryVoltage = tcuBatteryVoltage;
    }

    public void setTcuCurrentTime(String tcuCurrentTime) {
        this.tcuCurrentTime = tcuCurrentTime;
    }

    public void setTcuDirection(String tcuDirection) {
        this.tcuDirection = tcuDirection;
    }

    public void setTcuIgnitionStatus(String tcuIgnitionStatus) {
        this.tcuIgnitionStatus = tcuIgnitionStatus;
    }

    /**
     * Setting a coordinate from a number needs a conversion, for example String.valueOf(12.5),
     * which gives "12.5".
     */
    public void setTcuLatitude(String tcuLatitude) {
        this.tcuLatitude = tcuLatitude;
    }

    public void setTcuLongitude(String tcuLongitude) {
        this.tcuLongitude = tcuLongitude;
    }

    public void setTcuSpeed(String tcuSpeed) {
        this.tcuSpeed = tcuSpeed;
    }

    public void setTripEndTime(String tripEndTime) {
        this.tripEndTime = tripEndTime;
    }

    public void setTripResetTime(String tripResetTime) {
        this.tripResetTime = tripResetTime;
    }

    public void setTripStartLat(String tripStartLat) {
        this.tripStartLat = tripStartLat;
    }

    public void setTripStartLong(String tripStartLong) {
        this.tripStartLong = tripStartLong;
    }

    public void setTripStartMeterReading(String tripStartMeterReading) {
        this.tripStartMeterReading = tripStartMeterReading;
    }

    public void setTripStartTime(String tripStartTime) {
        this.tripStartTime = tripStartTime;
    }

    public void setTripStatus(String tripStatus) {
        this.tripStatus = tripStatus;
    }

    public void setTripSuspended(String tripSuspended) {
        this.tripSuspended = tripSuspended;
    }

    public void setVehicleSpeed(String vehicleSpeed) {
        this.vehicleSpeed = vehicleSpeed;
    }

    /**
     * When an instance is serialized with a default Gson, fields left null are omitted from the
     * output, so setting a field to null drops its key.
     */
    public void setVsAtcsAct(String vsAtcsAct) {
        this.vsAtcsAct = vsAtcsAct;
    }
}
