/*
 * Receives two strings that Gson maps from the JSON keys commandType and requestId. The class has
 * no constructor or setters, so values arrive through deserialization, and a missing key leaves
 * its field null.
 */
package com.sollavan.connectedcars.HCILConnectedCars.data.RemoteContributor;

import com.google.gson.annotations.SerializedName;

public class RemoteApiResponse {
    @SerializedName("commandType")
    private String commandType;

    @SerializedName("requestId")
    private String requestId;

    public String getCommandType() {
        return commandType;
    }

    public String getRequestId() {
        return requestId;
    }
}
