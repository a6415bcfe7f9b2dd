/*
 * Request body describing one fuel fill: date, station, city, odometer reading, fuel amount, fuel
 * filled and litres. All values are supplied together through the constructor and serialized under
 * their @SerializedName keys.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo;

import com.google.gson.annotations.SerializedName;

public class AddIxroViaRequest {

    @SerializedName("fuelFillDate")
    private String fuelFillDate;
    @SerializedName("fuelStation")
    private String fuelStation;
    @SerializedName("fuelStationCity")
    private String fuelStationCity;
    /**
     * The JSON key is OdometerReading with a capital O, unlike the other keys and the Java field
     * name. Renaming the field changes nothing on the wire, but editing this string changes the
     * key sent.
     */
    @SerializedName("OdometerReading")
    private String odometerReading;
    /**
     * fuelAmount and litresOfFuel are boxed, so they may be null. Gson by default leaves null
     * fields out of the JSON rather than sending zero.
     */
    @SerializedName("fuelAmount")
    private Integer fuelAmount;
    @SerializedName("fuelFilled")
    private String fuelFilled;
    @SerializedName("litresOfFuel")
    private Float litresOfFuel;

    /**
     * Arguments are stored as given with no checks, so a date or odometer text in an unexpected
     * format is sent unchanged.
     */
    public AddIxroViaRequest(String fuelFillDate, String fuelStation, String fuelStationCity, String odometerReading, Integer fuelAmount, String fuelFilled, Float litresOfFuel) {
        this.fuelFillDate = fuelFillDate;
        this.fuelStation = fuelStation;
        this.fuelStationCity = fuelStationCity;
        this.odometerReading = odometerReading;
        this.fuelAmount = fuelAmount;
        this.fuelFilled = fuelFilled;
        this.litresOfFuel = litresOfFuel;
    }

    public Integer getFuelAmount() {
        return fuelAmount;
    }

    public String getFuelFillDate() {
        return fuelFillDate;
    }

    public String getFuelFilled() {
        return fuelFilled;
    }

    public String getFuelStation() {
        return fuelStation;
    }

    public String getFuelStationCity() {
        return fuelStationCity;
    }

    public Float getLitresOfFuel() {
        return litresOfFuel;
    }

    public String getOdometerReading() {
        return odometerReading;
    }

    public void setFuelAmount(Integer fuelAmount) {
        this.fuelAmount = fuelAmount;
    }

    public void setFuelFillDate(String fuelFillDate) {
        this.fuelFillDate = fuelFillDate;
    }

    public void setFuelFilled(String fuelFilled) {
        this.fuelFilled = fuelFilled;
    }

    public void setFuelStation(String fuelStation) {
        this.fuelStation = fuelStation;
    }

    public void setFuelStationCity(String fuelStationCity) {
        this.fuelStationCity = fuelStationCity;
    }

    public void setLitresOfFuel(Float litresOfFuel) {
        this.litresOfFuel = litresOfFuel;
    }

    public void setOdometerReading(String odometerReading) {
        this.odometerReading = odometerReading;
    }
}
