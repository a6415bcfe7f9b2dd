/*
 * Holds the values sent to open a session, mapped by Gson to JSON keys that match the field names.
 * Unset fields stay null, and Gson leaves null fields out by default.
 */
package com.mapbox.mapboxsdk.maps.session.model;

import com.google.gson.annotations.SerializedName;

/**
 * Different session values
 */
public class SessionRequestModel {
    @SerializedName("deviceFingerprint")
    private String deviceFingerprint;
    @SerializedName("osName")
    private String osName;
    @SerializedName("osVersion")
    private String osVersion;
    @SerializedName("requestedTTL")
    private Integer requestedTTL;
    @SerializedName("sdkVersion")
    private String sdkVersion;

    public String getDeviceFingerprint() {
        return deviceFingerprint;
    }

    public String getOsName() {
        return osName;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public Integer getRequestedTTL() {
        return requestedTTL;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public void setDeviceFingerprint(String deviceFingerprint) {
        this.deviceFingerprint = deviceFingerprint;
    }

    public void setOsName(String osName) {
        this.osName = osName;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setRequestedTTL(Integer requestedTTL) {
        this.requestedTTL = requestedTTL;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }
}
