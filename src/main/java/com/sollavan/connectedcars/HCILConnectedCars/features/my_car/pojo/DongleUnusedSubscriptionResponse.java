/*
 * Wraps the list Gson reads from the "unusedsubscriptions" key. The getter returns the stored
 * ArrayList itself as a List, so null means the key was absent, and changes made through the
 * returned list alter this object.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DongleUnusedSubscriptionResponse {


    @SerializedName("unusedsubscriptions")
    private ArrayList<UnusedSubscriptionData> unusedsubscriptions;

    public List<UnusedSubscriptionData> getUnusedsubscriptions() {
        return unusedsubscriptions;
    }

    public void setUnusedsubscriptions(ArrayList<UnusedSubscriptionData> unusedsubscriptions) {
        this.unusedsubscriptions = unusedsubscriptions;
    }
}
