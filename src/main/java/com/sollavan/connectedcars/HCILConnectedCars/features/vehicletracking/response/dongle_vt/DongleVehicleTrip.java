/*
 * Summarises one trip inside the current-state reply: numeric totals, start and end markers, and a
 * loosely typed breaks value, all filled by Gson from the trip object. Every numeric and boolean
 * field is primitive, so a missing key reads as 0 or false instead of null. The start and end
 * locations reuse DongleVehicleTripHistoryResponse, so each is expected as an object holding a
 * result array.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.vehicletracking.response.dongle_vt;

import com.google.gson.annotations.SerializedName;

public class DongleVehicleTrip {
    @SerializedName("averageSpeed")
    private int averageSpeed;

    /**
     * Read through isDeleted, the boolean getter form. It is false when the key is missing.
     */
    @SerializedName("deleted")
    private boolean deleted;

    @SerializedName("drivingFuel")
    private double drivingFuel;

    /**
     * Gson expects this key's value to be an object with a result array. A string or array here
     * makes parsing fail with a JsonSyntaxException, while a missing key leaves it null.
     */
    @SerializedName("endLocation")
    private DongleVehicleTripHistoryResponse endLocation;

    /**
     * As a double, this can hold whole numbers beyond the int range that an int field would
     * reject. Casting it to long keeps whole values exact up to 2^53.
     */
    @SerializedName("endedOn")
    private double endedOn;

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("startLocation")
    private DongleVehicleTripHistoryResponse startLocation;

    @SerializedName("startedOn")
    private double startedOn;

    /**
     * These totals are ints, so a JSON value with a fraction, such as 12.5, makes Gson throw
     * rather than round.
     */
    @SerializedName("totalBreakTime")
    private int totalBreakTime;

    @SerializedName("totalIdleTime")
    private int totalIdleTime;

    @SerializedName("totalMileage")
    private int totalMileage;

    /**
     * Declared as Object, so Gson builds its natural form: a map for a JSON object, a list for an
     * array, a String, Boolean or Double for a scalar, or null. Callers must check the type before
     * casting.
     */
    @SerializedName("tripBreaks")
    private Object tripBreaks;

    @SerializedName("updatedOn")
    private double updatedOn;

    public int getAverageSpeed() {
        return averageSpeed;
    }

    public double getDrivingFuel() {
        return drivingFuel;
    }

    public DongleVehicleTripHistoryResponse getEndLocation() {
        return endLocation;
    }

    public double getEndedOn() {
        return endedOn;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public DongleVehicleTripHistoryResponse getStartLocation() {
        return startLocation;
    }

    public double getStartedOn() {
        return startedOn;
    }

    public int getTotalBreakTime() {
        return totalBreakTime;
    }

    public int getTotalIdleTime() {
        return totalIdleTime;
    }

    public int getTotalMileage() {
        return totalMileage;
    }

    public Object getTripBreaks() {
        return tripBreaks;
    }

    public double getUpdatedOn() {
        return updatedOn;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setAverageSpeed(int averageSpeed) {
        this.averageSpeed = averageSpeed;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setDrivingFuel(double drivingFuel) {
        this.drivingFuel = drivingFuel;
    }

    public void setEndLocation(DongleVehicleTripHistoryResponse endLocation) {
        this.endLocation = endLocation;
    }

    public void setEndedOn(double endedOn) {
        this.endedOn = endedOn;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStartLocation(DongleVehicleTripHistoryResponse startLocation) {
        this.startLocation = startLocation;
    }

    public void setStartedOn(double startedOn) {
        this.startedOn = startedOn;
    }

    public void setTotalBreakTime(int totalBreakTime) {
        this.totalBreakTime = totalBreakTime;
    }

    public void setTotalIdleTime(int totalIdleTime) {
        this.totalIdleTime = totalIdleTime;
    }

    public void setTotalMileage(int totalMileage) {
        this.totalMileage = totalMileage;
    }

    public void setTripBreaks(Object tripBreaks) {
        this.tripBreaks = tripBreaks;
    }

    public void setUpdatedOn(double updatedOn) {
        this.updatedOn = updatedOn;
    }
}
