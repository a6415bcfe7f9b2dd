package app.models;

public class AddressDetails {

    public  String  locality;
    public  String  city;
    public  String postalCode;
    public String street;
}
