/*
 * Models the geofence settings reply as a tree that Gson fills from JSON: the root holds
 * vehicleControl, which holds a list of geoFences. Each GeoFence carries an id, a command status
 * and a Configuration whose GeoFenceSetup (a Type, GpsDetails with a Coordinate, and a Radius) and
 * Schedule (a TimeSetting with active days and a Duration) describe the fence. Every class here
 * also implements Android's Parcelable, and each has a CREATOR object that rebuilds instances from
 * a Parcel through the constructor that takes one. Wherever a class moves fields through a Parcel,
 * that constructor and writeToParcel must handle the same fields in the same order, because a
 * Parcel is read back strictly in sequence.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.RequestPojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AlertSettingGetStatus implements Parcelable {

    /**
     * The type here is the nested VehicleControl declared below, not the top-level
     * RequestPojo.VehicleControl in this package, because inside this file the member class name
     * takes precedence.
     */
    @SerializedName("vehicleControl")
    private VehicleControl vehicleControl;

    public AlertSettingGetStatus(Parcel in) {
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild the object from a
     * Parcel; newArray only sizes an array of nulls for the platform.
     */
    public static final Creator<AlertSettingGetStatus> CREATOR = new Creator<AlertSettingGetStatus>() {
        @Override
        public AlertSettingGetStatus createFromParcel(Parcel in) {
            return new AlertSettingGetStatus(in);
        }

        @Override
        public AlertSettingGetStatus[] newArray(int size) {
            return new AlertSettingGetStatus[size];
        }
    };

    public VehicleControl getVehicleControl() {
        return vehicleControl;
    }

    public void setVehicleControl(VehicleControl vehicleControl) {
        this.vehicleControl = vehicleControl;
    }

    /**
     * Returns 0 because nothing written here is a file descriptor; the nested classes return 0 for
     * the same reason.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    /**
     * Holds a fence's nickname and activation setting as strings together with its GeoFenceSetup
     * and Schedule; the Parcel methods carry nickName and activationSetup, in that order.
     */
    public static class Configuration implements Parcelable {

        @SerializedName("nickName")
        private String nickName;
        @SerializedName("activationSetup")
        private String activationSetup;
        @SerializedName("geoFenceSetup")
        private GeoFenceSetup geoFenceSetup;
        @SerializedName("schedule")
        private Schedule schedule;

        /**
         * Reads nickName then activationSetup, the order writeToParcel writes them; since both are
         * strings, swapping either side would silently put each value into the other field.
         */
        public Configuration(Parcel in) {
            nickName = in.readString();
            activationSetup = in.readString();
        }

        public static final Creator<Configuration> CREATOR = new Creator<Configuration>() {
            @Override
            public Configuration createFromParcel(Parcel in) {
                return new Configuration(in);
            }

            @Override
            public Configuration[] newArray(int size) {
                return new Configuration[size];
            }
        };

        public String getActivationSetup() {
            return activationSetup;
        }

        public GeoFenceSetup getGeoFenceSetup() {
            return geoFenceSetup;
        }

        public String getNickName() {
            return nickName;
        }

        public Schedule getSchedule() {
            return schedule;
        }

        public void setActivationSetup(String activationSetup) {
            this.activationSetup = activationSetup;
        }

        public void setGeoFenceSetup(GeoFenceSetup geoFenceSetup) {
            this.geoFenceSetup = geoFenceSetup;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setSchedule(Schedule schedule) {
            this.schedule = schedule;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(nickName);
            dest.writeString(activationSetup);
        }
    }

    /**
     * Holds a point's format and datum strings, with latitude and longitude as boxed Integer
     * values that stay null when the JSON omits them.
     */
    public static class Coordinate implements Parcelable {
        @SerializedName("format")
        private String format;
        @SerializedName("datum")
        private String datum;
        @SerializedName("latitude")
        private Integer latitude;
        @SerializedName("longitude")
        private Integer longitude;

        /**
         * Reads in the written order: datum, format, then for each of latitude and longitude a
         * presence byte followed by an int only when that byte is non-zero. For example, latitude
         * null and longitude 12 are written as byte 0, then byte 1 and int 12, and reading gives
         * back null and 12.
         */
        public Coordinate(Parcel in) {
            datum = in.readString();
            format = in.readString();
            if (in.readByte() == 0) {
                latitude = null;
            } else {
                latitude = in.readInt();
            }
            if (in.readByte() == 0) {
                longitude = null;
            } else {
                longitude = in.readInt();
            }
        }

        public static final Creator<Coordinate> CREATOR = new Creator<Coordinate>() {
            @Override
            public Coordinate createFromParcel(Parcel in) {
                return new Coordinate(in);
            }

            @Override
            public Coordinate[] newArray(int size) {
                return new Coordinate[size];
            }
        };

        public String getDatum() {
            return datum;
        }

        public String getFormat() {
            return format;
        }

        public Integer getLatitude() {
            return latitude;
        }

        public Integer getLongitude() {
            return longitude;
        }

        public void setDatum(String datum) {
            this.datum = datum;
        }

        public void setFormat(String format) {
            this.format = format;
        }

        public void setLatitude(Integer latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(Integer longitude) {
            this.longitude = longitude;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * A Parcel has no null int, so each nullable Integer is preceded by a flag byte: 0 means
         * null with no int following, and 1 means an int follows; the reading constructor must
         * test the flag at the same position.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(datum);
            dest.writeString(format);
            if (latitude == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(latitude);
            }
            if (longitude == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(longitude);
            }
        }
    }

    /**
     * Holds a radius as a unit string and a nullable Integer value, parcelled as the unit followed
     * by the same flag-byte-then-int pattern that Coordinate uses.
     */
    public static class Radius implements Parcelable {
        @SerializedName("unit")
        private String unit;
        @SerializedName("value")
        private Integer value;

        /**
         * With value 500 the parcel holds the unit string, byte 1, then 500; with value null it
         * holds the unit string and byte 0 only, and reading stops after the flag.
         */
        public Radius(Parcel in) {
            unit = in.readString();
            if (in.readByte() == 0) {
                value = null;
            } else {
                value = in.readInt();
            }
        }

        public static final Creator<Radius> CREATOR = new Creator<Radius>() {
            @Override
            public Radius createFromParcel(Parcel in) {
                return new Radius(in);
            }

            @Override
            public Radius[] newArray(int size) {
                return new Radius[size];
            }
        };

        public String getUnit() {
            return unit;
        }

        public Integer getValue() {
            return value;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void setValue(Integer value) {
            this.value = value;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(unit);
            if (value == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(value);
            }
        }
    }

    /**
     * Holds the type and mode strings; the Parcel order is mode first, then type, which reverses
     * the field declaration order, so the constructor and writeToParcel must both keep mode first.
     */
    public static class Type implements Parcelable {
        @SerializedName("type")
        private String type;
        @SerializedName("mode")
        private String mode;

        public Type(Parcel in) {
            mode = in.readString();
            type = in.readString();
        }

        public static final Creator<Type> CREATOR = new Creator<Type>() {
            @Override
            public Type createFromParcel(Parcel in) {
                return new Type(in);
            }

            @Override
            public Type[] newArray(int size) {
                return new Type[size];
            }
        };

        public String getMode() {
            return mode;
        }

        public String getType() {
            return type;
        }

        public void setMode(String mode) {
            this.mode = mode;
        }

        public void setType(String type) {
            this.type = type;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(mode);
            dest.writeString(type);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Holds start and end times as strings and is parcelled end time first; it is declared without
     * static, so creating one in code needs an enclosing AlertSettingGetStatus instance.
     */
    public class Duration implements Parcelable {
        @SerializedName("startTime")
        private String startTime;
        @SerializedName("endTime")
        private String endTime;

        /**
         * Reads endTime before startTime to match writeToParcel; both are plain strings, so a
         * mismatch would silently swap start and end.
         */
        public Duration(Parcel in) {
            endTime = in.readString();
            startTime = in.readString();
        }

        public String getEndTime() {
            return endTime;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public final Creator<Duration> CREATOR = new Creator<Duration>() {
            @Override
            public Duration createFromParcel(Parcel in) {
                return new Duration(in);
            }

            @Override
            public Duration[] newArray(int size) {
                return new Duration[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(endTime);
            dest.writeString(startTime);
        }
    }

    /**
     * Groups the fence description: a Type, the GpsDetails that wrap a Coordinate, and a Radius.
     */
    public static class GeoFenceSetup implements Parcelable {
        @SerializedName("type")
        private Type type;
        @SerializedName("gpsDetails")
        private GpsDetails gpsDetails;
        @SerializedName("radius")
        private Radius radius;

        public GeoFenceSetup(Parcel in) {
        }

        public static final Creator<GeoFenceSetup> CREATOR = new Creator<GeoFenceSetup>() {
            @Override
            public GeoFenceSetup createFromParcel(Parcel in) {
                return new GeoFenceSetup(in);
            }

            @Override
            public GeoFenceSetup[] newArray(int size) {
                return new GeoFenceSetup[size];
            }
        };

        public GpsDetails getGpsDetails() {
            return gpsDetails;
        }

        public Radius getRadius() {
            return radius;
        }

        public Type getType() {
            return type;
        }

        public void setGpsDetails(GpsDetails gpsDetails) {
            this.gpsDetails = gpsDetails;
        }

        public void setRadius(Radius radius) {
            this.radius = radius;
        }

        public void setType(Type type) {
            this.type = type;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

        }
    }

    /**
     * Wraps a single Coordinate under the JSON key coordinate, adding one level of nesting that
     * follows the JSON shape.
     */
    public static class GpsDetails implements Parcelable {
        @SerializedName("coordinate")
        private Coordinate coordinate;

        public GpsDetails(Parcel in) {
        }

        public static final Creator<GpsDetails> CREATOR = new Creator<GpsDetails>() {
            @Override
            public GpsDetails createFromParcel(Parcel in) {
                return new GpsDetails(in);
            }

            @Override
            public GpsDetails[] newArray(int size) {
                return new GpsDetails[size];
            }
        };

        public Coordinate getCoordinate() {
            return coordinate;
        }

        public void setCoordinate(Coordinate coordinate) {
            this.coordinate = coordinate;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

        }
    }

    /**
     * Holds the schedule type and expiration time as strings plus a TimeSetting; the Parcel
     * methods carry type then expirationTime.
     */
    public static class Schedule implements Parcelable {
        @SerializedName("type")
        private String type;
        @SerializedName("expirationTime")
        private String expirationTime;
        @SerializedName("timeSetting")
        private TimeSetting timeSetting;

        /**
         * Reads type then expirationTime, the same order writeToParcel uses.
         */
        public Schedule(Parcel in) {
            type = in.readString();
            expirationTime = in.readString();
        }

        public static final Creator<Schedule> CREATOR = new Creator<Schedule>() {
            @Override
            public Schedule createFromParcel(Parcel in) {
                return new Schedule(in);
            }

            @Override
            public Schedule[] newArray(int size) {
                return new Schedule[size];
            }
        };

        public String getExpirationTime() {
            return expirationTime;
        }

        public TimeSetting getTimeSetting() {
            return timeSetting;
        }

        public String getType() {
            return type;
        }

        public void setExpirationTime(String expirationTime) {
            this.expirationTime = expirationTime;
        }

        public void setTimeSetting(TimeSetting timeSetting) {
            this.timeSetting = timeSetting;
        }

        public void setType(String type) {
            this.type = type;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(type);
            dest.writeString(expirationTime);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Holds the active days as a list of strings together with a Duration; activeDays starts null
     * and stays null when the JSON omits the key.
     */
    public static class TimeSetting implements Parcelable {

        @SerializedName("duration")
        private Duration duration;

        /**
         * createStringArrayList on the reading side pairs with writeStringList on the writing
         * side; a null list written this way reads back as null, not as an empty list.
         */
        public TimeSetting(Parcel in) {
            activeDays = in.createStringArrayList();
        }

        public static final Creator<TimeSetting> CREATOR = new Creator<TimeSetting>() {
            @Override
            public TimeSetting createFromParcel(Parcel in) {
                return new TimeSetting(in);
            }

            @Override
            public TimeSetting[] newArray(int size) {
                return new TimeSetting[size];
            }
        };

        public List<String> getActiveDays() {
            return activeDays;
        }

        public Duration getDuration() {
            return duration;
        }

        public void setActiveDays(List<String> activeDays) {
            this.activeDays = activeDays;
        }

        public void setDuration(Duration duration) {
            this.duration = duration;
        }

        /**
         * Declared after the methods that use it, but placement does not matter: Gson maps by the
         * annotation key, and the parcel order is fixed by the call order inside the two Parcel
         * methods.
         */
        @SerializedName("activeDays")
        private List<String> activeDays = null;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeStringList(activeDays);
        }
    }

    /**
     * Holds the list of geofences under the JSON key geoFences; the list starts null, so
     * getGeoFences returns null rather than an empty list when the key is absent, and callers must
     * check before iterating.
     */
    public static class VehicleControl implements Parcelable {
        @SerializedName("geoFences")
        private List<GeoFence> geoFences = null;

        public VehicleControl(Parcel in) {
        }

        public static final Creator<VehicleControl> CREATOR = new Creator<VehicleControl>() {
            @Override
            public VehicleControl createFromParcel(Parcel in) {
                return new VehicleControl(in);
            }

            @Override
            public VehicleControl[] newArray(int size) {
                return new VehicleControl[size];
            }
        };

        public List<GeoFence> getGeoFences() {
            return geoFences;
        }

        public void setGeoFences(List<GeoFence> geoFences) {
            this.geoFences = geoFences;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

        }
    }

    /**
     * One geofence entry: a nullable Integer id, a currentCommandStatus string and its
     * Configuration.
     */
    public static class GeoFence implements Parcelable {
        @SerializedName("id")
        private Integer id;
        @SerializedName("currentCommandStatus")
        private String currentCommandStatus;
        @SerializedName("configuration")
        private Configuration configuration;

        /**
         * Reads the id flag byte first, then the int only when the flag is non-zero, then the
         * status string. With id 7 the parcel holds byte 1, int 7, then the status; with id null
         * it holds byte 0 and then the status directly.
         */
        public GeoFence(Parcel in) {
            if (in.readByte() == 0) {
                id = null;
            } else {
                id = in.readInt();
            }
            currentCommandStatus = in.readString();
        }

        public static final Creator<GeoFence> CREATOR = new Creator<GeoFence>() {
            @Override
            public GeoFence createFromParcel(Parcel in) {
                return new GeoFence(in);
            }

            @Override
            public GeoFence[] newArray(int size) {
                return new GeoFence[size];
            }
        };

        public Configuration getConfiguration() {
            return configuration;
        }

        public String getCurrentCommandStatus() {
            return currentCommandStatus;
        }

        public Integer getId() {
            return id;
        }

        public void setConfiguration(Configuration configuration) {
            this.configuration = configuration;
        }

        public void setCurrentCommandStatus(String currentCommandStatus) {
            this.currentCommandStatus = currentCommandStatus;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            if (id == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(id);
            }
            dest.writeString(currentCommandStatus);
        }
    }
}
