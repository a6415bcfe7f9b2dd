/*
 * Maps the dongle live-dashboard JSON onto nested objects. The top level wraps a single
 * vehiclecurstate object, which holds a Health record, a Location, and identifiers and timestamps.
 * Gson fills each field from the key in its @SerializedName, and code then reads the values
 * through the getters. VehicleCurState and Location are inner (non-static) classes, so a Location
 * exists only inside a VehicleCurState, and a VehicleCurState only inside a LiveDashboardDongle.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.pojo;

import com.google.gson.annotations.SerializedName;

public class LiveDashboardDongle {

    /**
     * Public as well as reachable through its getter and setter, so code can change it either way;
     * it stays null until it is set or filled from JSON.
     */
    @SerializedName("vehiclecurstate")
    public VehicleCurState vehiclecurstate;



    public VehicleCurState getVehicleCurState() {
        return vehiclecurstate;
    }


    public void setVehicleCurState(VehicleCurState vehiclecurstate){
        this.vehiclecurstate=vehiclecurstate;
    }






    /**
     * Inner class, so creating one with new needs an enclosing instance, as in dongle.new
     * VehicleCurState(). Its timeStamp is a separate value from the one inside Location.
     */
    public class VehicleCurState {

        @SerializedName("health")
        private Health health;

        @SerializedName("location")
        private Location location;


        /**
         * Boxed Integer, so a missing key leaves null, and unboxing it into an int would throw
         * NullPointerException; vehicleId behaves the same.
         */
        @SerializedName("tag")
        private Integer tag;


        @SerializedName("timeStamp")
        private String timeStamp;

        /**
         * Declared as Object, so Gson fills it with a generic value that matches the JSON shape,
         * such as a map, a list, a string, a number or null. Callers must check the type before
         * casting, and the same holds for unOrderedPackets and vehicleTripId.
         */
        @SerializedName("trip")
        private Object trip;

        @SerializedName("unOrderedPackets")
        private Object unOrderedPackets;

        @SerializedName("vehicleId")
        private Integer vehicleId;

        @SerializedName("vehicleTripId")
        private Object vehicleTripId;



        public Health getHealth() {
            return health;
        }

        public Location getLocation() {
            return location;
        }

        public Integer getTag() {
            return tag;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public Object getTrip() {
            return trip;
        }

        public Object getUnOrderedPackets() {
            return unOrderedPackets;
        }

        public Integer getVehicleId() {
            return vehicleId;
        }

        public Object getVehicleTripId() {
            return vehicleTripId;
        }



        public void setHealth(Health health) {
            this.health=health;
        }

        public void setLocation(Location location) {
            this.location=location;
        }

        public void setTag(Integer tag) {
            this.tag=tag;
        }

        public void setTimeStamp(String timeStamp) {
            this.timeStamp=timeStamp;
        }

        public void setTrip(Object trip) {
            this.trip=trip;
        }

        public void setUnOrderedPackets(Object unOrderedPackets) {
            this.unOrderedPackets=unOrderedPackets;
        }

        public void setVehicleId(Integer vehicleId) {
            this.vehicleId=vehicleId;
        }

        public void setVehicleTripId(Object vehicleTripId) {
            this.vehicleTripId=vehicleTripId;
        }








        /**
         * Latitude and longitude arrive as text and must be parsed before any arithmetic. Rpm and
         * speed are boxed Integers and may be null.
         */
        public class Location {

            @SerializedName("address")
            private String address;

            @SerializedName("direction")
            private String direction;

            @SerializedName("latitude")
            private String latitude;

            @SerializedName("longitude")
            private String longitude;

            @SerializedName("rpm")
            private Integer rpm;

            @SerializedName("speed")
            private Integer speed;

            @SerializedName("timeStamp")
            private String timeStamp;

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

            public Integer getRpm() {
                return rpm;
            }

            public Integer getSpeed() {
                return speed;
            }

            public String getTimeStamp() {
                return timeStamp;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setDirection(String direction) {
                this.direction=direction;
            }

            public void setLatitude(String latitude) {
                this.latitude=latitude;
            }

            public void setLongitude(String longitude) {
                this.longitude=longitude;
            }

            public void setRpm(Integer rpm) {
                this.rpm=rpm;
            }

            public void setSpeed(Integer speed) {
                this.speed=speed;
            }

            public void setTimeStamp(String timeStamp) {
                this.timeStamp=timeStamp;
            }


        }



    }


}
