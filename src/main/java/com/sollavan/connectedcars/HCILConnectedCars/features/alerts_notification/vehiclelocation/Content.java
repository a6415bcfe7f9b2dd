/*
 * Gson model of one record whose snake_case JSON keys map to camelCase fields through
 * SerializedName, with a nested Props object and a Status value. Gson sets the fields directly by
 * reflection, so the setters never run during parsing, and logic added to them would not apply to
 * parsed objects. Boxed fields stay null when a key is absent or null, while the two reported
 * coordinates are primitive double and fall back to 0.0.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.vehiclelocation;

import com.google.gson.annotations.SerializedName;

public class  Content {

    @SerializedName("confidence")
    private Integer confidence;
    @SerializedName("distance")
    private Float distance;
    @SerializedName("invalid_match_result")
    private Integer invalidMatchResult;
    @SerializedName("matched_altitude")
    private Integer matchedAltitude;
    @SerializedName("matched_heading")
    private Float matchedHeading;
    /**
     * The matched and reported coordinates are kept apart: the matched pair is boxed and can be
     * null, and the reported pair is primitive.
     */
    @SerializedName("matched_latitude")
    private Double matchedLatitude;
    @SerializedName("matched_longitude")
    private Double matchedLongitude;
    @SerializedName("matched_map_vendor_name")
    private String matchedMapVendorName;
    @SerializedName("matched_map_version")
    private String matchedMapVersion;
    @SerializedName("mo_id")
    private String moId;
    /**
     * Nested object parsed with the key mapping in Props; it is null when the key is absent.
     */
    @SerializedName("props")
    private Props props;
    @SerializedName("region_id")
    private Integer regionId;
    @SerializedName("reported_altitude")
    private Integer reportedAltitude;
    @SerializedName("reported_heading")
    private Float reportedHeading;
    /**
     * Primitive, so a missing key and a JSON null both leave 0.0 here rather than null.
     */
    @SerializedName("reported_latitude")
    private double reportedLatitude;
    @SerializedName("reported_longitude")
    private double reportedLongitude;
    @SerializedName("speed")
    private Integer speed;
    /**
     * Status declares no fields, so whatever object arrives under this key becomes an empty
     * instance, and only whether it is non-null can be checked.
     */
    @SerializedName("status")
    private Status status;
    @SerializedName("timestamp")
    private String timestamp;
    @SerializedName("trip_id")
    private String tripId;

    /**
     * Getters of boxed fields return null when the key was missing, so unboxing them, as in int c
     * = getConfidence(), throws NullPointerException in that case.
     */
    public Integer getConfidence() {
        return confidence;
    }

    public Float getDistance() {
        return distance;
    }

    public Integer getInvalidMatchResult() {
        return invalidMatchResult;
    }

    public Integer getMatchedAltitude() {
        return matchedAltitude;
    }

    public Float getMatchedHeading() {
        return matchedHeading;
    }

    public Double getMatchedLatitude() {
        return matchedLatitude;
    }

    public Double getMatchedLongitude() {
        return matchedLongitude;
    }

    public String getMatchedMapVendorName() {
        return matchedMapVendorName;
    }

    public String getMatchedMapVersion() {
        return matchedMapVersion;
    }

    public String getMoId() {
        return moId;
    }

    public Props getProps() {
        return props;
    }

    public Integer getRegionId() {
        return regionId;
    }

    public Integer getReportedAltitude() {
        return reportedAltitude;
    }

    public Float getReportedHeading() {
        return reportedHeading;
    }

    /**
     * Through this getter, callers cannot tell a missing coordinate from a real 0.0.
     */
    public double getReportedLatitude() {
        return reportedLatitude;
    }

    public double getReportedLongitude() {
        return reportedLongitude;
    }

    public Integer getSpeed() {
        return speed;
    }

    public Status getStatus() {
        return status;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getTripId() {
        return tripId;
    }

    public void setConfidence(Integer confidence) {
        this.confidence = confidence;
    }

    public void setDistance(Float distance) {
        this.distance = distance;
    }

    public void setInvalidMatchResult(Integer invalidMatchResult) {
        this.invalidMatchResult = invalidMatchResult;
    }

    public void setMatchedAltitude(Integer matchedAltitude) {
        this.matchedAltitude = matchedAltitude;
    }

    public void setMatchedHeading(Float matchedHeading) {
        this.matchedHeading = matchedHeading;
    }

    public void setMatchedLatitude(Double matchedLatitude) {
        this.matchedLatitude = matchedLatitude;
    }

    public void setMatchedLongitude(Double matchedLongitude) {
        this.matchedLongitude = matchedLongitude;
    }

    public void setMatchedMapVendorName(String matchedMapVendorName) {
        this.matchedMapVendorName = matchedMapVendorName;
    }

    public void setMatchedMapVersion(String matchedMapVersion) {
        this.matchedMapVersion = matchedMapVersion;
    }

    public void setMoId(String moId) {
        this.moId = moId;
    }

    public void setProps(Props props) {
        this.props = props;
    }

    public void setRegionId(Integer regionId) {
        this.regionId = regionId;
    }

    public void setReportedAltitude(Integer reportedAltitude) {
        this.reportedAltitude = reportedAltitude;
    }

    public void setReportedHeading(Float reportedHeading) {
        this.reportedHeading = reportedHeading;
    }

    /**
     * Chosen only for an argument whose static type is Float. The value is unboxed and widened, so
     * a null throws NullPointerException, and 0.1f is stored as 0.10000000149011612.
     */
    public void setReportedLatitude(Float reportedLatitude) {
        this.reportedLatitude = reportedLatitude;
    }

    public void setReportedLongitude(Float reportedLongitude) {
        this.reportedLongitude = reportedLongitude;
    }

    public void setSpeed(Integer speed) {
        this.speed = speed;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setTripId(String tripId) {
        this.tripId = tripId;
    }

    /**
     * A float literal, as in setReportedLatitude(1.5f), resolves to this overload, because
     * widening float to double is preferred over boxing to Float.
     */
    public void setReportedLatitude(double reportedLatitude) {
        this.reportedLatitude = reportedLatitude;
    }

    public void setReportedLongitude(double reportedLongitude) {
        this.reportedLongitude = reportedLongitude;
    }
}
