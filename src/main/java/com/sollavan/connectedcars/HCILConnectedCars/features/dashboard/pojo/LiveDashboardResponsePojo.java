/*
 * Maps the live-dashboard response JSON onto one object that groups the car's current state: door,
 * window, light, ignition, fuel, odometer, GPS and location data, warning lamps, remote engine
 * start, events and maintenance-minder messages. Gson fills each field from the key named in its
 * @SerializedName, and callers read the result through the getters. Most sections use classes from
 * LiveDashBoardContributor, while CarLocation, Events and MaintenanceMinder are declared here as
 * inner classes.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.pojo;

import com.google.gson.annotations.SerializedName;

import com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.LiveDashBoardContributor.DoorStatus;
import com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.LiveDashBoardContributor.FuelLevel;
import com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.LiveDashBoardContributor.GpsData;
import com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.LiveDashBoardContributor.IginationStatus;
import com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.LiveDashBoardContributor.LightStatus;
import com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.LiveDashBoardContributor.MaintenanceMinderMessages;
import com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.LiveDashBoardContributor.Odometer;
import com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.LiveDashBoardContributor.RemoteEngineStart;
import com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.LiveDashBoardContributor.WarningLamps;
import com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.LiveDashBoardContributor.WindowStatus;

import java.util.List;

public class LiveDashboardResponsePojo {

    /**
     * Each annotation string must match the response key exactly as spelled, including
     * iginationStatus. A Java field can be renamed only while its annotation keeps the same key.
     */
    @SerializedName("doorStatus")
    private DoorStatus doorStatus;

    /**
     * Declared as Object, so it holds whatever generic form Gson picks for the JSON shape, and
     * callers must check the type before casting.
     */
    @SerializedName("evStatus")
    private Object evStatus;

    /**
     * A single Events object rather than a list, so this field carries at most one event.
     */
    @SerializedName("events")
    private Events events;

    @SerializedName("fuelLevel")
    private FuelLevel fuelLevel;

    @SerializedName("gpsData")
    private GpsData gpsData;

    /**
     * Kept as a plain string here, not as the Health object used in the dongle payload.
     */
    @SerializedName("health")
    private String health;

    @SerializedName("iginationStatus")
    private IginationStatus iginationStatus;

    @SerializedName("lightStatus")
    private LightStatus lightStatus;

    @SerializedName("location")
    private CarLocation location;

    @SerializedName("maintenanceMinder")
    private MaintenanceMinder maintenanceMinder;

    @SerializedName("odometer")
    private Odometer odometer;

    @SerializedName("remoteEngineStart")
    private RemoteEngineStart remoteEngineStart;

    /**
     * Identifiers and timestamps in this response are strings, unlike the Integer tag and
     * vehicleId in the dongle payload, so comparing values across the two needs a conversion.
     */
    @SerializedName("tag")
    private String tag;

    @SerializedName("timestamp")
    private String timestamp;

    @SerializedName("trip")
    private String trip;

    @SerializedName("unOrderedPackets")
    private String unOrderedPackets;

    @SerializedName("vehicleId")
    private String vehicleId;

    @SerializedName("vehicleTripId")
    private String vehicleTripId;

    @SerializedName("warningLamps")
    private WarningLamps warningLamps;

    @SerializedName("windowStatus")
    private WindowStatus windowStatus;

    /**
     * Getters return null for any section absent from the response, so callers must null-check
     * before reading nested values.
     */
    public DoorStatus getDoorStatus() {
        return doorStatus;
    }

    public Object getEvStatus() {
        return evStatus;
    }

    public Events getEvents() {
        return events;
    }

    public FuelLevel getFuelLevel() {
        return fuelLevel;
    }

    public GpsData getGpsData() {
        return gpsData;
    }

    public String getHealth() {
        return health;
    }

    public IginationStatus getIginationStatus() {
        return iginationStatus;
    }

    public LightStatus getLightStatus() {
        return lightStatus;
    }

    public CarLocation getLocation() {
        return location;
    }

    public MaintenanceMinder getMaintenanceMinder() {
        return maintenanceMinder;
    }

    public Odometer getOdometer() {
        return odometer;
    }

    public RemoteEngineStart getRemoteEngineStart() {
        return remoteEngineStart;
    }

    public String getTag() {
        return tag;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getTrip() {
        return trip;
    }

    public String getUnOrderedPackets() {
        return unOrderedPackets;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public String getVehicleTripId() {
        return vehicleTripId;
    }

    public WarningLamps getWarningLamps() {
        return warningLamps;
    }

    public WindowStatus getWindowStatus() {
        return windowStatus;
    }

    /**
     * Only evStatus, events and maintenanceMinder have setters; the other fields have none here
     * and get their values from deserialization.
     */
    public void setEvStatus(Object evStatus) {
        this.evStatus = evStatus;
    }

    public void setEvents(Events events) {
        this.events = events;
    }

    public void setMaintenanceMinder(MaintenanceMinder maintenanceMinder) {
        this.maintenanceMinder = maintenanceMinder;
    }

    /**
     * Inner class whose fields are public as well as exposed through getters, so callers may read
     * or write them directly. Unlike the dongle Location, rpm and speed are strings here and must
     * be parsed for numeric use.
     */
    public class CarLocation {

        @SerializedName("address")
        public String address;

        @SerializedName("direction")
        public String direction;

        @SerializedName("latitude")
        public String latitude;

        @SerializedName("longitude")
        public String longitude;

        @SerializedName("rpm")
        public String rpm;

        @SerializedName("speed")
        public String speed;

        @SerializedName("timeStamp")
        public String timeStamp;

        public String getAddress() {
            return address;
        }

        public String getDirection() {
            return direction;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getRpm() {
            return rpm;
        }

        public String getSpeed() {
            return speed;
        }

        public String getTimeStamp() {
            return timeStamp;
        }
    }

    /**
     * Holds one event record; eventstartTime is kept as text, so ordering or date arithmetic needs
     * parsing first.
     */
    public class Events {

        @SerializedName("eventId")
        private String eventId;

        @SerializedName("eventStatus")
        private String eventStatus;

        @SerializedName("eventsType")
        private String eventsType;

        @SerializedName("eventstartTime")
        private String eventstartTime;

        public String getEventId() {
            return eventId;
        }

        public String getEventStatus() {
            return eventStatus;
        }

        public String getEventsType() {
            return eventsType;
        }

        public String getEventstartTime() {
            return eventstartTime;
        }


        public void setEventId(String eventId) {
            this.eventId = eventId;
        }

        public void setEventStatus(String eventStatus) {
            this.eventStatus = eventStatus;
        }

        public void setEventsType(String eventsType) {
            this.eventsType = eventsType;
        }

        public void setEventstartTime(String eventstartTime) {
            this.eventstartTime = eventstartTime;
        }
    }

    public class MaintenanceMinder {

        @SerializedName("languageCode")
        private String languageCode;

        /**
         * Explicitly null, so a response without messages yields null rather than an empty list;
         * check it before iterating.
         */
        @SerializedName("messages")
        private List<MaintenanceMinderMessages> messages = null;

        public String getLanguageCode() {
            return languageCode;
        }

        public List<MaintenanceMinderMessages> getMessages() {
            return messages;
        }

        public void setLanguageCode(String languageCode) {
            this.languageCode = languageCode;
        }

        public void setMessages(List<MaintenanceMinderMessages> messages) {
            this.messages = messages;
        }
    }

    /**
     * Not the element type of MaintenanceMinder.messages, which holds MaintenanceMinderMessages;
     * Message pairs an mmCode with its mmString text.
     */
    public class Message {

        @SerializedName("mmCode")
        private String mmCode;
        @SerializedName("mmString")
        private String mmString;

        public String getMmCode() {
            return mmCode;
        }

        public String getMmString() {
            return mmString;
        }


        public void setMmCode(String mmCode) {
            this.mmCode = mmCode;
        }


        public void setMmString(String mmString) {
            this.mmString = mmString;
        }
    }
}
