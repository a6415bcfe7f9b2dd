package com.sollavan.connectedcars.HCILConnectedCars.data.RemoteContributor;

import b.f.e.v.b_2;

/**
 * Has no constructor arguments and no setters. Both fields stay null unless filled from outside
 * the class, so callers must allow for null values.
 */
public class RemoteApiResponse {
    @b_2("commandType")
    private String commandType;

    @b_2("requestId")
    private String requestId;

    public String getCommandType() {
        return commandType;
    }

    public String getRequestId() {
        return requestId;
    }
}
