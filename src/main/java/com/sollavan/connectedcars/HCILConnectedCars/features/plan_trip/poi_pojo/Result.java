/*
 * Plain Gson-mapped record for one place result from a JSON response, holding address parts,
 * coordinates, identifiers and contact fields. Each field is bound to its JSON key by its
 * annotation. The getters and setters only read and write the fields, with no checks or
 * conversion.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.plan_trip.poi_pojo;

import com.google.gson.annotations.SerializedName;

public class Result {

/**
 * Any key missing from the JSON leaves its field null, so every getter here can return null.
 */
@SerializedName("address")
private String address;
@SerializedName("brand_code")
private String brandCode;
@SerializedName("category")
private String category;
@SerializedName("city")
private String city;
@SerializedName("district")
private String district;
/**
 * Coordinates arrive as text, so a caller must parse them; for example, Double.parseDouble on
 * "28.6" gives 28.6, while a null or non-numeric value throws. The e_ pair is stored apart from
 * latitude and longitude, and nothing here links them.
 */
@SerializedName("e_lat")
private String eLat;
@SerializedName("e_lng")
private String eLng;
/**
 * Because the type is Object, Gson picks the Java type from the JSON value: a string gives a
 * String, a number gives a Double (5 becomes 5.0), an object gives a map and an array gives a
 * list.
 */
@SerializedName("email")
private Object email;
@SerializedName("latitude")
private String latitude;
@SerializedName("locality")
private String locality;
@SerializedName("longitude")
private String longitude;
@SerializedName("place_id")
private String placeId;
@SerializedName("poi")
private String poi;
/**
 * Gson matches on the annotation value, not the field name, so the key must stay spelled exactly
 * as in the JSON, including this camel-case form.
 */
@SerializedName("poplrName")
private Object poplrName;
@SerializedName("state")
private String state;
@SerializedName("subDistrict")
private String subDistrict;
@SerializedName("subLocality")
private String subLocality;
@SerializedName("subSubLocality")
private String subSubLocality;
@SerializedName("tel")
private Object tel;
@SerializedName("website")
private Object website;

    public String getAddress() {
    return address;
    }

    public String getBrandCode() {
    return brandCode;
    }

    public String getCategory() {
    return category;
    }

    public String getCity() {
    return city;
    }

    public String getDistrict() {
    return district;
    }

    public String getELat() {
    return eLat;
    }

    public String getELng() {
    return eLng;
    }

    public Object getEmail() {
    return email;
    }

    public String getLatitude() {
    return latitude;
    }

    public String getLocality() {
    return locality;
    }

    public String getLongitude() {
    return longitude;
    }

    public String getPlaceId() {
    return placeId;
    }

    public String getPoi() {
    return poi;
    }

    public Object getPoplrName() {
    return poplrName;
    }

    public String getState() {
    return state;
    }

    public String getSubDistrict() {
    return subDistrict;
    }

    public String getSubLocality() {
    return subLocality;
    }

    public String getSubSubLocality() {
    return subSubLocality;
    }

    public Object getTel() {
    return tel;
    }

    public Object getWebsite() {
    return website;
    }

    public void setAddress(String address) {
    this.address = address;
    }

    public void setBrandCode(String brandCode) {
    this.brandCode = brandCode;
    }

    public void setCategory(String category) {
    this.category = category;
    }

    public void setCity(String city) {
    this.city = city;
    }

    public void setDistrict(String district) {
    this.district = district;
    }

    /**
     * Setters assign without checks, so a non-numeric coordinate string is stored as given.
     */
    public void setELat(String eLat) {
    this.eLat = eLat;
    }

    public void setELng(String eLng) {
    this.eLng = eLng;
    }

    public void setEmail(Object email) {
    this.email = email;
    }

    public void setLatitude(String latitude) {
    this.latitude = latitude;
    }

    public void setLocality(String locality) {
    this.locality = locality;
    }

    public void setLongitude(String longitude) {
    this.longitude = longitude;
    }

    public void setPlaceId(String placeId) {
    this.placeId = placeId;
    }

    public void setPoi(String poi) {
    this.poi = poi;
    }

    public void setPoplrName(Object poplrName) {
    this.poplrName = poplrName;
    }

    public void setState(String state) {
    this.state = state;
    }

    public void setSubDistrict(String subDistrict) {
    this.subDistrict = subDistrict;
    }

    public void setSubLocality(String subLocality) {
    this.subLocality = subLocality;
    }

    public void setSubSubLocality(String subSubLocality) {
    this.subSubLocality = subSubLocality;
    }

    /**
     * Any object can be stored here, so code reading getTel must check the runtime type before
     * casting.
     */
    public void setTel(Object tel) {
    this.tel = tel;
    }

    public void setWebsite(Object website) {
    this.website = website;
    }

}
