/*
 * Gson model of the token reply; only access_token is read, other keys are ignored.
 */
package com.weldazo.services.api.auth.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the map-services OAuth token request.
 */
public class AtlasAuthToken {
    @SerializedName("access_token")
    public String accessToken;
}
