/*
 * Receives a session reply that Gson fills from JSON.
 */
package com.mapbox.mapboxsdk.maps.session.model;

import com.google.gson.annotations.SerializedName;

/**
 * Different values of a session
 */
public class SessionResponse {
    /**
     * On parsing, Gson accepts the key "link" or "sessionLink" for this field.
     */
    @SerializedName(alternate = {"sessionLink"}, value = "link")
    public String passportLink;
    @SerializedName("passport")
    public String passport;
    @SerializedName("expiresAfter")
    public double expiresAfter;
}
