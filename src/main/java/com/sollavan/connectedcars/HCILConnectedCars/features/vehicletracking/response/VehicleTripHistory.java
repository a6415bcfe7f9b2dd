/*
 * Models one point of a recorded trip as Gson reads it from JSON. Each field is bound to a
 * snake_case or plain key by its annotation, and the getters and setters pass it through with no
 * checks or conversion. Only latitude and longitude are parsed as numbers. Every other value,
 * including speed, distance and the matched coordinates, stays as the raw string the server sent.
 * A key absent from the JSON leaves its field null, and nothing here validates ranges or formats.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.vehicletracking.response;

import com.google.gson.annotations.SerializedName;

public class VehicleTripHistory {

    @SerializedName("direction")
    private String direction;

    @SerializedName("distance")
    private String distance;

    @SerializedName("heading")
    private String heading;

    /**
     * Boxed Double, so a missing or JSON null latitude arrives as null rather than 0. Unboxing it
     * into a double without a check throws NullPointerException, and the same holds for longitude.
     */
    @SerializedName("latitude")
    private Double latitude;

    /**
     * Read from the snake_case key local_time. The annotation, not the Java name, decides the key,
     * so the field can be renamed without changing what Gson reads.
     */
    @SerializedName("local_time")
    private String localTime;

    @SerializedName("longitude")
    private Double longitude;

    @SerializedName("matched_heading")
    private String matchedHeading;

    /**
     * Unlike the raw coordinates, these matched values are strings. Code that plots them must
     * parse them itself, and a non-numeric value fails there rather than while Gson reads the
     * reply.
     */
    @SerializedName("matched_latitude")
    private String matchedLatitude;

    @SerializedName("matched_link_id")
    private String matchedLinkId;

    @SerializedName("matched_longitude")
    private String matchedLongitude;

    @SerializedName("mo_id")
    private String moId;

    @SerializedName("road_type")
    private String roadType;

    @SerializedName("speed")
    private String speed;

    @SerializedName("timestamp")
    private String timestamp;

    @SerializedName("trip_id")
    private String tripId;

    public String getDirection() {
        return direction;
    }

    public String getDistance() {
        return distance;
    }

    public String getHeading() {
        return heading;
    }

    public Double getLatitude() {
        return latitude;
    }

    public String getLocalTime() {
        return localTime;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getMatchedHeading() {
        return matchedHeading;
    }

    public String getMatchedLatitude() {
        return matchedLatitude;
    }

    public String getMatchedLinkId() {
        return matchedLinkId;
    }

    public String getMatchedLongitude() {
        return matchedLongitude;
    }

    public String getMoId() {
        return moId;
    }

    public String getRoadType() {
        return roadType;
    }

    public String getSpeed() {
        return speed;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getTripId() {
        return tripId;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLocalTime(String localTime) {
        this.localTime = localTime;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setMatchedHeading(String matchedHeading) {
        this.matchedHeading = matchedHeading;
    }

    public void setMatchedLatitude(String matchedLatitude) {
        this.matchedLatitude = matchedLatitude;
    }

    public void setMatchedLinkId(String matchedLinkId) {
        this.matchedLinkId = matchedLinkId;
    }

    public void setMatchedLongitude(String matchedLongitude) {
        this.matchedLongitude = matchedLongitude;
    }

    public void setMoId(String moId) {
        this.moId = moId;
    }

    public void setRoadType(String roadType) {
        this.roadType = roadType;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setTripId(String tripId) {
        this.tripId = tripId;
    }
}
