/*
 * Wraps a response whose payload sits under a "data" key and is mapped into a
 * LiveDashboardResponsePojo from the pojo package. getData returns null if that key is absent.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.LiveDashBoardContributor;

import com.google.gson.annotations.SerializedName;

import com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.pojo.LiveDashboardResponsePojo;

public class LiveDashboardFireStoreResponse {

    @SerializedName("data")
    private LiveDashboardResponsePojo data;

    public LiveDashboardResponsePojo getData() {
        return data;
    }

    public void setData(LiveDashboardResponsePojo data) {
        this.data = data;
    }
}
