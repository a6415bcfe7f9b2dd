/*
 * Plain holder with public mutable fields for an address split into locality, city, postal code
 * and street, plus four payment result fields.
 */
package app.models;

public class AddressDetails {

    public  String  locality;
    public  String  city;
    public  String postalCode;
    public String street;
    // The payment gateway's result, kept by the RSA and EW purchase screens.
    public String orderId;
    public String status;
    public String checksumHash;
    public String txnId;
}
