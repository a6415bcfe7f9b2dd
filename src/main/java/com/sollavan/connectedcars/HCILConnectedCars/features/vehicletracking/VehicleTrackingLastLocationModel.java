/*
 * Holds one vehicle's most recent reported state as parsed from JSON by Gson. Each @SerializedName
 * key on the top-level object maps to a field, and four nested objects carry the GPS fix,
 * engine-lamp flags, sensor readings and trip progress. Gson fills the fields reflectively, so the
 * getters and setters are only a Java-side view of the parsed data and share no other state. The
 * nested classes are inner (non-static) classes, so Java code that constructs one directly needs
 * an enclosing instance, as in model.new GpsData(). Keys absent from the JSON leave their field
 * null.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.vehicletracking;

import com.google.gson.annotations.SerializedName;

/**
 * Gson skips JSON keys that have no field declared here. A section field stays null when its key
 * is missing or set to null, so callers check getGpsData() and the other section getters before
 * reading nested values.
 */
public class VehicleTrackingLastLocationModel {

    @SerializedName("gpsData")
    private GpsData gpsData;

    @SerializedName("vehicleParameter")
    private VehicleParameter vehicleParameter;

    @SerializedName("tripStatus")
    private TripStatus tripStatus;

    /**
     * Gson stores JSON numbers and booleans in String fields like this one as their text, so 12345
     * becomes "12345" and true becomes "true". An object or array value makes parsing fail with a
     * JsonSyntaxException. The same holds for every String field in this file.
     */
    @SerializedName("vinNumber")
    private String vinNumber;

    @SerializedName("engineMil")
    private EngineMil engineMil;


    /**
     * Returns the held object itself, so changes made through its setters are seen by every holder
     * of this model.
     */
    public EngineMil getEngineMil() {
        return engineMil;
    }

    public GpsData getGpsData() {
        return gpsData;
    }

    public TripStatus getTripStatus() {
        return tripStatus;
    }

    public VehicleParameter getVehicleParameter() {
        return vehicleParameter;
    }

    public String getVinNumber() {
        return vinNumber;
    }

    public void setEngineMil(EngineMil engineMil) {
        this.engineMil = engineMil;
    }

    public void setGpsData(GpsData gpsData) {
        this.gpsData = gpsData;
    }

    public void setTripStatus(TripStatus tripStatus) {
        this.tripStatus = tripStatus;
    }

    public void setVehicleParameter(VehicleParameter vehicleParameter) {
        this.vehicleParameter = vehicleParameter;
    }

    public void setVinNumber(String vinNumber) {
        this.vinNumber = vinNumber;
    }


    /**
     * This is a separate type from VehicleTrackingModel.Result.GpsData despite the shared name and
     * keys. An instance of one cannot be passed where the other is expected; values must be copied
     * field by field.
     */
    public class GpsData {

        /**
         * Coordinates come in two pairs, matched* and tcu*, and each value is parsed on its own.
         * They stay text, so map code must convert them: Double.parseDouble("28.6") gives 28.6, a
         * null value throws NullPointerException and an empty one throws NumberFormatException.
         */
        @SerializedName("matchedLongitude")
        private String matchedLongitude;

        @SerializedName("tcuBatteryVoltage")
        private String tcuBatteryVoltage;

        @SerializedName("tcuDirection")
        private String tcuDirection;

        /**
         * Typed Object, so Gson picks the Java type from the JSON token. A number such as 215
         * arrives as the Double 215.0, a string stays a String, an object becomes a map and an
         * array becomes a list. Readers need an instanceof check before casting.
         */
        @SerializedName("matchedAltitude")
        private Object matchedAltitude;

        /**
         * Kept as raw text; nothing here imposes a format, so any date parsing happens in the
         * caller.
         */
        @SerializedName("tcuServerTimeStamp")
        private String tcuServerTimeStamp;

        @SerializedName("matchedLatitude")
        private String matchedLatitude;

        @SerializedName("tcuCurrentTime")
        private String tcuCurrentTime;

        @SerializedName("tcuSpeed")
        private String tcuSpeed;

        @SerializedName("tcuLatitude")
        private String tcuLatitude;

        @SerializedName("tcuLongitude")
        private String tcuLongitude;

        /**
         * Returns whatever runtime type Gson chose for this key, or null.
         */
        public Object getMatchedAltitude() {
            return matchedAltitude;
        }

        public String getMatchedLatitude() {
            return matchedLatitude;
        }

        public String getMatchedLongitude() {
            return matchedLongitude;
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

        public String getTcuLatitude() {
            return tcuLatitude;
        }

        public String getTcuLongitude() {
            return tcuLongitude;
        }

        public String getTcuServerTimeStamp() {
            return tcuServerTimeStamp;
        }

        public String getTcuSpeed() {
            return tcuSpeed;
        }

        public void setMatchedAltitude(Object matchedAltitude) {
            this.matchedAltitude = matchedAltitude;
        }

        public void setMatchedLatitude(String matchedLatitude) {
            this.matchedLatitude = matchedLatitude;
        }

        public void setMatchedLongitude(String matchedLongitude) {
            this.matchedLongitude = matchedLongitude;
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

        public void setTcuLatitude(String tcuLatitude) {
            this.tcuLatitude = tcuLatitude;
        }

        public void setTcuLongitude(String tcuLongitude) {
            this.tcuLongitude = tcuLongitude;
        }

        public void setTcuServerTimeStamp(String tcuServerTimeStamp) {
            this.tcuServerTimeStamp = tcuServerTimeStamp;
        }

        public void setTcuSpeed(String tcuSpeed) {
            this.tcuSpeed = tcuSpeed;
        }
    }

    /**
     * Holds only two status flags as text. The list model's EngineMil reads more keys under the
     * same engineMil name.
     */
    public class EngineMil {

        @SerializedName("tcuAcc")
        private String tcuAcc;

        @SerializedName("meterIndicatorLowFuel")
        private String meterIndicatorLowFuel;

        public String getMeterIndicatorLowFuel() {
            return meterIndicatorLowFuel;
        }

        public String getTcuAcc() {
            return tcuAcc;
        }

        public void setMeterIndicatorLowFuel(String meterIndicatorLowFuel) {
            this.meterIndicatorLowFuel = meterIndicatorLowFuel;
        }

        public void setTcuAcc(String tcuAcc) {
            this.tcuAcc = tcuAcc;
        }

    }


    /**
     * Sensor readings, all kept as text except cCLamp and parkingBrake. Those two are Object and
     * follow the same token-dependent typing as matchedAltitude.
     */
    public class VehicleParameter {

        @SerializedName("fuelLevel")
        private String fuelLevel;

        @SerializedName("engineRpm")
        private String engineRpm;

        @SerializedName("odometer")
        private String odometer;

        @SerializedName("vehicleSpeed")
        private String vehicleSpeed;

        /**
         * Gson matches keys case-sensitively, so the JSON must spell this key exactly cCLamp. The
         * getter is named getCCLamp.
         */
        @SerializedName("cCLamp")
        private Object cCLamp;

        /**
         * Object here but String in VehicleTrackingModel's VehicleParameter. A JSON true therefore
         * arrives as Boolean.TRUE in this model and as the text "true" in the other.
         */
        @SerializedName("parkingBrake")
        private Object parkingBrake;

        @SerializedName("vehicleInteriorTemp")
        private String vehicleInteriorTemp;

        @SerializedName("engineCoolantTemp")
        private String engineCoolantTemp;

        /**
         * Parsed separately from fuelLevel; neither value is derived from the other in this class.
         */
        @SerializedName("fuelLevelRaw")
        private String fuelLevelRaw;

        @SerializedName("ignitionOnTime")
        private String ignitionOnTime;

        @SerializedName("distanceToEmpty")
        private String distanceToEmpty;

        /**
         * In this model tcuIgnitionStatus is read under vehicleParameter. The list model reads it
         * under tripStatus instead.
         */
        @SerializedName("tcuIgnitionStatus")
        private String tcuIgnitionStatus;

        @SerializedName("fuelRatio")
        private String fuelRatio;

        public Object getCCLamp() {
            return cCLamp;
        }

        public String getDistanceToEmpty() {
            return distanceToEmpty;
        }

        public String getEngineCoolantTemp() {
            return engineCoolantTemp;
        }

        public String getEngineRpm() {
            return engineRpm;
        }

        public String getFuelLevel() {
            return fuelLevel;
        }

        public String getFuelLevelRaw() {
            return fuelLevelRaw;
        }

        public String getFuelRatio() {
            return fuelRatio;
        }

        public String getIgnitionOnTime() {
            return ignitionOnTime;
        }

        public String getOdometer() {
            return odometer;
        }

        public Object getParkingBrake() {
            return parkingBrake;
        }

        public String getTcuIgnitionStatus() {
            return tcuIgnitionStatus;
        }

        public String getVehicleInteriorTemp() {
            return vehicleInteriorTemp;
        }

        public String getVehicleSpeed() {
            return vehicleSpeed;
        }

        public void setCCLamp(Object cCLamp) {
            this.cCLamp = cCLamp;
        }

        public void setDistanceToEmpty(String distanceToEmpty) {
            this.distanceToEmpty = distanceToEmpty;
        }

        public void setEngineCoolantTemp(String engineCoolantTemp) {
            this.engineCoolantTemp = engineCoolantTemp;
        }

        public void setEngineRpm(String engineRpm) {
            this.engineRpm = engineRpm;
        }

        public void setFuelLevel(String fuelLevel) {
            this.fuelLevel = fuelLevel;
        }

        public void setFuelLevelRaw(String fuelLevelRaw) {
            this.fuelLevelRaw = fuelLevelRaw;
        }

        public void setFuelRatio(String fuelRatio) {
            this.fuelRatio = fuelRatio;
        }

        public void setIgnitionOnTime(String ignitionOnTime) {
            this.ignitionOnTime = ignitionOnTime;
        }

        public void setOdometer(String odometer) {
            this.odometer = odometer;
        }

        public void setParkingBrake(Object parkingBrake) {
            this.parkingBrake = parkingBrake;
        }

        public void setTcuIgnitionStatus(String tcuIgnitionStatus) {
            this.tcuIgnitionStatus = tcuIgnitionStatus;
        }

        public void setVehicleInteriorTemp(String vehicleInteriorTemp) {
            this.vehicleInteriorTemp = vehicleInteriorTemp;
        }

        public void setVehicleSpeed(String vehicleSpeed) {
            this.vehicleSpeed = vehicleSpeed;
        }

    }


    /**
     * Start coordinates are String while end coordinates are Object. An end point sent as JSON
     * numbers comes back as Double values, and one sent as strings comes back as String values.
     */
    public class TripStatus {

        @SerializedName("distanceTravelled")
        private String distanceTravelled;

        @SerializedName("tripStartTime")
        private String tripStartTime;

        @SerializedName("tripId")
        private String tripId;

        @SerializedName("tripEndLon")
        private Object tripEndLon;

        /**
         * Shares its name with the outer class's tripStatus field but is read inside that object,
         * so the JSON nests it as tripStatus.tripStatus.
         */
        @SerializedName("tripStatus")
        private String tripStatus;

        @SerializedName("tripEndLat")
        private Object tripEndLat;

        @SerializedName("tripEndTime")
        private String tripEndTime;

        @SerializedName("tripStartLat")
        private String tripStartLat;

        @SerializedName("tripStartLon")
        private String tripStartLon;

        public String getDistanceTravelled() {
            return distanceTravelled;
        }

        /**
         * Check the type before casting: a Double held here casts to Double but throws
         * ClassCastException if cast to String.
         */
        public Object getTripEndLat() {
            return tripEndLat;
        }

        public Object getTripEndLon() {
            return tripEndLon;
        }

        public String getTripEndTime() {
            return tripEndTime;
        }

        public String getTripId() {
            return tripId;
        }

        public String getTripStartLat() {
            return tripStartLat;
        }

        public String getTripStartLon() {
            return tripStartLon;
        }

        public String getTripStartTime() {
            return tripStartTime;
        }

        public String getTripStatus() {
            return tripStatus;
        }

        public void setDistanceTravelled(String distanceTravelled) {
            this.distanceTravelled = distanceTravelled;
        }

        public void setTripEndLat(Object tripEndLat) {
            this.tripEndLat = tripEndLat;
        }

        public void setTripEndLon(Object tripEndLon) {
            this.tripEndLon = tripEndLon;
        }

        public void setTripEndTime(String tripEndTime) {
            this.tripEndTime = tripEndTime;
        }

        public void setTripId(String tripId) {
            this.tripId = tripId;
        }

        public void setTripStartLat(String tripStartLat) {
            this.tripStartLat = tripStartLat;
        }

        public void setTripStartLon(String tripStartLon) {
            this.tripStartLon = tripStartLon;
        }

        public void setTripStartTime(String tripStartTime) {
            this.tripStartTime = tripStartTime;
        }

        public void setTripStatus(String tripStatus) {
            this.tripStatus = tripStatus;
        }
    }
}
