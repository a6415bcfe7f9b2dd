/*
 * Plain data holder for one event record, read or written with Gson. Each field is bound to a JSON
 * key by @SerializedName. The top level holds the event type, VIN, request id, status, start time
 * and failure details, plus a RequestBody. The RequestBody nests GpsData (Accuracy, Velocity,
 * Coordinate) and VehicleControl (VehicleStartEvent, AcStatus, CabinTemperature). The getters and
 * setters only read and write the matching field, with no checks or conversion.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.dongle;

import com.google.gson.annotations.SerializedName;

/**
 * There is no constructor, so every field starts as null until Gson or a setter fills it.
 */
public class FireStoreRemoteModel {

    @SerializedName("eventsType")
    private String eventsType;

    @SerializedName("vinNumber")
    private String vinNumber;

    @SerializedName("requestId")
    private String requestId;

    @SerializedName("eventStatus")
    private String eventStatus;

    /**
     * Nested object; it stays null when the record has no "requestBody" key.
     */
    @SerializedName("requestBody")
    private RequestBody requestBody;

    @SerializedName("eventstartTime")
    private String eventstartTime;

    @SerializedName("failureStatus")
    private String failureStatus;

    @SerializedName("failureDescription")
    private String failureDescription;

    public String getEventsType() {
        return eventsType;
    }

    public void setEventsType(String eventsType) {
        this.eventsType = eventsType;
    }

    public String getVinNumber() {
        return vinNumber;
    }

    public void setVinNumber(String vinNumber) {
        this.vinNumber = vinNumber;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getEventStatus() {
        return eventStatus;
    }

    public void setEventStatus(String eventStatus) {
        this.eventStatus = eventStatus;
    }

    public RequestBody getRequestBody() {
        return requestBody;
    }

    public void setRequestBody(RequestBody requestBody) {
        this.requestBody = requestBody;
    }

    public String getEventstartTime() {
        return eventstartTime;
    }

    public void setEventstartTime(String eventstartTime) {
        this.eventstartTime = eventstartTime;
    }

    public String getFailureStatus() {
        return failureStatus;
    }

    public void setFailureStatus(String failureStatus) {
        this.failureStatus = failureStatus;
    }

    public String getFailureDescription() {
        return failureDescription;
    }

    public void setFailureDescription(String failureDescription) {
        this.failureDescription = failureDescription;
    }

    /**
     * Non-static inner class, so Java code can only create it through an outer instance, as in
     * model.new RequestBody(). The same holds for every nested class in this file.
     */
    public class RequestBody {

        @SerializedName("ignition")
        private String ignition;

        /**
         * Boxed Integer, so a missing "resultCode" reads as null rather than 0, and unboxing it
         * into an int throws NullPointerException.
         */
        @SerializedName("resultCode")
        private Integer resultCode;

        @SerializedName("resultMsg")
        private String resultMsg;

        /**
         * Both nested objects are independent and either can be null when its key is absent.
         */
        @SerializedName("gpsData")
        private GpsData gpsData;

        @SerializedName("vehicleControl")
        private VehicleControl vehicleControl;

        public String getIgnition() {
            return ignition;
        }

        public void setIgnition(String ignition) {
            this.ignition = ignition;
        }

        public Integer getResultCode() {
            return resultCode;
        }

        public void setResultCode(Integer resultCode) {
            this.resultCode = resultCode;
        }

        public String getResultMsg() {
            return resultMsg;
        }

        public void setResultMsg(String resultMsg) {
            this.resultMsg = resultMsg;
        }

        public GpsData getGpsData() {
            return gpsData;
        }

        public void setGpsData(GpsData gpsData) {
            this.gpsData = gpsData;
        }

        public VehicleControl getVehicleControl() {
            return vehicleControl;
        }

        public void setVehicleControl(VehicleControl vehicleControl) {
            this.vehicleControl = vehicleControl;
        }

    }


    /**
     * The two accuracy figures are kept as text, so any comparison or arithmetic needs the caller
     * to parse them first.
     */
    public class Accuracy {

        @SerializedName("pdop")
        private String pdop;

        @SerializedName("hdop")
        private String hdop;

        public String getPdop() {
            return pdop;
        }

        public void setPdop(String pdop) {
            this.pdop = pdop;
        }

        public String getHdop() {
            return hdop;
        }

        public void setHdop(String hdop) {
            this.hdop = hdop;
        }

    }

    /**
     * Latitude and longitude are Strings and are not converted here. format and datum are carried
     * alongside so the coordinates can be read correctly.
     */
    public class Coordinate {

        @SerializedName("format")
        private String format;

        @SerializedName("latitude")
        private String latitude;

        @SerializedName("longitude")
        private String longitude;

        @SerializedName("datum")
        private String datum;

        public String getFormat() {
            return format;
        }

        public void setFormat(String format) {
            this.format = format;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getDatum() {
            return datum;
        }

        public void setDatum(String datum) {
            this.datum = datum;
        }

    }

    /**
     * Unlike Velocity, the value here is a boxed Integer, so the JSON value must be an integer or
     * absent.
     */
    public class CabinTemperature {

        @SerializedName("unit")
        private String unit;

        @SerializedName("value")
        private Integer value;

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public Integer getValue() {
            return value;
        }

        public void setValue(Integer value) {
            this.value = value;
        }

    }

    /**
     * Both AC fields are kept as raw Strings with no parsing or range check.
     */
    public class AcStatus {

        @SerializedName("acTempVal")
        private String acTempVal;

        @SerializedName("acDefSetting")
        private String acDefSetting;

        public String getAcTempVal() {
            return acTempVal;
        }

        public void setAcTempVal(String acTempVal) {
            this.acTempVal = acTempVal;
        }

        public String getAcDefSetting() {
            return acDefSetting;
        }

        public void setAcDefSetting(String acDefSetting) {
            this.acDefSetting = acDefSetting;
        }

    }

    /**
     * Groups the position, speed, heading and accuracy of one GPS reading. Each part is null when
     * its key is missing.
     */
    public class GpsData {

        @SerializedName("accuracy")
        private Accuracy accuracy;

        @SerializedName("velocity")
        private Velocity velocity;

        @SerializedName("coordinate")
        private Coordinate coordinate;

        @SerializedName("courseHeading")
        private String courseHeading;

        /**
         * dtTime is kept as a raw string, and no date parsing happens in this class.
         */
        @SerializedName("dtTime")
        private String dtTime;

        public Accuracy getAccuracy() {
            return accuracy;
        }

        public void setAccuracy(Accuracy accuracy) {
            this.accuracy = accuracy;
        }

        public Velocity getVelocity() {
            return velocity;
        }

        public void setVelocity(Velocity velocity) {
            this.velocity = velocity;
        }

        public Coordinate getCoordinate() {
            return coordinate;
        }

        public void setCoordinate(Coordinate coordinate) {
            this.coordinate = coordinate;
        }

        public String getCourseHeading() {
            return courseHeading;
        }

        public void setCourseHeading(String courseHeading) {
            this.courseHeading = courseHeading;
        }

        public String getDtTime() {
            return dtTime;
        }

        public void setDtTime(String dtTime) {
            this.dtTime = dtTime;
        }

    }

    /**
     * Groups the remote-start status and event, the AC state and the cabin temperature. Any of
     * these can be null.
     */
    public class VehicleControl {

        @SerializedName("vehicleStartStatus")
        private String vehicleStartStatus;

        @SerializedName("vehicleStartEvent")
        private VehicleStartEvent vehicleStartEvent;

        @SerializedName("acStatus")
        private AcStatus acStatus;

        @SerializedName("cabinTemperature")
        private CabinTemperature cabinTemperature;

        public String getVehicleStartStatus() {
            return vehicleStartStatus;
        }

        public void setVehicleStartStatus(String vehicleStartStatus) {
            this.vehicleStartStatus = vehicleStartStatus;
        }

        public VehicleStartEvent getVehicleStartEvent() {
            return vehicleStartEvent;
        }

        public void setVehicleStartEvent(VehicleStartEvent vehicleStartEvent) {
            this.vehicleStartEvent = vehicleStartEvent;
        }

        public AcStatus getAcStatus() {
            return acStatus;
        }

        public void setAcStatus(AcStatus acStatus) {
            this.acStatus = acStatus;
        }

        public CabinTemperature getCabinTemperature() {
            return cabinTemperature;
        }

        public void setCabinTemperature(CabinTemperature cabinTemperature) {
            this.cabinTemperature = cabinTemperature;
        }

    }

    public class VehicleStartEvent {

        @SerializedName("eventTime")
        private String eventTime;

        /**
         * Gson binds this field by the key "rStartCounter" and ignores the getter and setter names
         * such as getRStartCounter. Being an Integer, it is null when the key is missing.
         */
        @SerializedName("rStartCounter")
        private Integer rStartCounter;

        public String getEventTime() {
            return eventTime;
        }

        public void setEventTime(String eventTime) {
            this.eventTime = eventTime;
        }

        public Integer getRStartCounter() {
            return rStartCounter;
        }

        public void setRStartCounter(Integer rStartCounter) {
            this.rStartCounter = rStartCounter;
        }
    }

    /**
     * Speed value and unit are both Strings, so a numeric JSON value is kept as text for the
     * caller to parse.
     */
    public class Velocity {

        @SerializedName("unit")
        private String unit;

        @SerializedName("value")
        private String value;

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

    }


}
