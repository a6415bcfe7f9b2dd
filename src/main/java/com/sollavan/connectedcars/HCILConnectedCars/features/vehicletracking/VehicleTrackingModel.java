/*
 * Models a response that wraps a list of vehicle status records and a list of warning-lamp entries
 * under a data object, parsed by Gson from @SerializedName keys. Gson descends from data into each
 * element of result, building one Result per element, and then into that Result's five sections.
 * Warning-lamp entries are parsed into the WarningLampsStatus type from the dashboard package.
 * Nothing here computes or validates values: getters return the parsed fields as they are, and
 * setters replace them. Every nested class is an inner class, so direct Java construction chains
 * enclosing instances, for example model.new Data() and result.new GpsData().
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.vehicletracking;

import com.google.gson.annotations.SerializedName;

import com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.pojo.WarningLampsStatus;

import java.util.ArrayList;

/**
 * getData() is null when the JSON has no data key or sets it to null, so callers check it before
 * reaching the lists.
 */
public class VehicleTrackingModel {

    /**
     * Public and also exposed through getData and setData; writing the field directly has the same
     * effect as calling setData.
     */
    @SerializedName("data")
    public Data data;


    /**
     * When Data is built with new, both list fields start as empty ArrayLists, so such an instance
     * can be iterated before any setter runs. A JSON null for either key sets that field to null.
     */
    public class Data {

        /**
         * The field name differs from the JSON key result, and only the annotation links them, so
         * the field can be renamed as long as the annotation stays. Gson fills the list with one
         * Result per array element, in array order.
         */
        @SerializedName("result")
        public ArrayList<Result> resultArrayList = new ArrayList<>();

        /**
         * The key is capitalised and Gson matches keys case-sensitively, so a payload key spelled
         * warningLampsStatus would leave this field untouched.
         */
        @SerializedName("WarningLampsStatus")
        public ArrayList<WarningLampsStatus> WarningLampsStatus = new ArrayList<>();


        /**
         * Returns the live list rather than a copy, so callers that add or remove entries change
         * this Data.
         */
        public ArrayList<VehicleTrackingModel.Result> getResultArrayList() {
            return resultArrayList;
        }

        public ArrayList<com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.pojo.WarningLampsStatus> getWarningLampsStatus() {
            return WarningLampsStatus;
        }

        /**
         * Stores the given list by reference; later changes to the caller's list show through
         * getResultArrayList.
         */
        public void setResultArrayList(ArrayList<VehicleTrackingModel.Result> resultArrayList) {
            this.resultArrayList = resultArrayList;
        }

        /**
         * Works without this. because Java names are case-sensitive: the parameter
         * warningLampsStatus and the field WarningLampsStatus are different identifiers, so the
         * left side resolves to the field.
         */
        public void setWarningLampsStatus(ArrayList<com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.pojo.WarningLampsStatus> warningLampsStatus) {
            WarningLampsStatus = warningLampsStatus;
        }


    }


    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * One element of data.result. It uses the same section keys as
     * VehicleTrackingLastLocationModel plus tripDetail, but each section is its own nested type
     * with a different key set, so objects from the two models are not interchangeable.
     */
    public class Result {
        @SerializedName("gpsData")
        private GpsData gpsData;

        @SerializedName("vehicleParameter")
        private VehicleParameter vehicleParameter;

        /**
         * Typed Object, so Gson decides the runtime type from the JSON token: an object becomes a
         * map of key to value, an array a list, a number a Double and a string a String.
         */
        @SerializedName("tripDetail")
        private Object tripDetail;

        @SerializedName("tripStatus")
        private TripStatus tripStatus;

        /**
         * Numbers and booleans in the JSON are stored as their text in String fields like this
         * one, so 12345 becomes "12345". An object or array value aborts parsing with a
         * JsonSyntaxException.
         */
        @SerializedName("vinNumber")
        private String vinNumber;

        @SerializedName("engineMil")
        private EngineMil engineMil;

        public EngineMil getEngineMil() {
            return engineMil;
        }

        public GpsData getGpsData() {
            return gpsData;
        }

        public Object getTripDetail() {
            return tripDetail;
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

        public void setTripDetail(Object tripDetail) {
            this.tripDetail = tripDetail;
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
         * Reads the same keys as the last-location GpsData plus tcuAccuracy.
         */
        public class GpsData {

            @SerializedName("matchedLongitude")
            private String matchedLongitude;

            @SerializedName("tcuBatteryVoltage")
            private String tcuBatteryVoltage;

            @SerializedName("tcuDirection")
            private String tcuDirection;

            /**
             * Left as Object, so a numeric altitude such as 215 comes back as the Double 215.0;
             * callers test its type before casting.
             */
            @SerializedName("matchedAltitude")
            private Object matchedAltitude;

            @SerializedName("tcuServerTimeStamp")
            private String tcuServerTimeStamp;

            @SerializedName("matchedLatitude")
            private String matchedLatitude;

            @SerializedName("tcuCurrentTime")
            private String tcuCurrentTime;

            /**
             * Only this GpsData reads tcuAccuracy; the last-location model skips that key.
             */
            @SerializedName("tcuAccuracy")
            private String tcuAccuracy;
            @SerializedName("tcuSpeed")
            private String tcuSpeed;

            @SerializedName("tcuLatitude")
            private String tcuLatitude;

            @SerializedName("tcuLongitude")
            private String tcuLongitude;

            public Object getMatchedAltitude() {
                return matchedAltitude;
            }

            public String getMatchedLatitude() {
                return matchedLatitude;
            }

            public String getMatchedLongitude() {
                return matchedLongitude;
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
         * Adds turn-switch states and four airbag status values to the two flags the last-location
         * model reads.
         */
        public class EngineMil {

            @SerializedName("tcuAcc")
            private String tcuAcc;

            @SerializedName("meterIndicatorLowFuel")
            private String meterIndicatorLowFuel;

            /**
             * Parsed independently of turnSwRight; no code here ties the two values together.
             */
            @SerializedName("turnSwLeft")
            private String turnSwLeft;

            @SerializedName("turnSwRight")
            private String turnSwRight;


            /**
             * These key names must match the JSON character for character. The four airbag fields
             * are Object, so each can come back as a String, Double, Boolean, map, list or null
             * depending on the token.
             */
            @SerializedName("airBagStatus3D41")
            private Object airBagStatus3D41;

            @SerializedName("airBagStatus3D21")
            private Object airBagStatus3D21;

            @SerializedName("airBagStatus3D51")
            private Object airBagStatus3D51;

            @SerializedName("airBagStatus3D31")
            private Object airBagStatus3D31;

            public Object getAirBagStatus3D21() {
                return airBagStatus3D21;
            }

            public Object getAirBagStatus3D31() {
                return airBagStatus3D31;
            }

            public Object getAirBagStatus3D41() {
                return airBagStatus3D41;
            }

            public Object getAirBagStatus3D51() {
                return airBagStatus3D51;
            }


            public String getMeterIndicatorLowFuel() {
                return meterIndicatorLowFuel;
            }

            public String getTcuAcc() {
                return tcuAcc;
            }

            public String getTurnSwLeft() {
                return turnSwLeft;
            }

            public String getTurnSwRight() {
                return turnSwRight;
            }

            public void setAirBagStatus3D21(Object airBagStatus3D21) {
                this.airBagStatus3D21 = airBagStatus3D21;
            }

            public void setAirBagStatus3D31(Object airBagStatus3D31) {
                this.airBagStatus3D31 = airBagStatus3D31;
            }

            public void setAirBagStatus3D41(Object airBagStatus3D41) {
                this.airBagStatus3D41 = airBagStatus3D41;
            }

            public void setAirBagStatus3D51(Object airBagStatus3D51) {
                this.airBagStatus3D51 = airBagStatus3D51;
            }

            public void setMeterIndicatorLowFuel(String meterIndicatorLowFuel) {
                this.meterIndicatorLowFuel = meterIndicatorLowFuel;
            }

            public void setTcuAcc(String tcuAcc) {
                this.tcuAcc = tcuAcc;
            }

            public void setTurnSwLeft(String turnSwLeft) {
                this.turnSwLeft = turnSwLeft;
            }

            public void setTurnSwRight(String turnSwRight) {
                this.turnSwRight = turnSwRight;
            }
        }


        /**
         * Every field here is a String, including parkingBrake, which the last-location model
         * holds as Object.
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
             * The Java name differs from the JSON key engineCoolantTemp; only the annotation links
             * them, and the getter keeps the field's spelling. No method in this file writes the
             * field, so its value comes only from parsing.
             */
            @SerializedName("engineCoolantTemp")
            private String engineCoolantTemprature;


            @SerializedName("distanceToEmpty")
            private String distanceToEmpty;


            @SerializedName("fuelRatio")
            private String fuelRatio;


            /**
             * Maps the key vehicleInteriorTemp despite the field's spelling. Like the coolant
             * field, it has a getter but no setter in this class.
             */
            @SerializedName("vehicleInteriorTemp")
            private String vehcileInteriorTemprature;


            @SerializedName("acStatus")
            private String acStatus;


            @SerializedName("parkingBrake")
            private String parkingBrake;


            @SerializedName("fuelMode")
            private String fuelMode;


            /**
             * Each of the four door-switch keys is read on its own, and their spellings, including
             * Assitant, must match the JSON keys exactly.
             */
            @SerializedName("doorSwDriverSeat")
            private String doorSwDriverSeat;


            @SerializedName("ignitionOnTime")
            private String ignitionOnTime;


            @SerializedName("doorSwDriverAssitantSeat")
            private String doorSwDriverAssitantSeat;

            @SerializedName("doorSwDriverRearSeat")
            private String doorSwDriverRearSeat;

            @SerializedName("doorSwRearAssitantSeat")
            private String doorSwRearAssitantSeat;

            /**
             * Text like every field in this class, so a JSON true is stored as "true".
             */
            @SerializedName("cruiseControl")
            private String cruiseControl;

            public String getAcStatus() {
                return acStatus;
            }

            public String getCruiseControl() {
                return cruiseControl;
            }

            public String getDistanceToEmpty() {
                return distanceToEmpty;
            }

            public String getDoorSwDriverAssitantSeat() {
                return doorSwDriverAssitantSeat;
            }

            public String getDoorSwDriverRearSeat() {
                return doorSwDriverRearSeat;
            }

            public String getDoorSwDriverSeat() {
                return doorSwDriverSeat;
            }

            public String getDoorSwRearAssitantSeat() {
                return doorSwRearAssitantSeat;
            }


            public String getEngineCoolantTemprature() {
                return engineCoolantTemprature;
            }

            public String getEngineRpm() {
                return engineRpm;
            }

            public String getFuelLevel() {
                return fuelLevel;
            }

            public String getFuelMode() {
                return fuelMode;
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

            public String getParkingBrake() {
                return parkingBrake;
            }


            public String getVehcileInteriorTemprature() {
                return vehcileInteriorTemprature;
            }

            public String getVehicleSpeed() {
                return vehicleSpeed;
            }

            public void setAcStatus(String acStatus) {
                this.acStatus = acStatus;
            }

            public void setCruiseControl(String cruiseControl) {
                this.cruiseControl = cruiseControl;
            }

            public void setDistanceToEmpty(String distanceToEmpty) {
                this.distanceToEmpty = distanceToEmpty;
            }

            public void setDoorSwDriverAssitantSeat(String doorSwDriverAssitantSeat) {
                this.doorSwDriverAssitantSeat = doorSwDriverAssitantSeat;
            }

            public void setDoorSwDriverRearSeat(String doorSwDriverRearSeat) {
                this.doorSwDriverRearSeat = doorSwDriverRearSeat;
            }

            public void setDoorSwDriverSeat(String doorSwDriverSeat) {
                this.doorSwDriverSeat = doorSwDriverSeat;
            }

            public void setDoorSwRearAssitantSeat(String doorSwRearAssitantSeat) {
                this.doorSwRearAssitantSeat = doorSwRearAssitantSeat;
            }


            public void setEngineRpm(String engineRpm) {
                this.engineRpm = engineRpm;
            }

            public void setFuelLevel(String fuelLevel) {
                this.fuelLevel = fuelLevel;
            }

            public void setFuelMode(String fuelMode) {
                this.fuelMode = fuelMode;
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

            public void setParkingBrake(String parkingBrake) {
                this.parkingBrake = parkingBrake;
            }


            public void setVehicleSpeed(String vehicleSpeed) {
                this.vehicleSpeed = vehicleSpeed;
            }

        }


        /**
         * Reads fewer keys than the last-location TripStatus: there are no start or end
         * coordinates, and tcuIgnitionStatus sits here rather than under vehicleParameter. Most
         * fields are Object, so a distanceTravelled sent as 3 reads back as the Double 3.0.
         */
        public class TripStatus {

            @SerializedName("distanceTravelled")
            private Object distanceTravelled;

            @SerializedName("tripStartTime")
            private Object tripStartTime;

            /**
             * The only String field in this class, so a numeric trip id arrives as its text rather
             * than as a Double.
             */
            @SerializedName("tripId")
            private String tripId;

            @SerializedName("tcuIgnitionStatus")
            private Object tcuIgnitionStatus;

            @SerializedName("tripEndTime")
            private Object tripEndTime;

            /**
             * Returns the raw parsed value, so converting it needs a type check: a Double goes
             * through ((Number) value).doubleValue(), a String through Double.parseDouble.
             */
            public Object getDistanceTravelled() {
                return distanceTravelled;
            }

            public Object getTcuIgnitionStatus() {
                return tcuIgnitionStatus;
            }

            public Object getTripEndTime() {
                return tripEndTime;
            }

            public String getTripId() {
                return tripId;
            }

            /**
             * Holds a String or a Double depending on how the JSON encodes the time, or null;
             * nothing here normalises it.
             */
            public Object getTripStartTime() {
                return tripStartTime;
            }


            public void setDistanceTravelled(Object distanceTravelled) {
                this.distanceTravelled = distanceTravelled;
            }

            public void setTcuIgnitionStatus(Object tcuIgnitionStatus) {
                this.tcuIgnitionStatus = tcuIgnitionStatus;
            }

            public void setTripEndTime(Object tripEndTime) {
                this.tripEndTime = tripEndTime;
            }

            public void setTripId(String tripId) {
                this.tripId = tripId;
            }

            public void setTripStartTime(Object tripStartTime) {
                this.tripStartTime = tripStartTime;
            }
        }
    }
}
