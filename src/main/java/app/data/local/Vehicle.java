/*
 * Plain holder for one vehicle: its identifiers, registration, engine, model, variant, colour,
 * fuel, telematics device and dealer, all kept as public mutable strings that callers read and
 * write directly.
 */
package app.data.local;

/**
 * One row of the local vehicle_table: a vehicle of the logged-in customer, saved at login.
 */
public class Vehicle {
    public String vinNumber;
    public String customerId;
    public String vehRegNumber;
    public String engineNumber;
    public String model;
    public String variant;
    public String color;
    public String deviceType;
    public String deviceId;
    public String productOwnId;
    public String globalId;
    public String dealerCode;
    public String dealerName;
    public String fuelType;

    /**
     * Takes all fourteen values in field order and stores them unchecked, so a null stays null;
     * since every parameter is a String, two swapped arguments still compile.
     */
    public Vehicle(String vinNumber, String customerId, String vehRegNumber, String engineNumber, String model,
                   String variant, String color, String deviceType, String deviceId, String productOwnId,
                   String globalId, String dealerCode, String dealerName, String fuelType) {
        this.vinNumber = vinNumber;
        this.customerId = customerId;
        this.vehRegNumber = vehRegNumber;
        this.engineNumber = engineNumber;
        this.model = model;
        this.variant = variant;
        this.color = color;
        this.deviceType = deviceType;
        this.deviceId = deviceId;
        this.productOwnId = productOwnId;
        this.globalId = globalId;
        this.dealerCode = dealerCode;
        this.dealerName = dealerName;
        this.fuelType = fuelType;
    }
}
