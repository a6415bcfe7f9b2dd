/*
 * Gson fills accessToken from the reply's access_token field; nothing else in the reply is kept.
 */
package com.sollavan.connectedcars.HCILConnectedCars.data.request_pojo;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the map-services OAuth token request (client credentials).
 */
public class SecurityResponsePojo {
    @SerializedName("access_token")
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
