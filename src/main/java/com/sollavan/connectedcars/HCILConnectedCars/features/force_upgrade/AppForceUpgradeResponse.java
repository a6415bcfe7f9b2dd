/*
 * Gson model of the upgrade check: an app URL, a screen description and two flags. Missing
 * booleans default to false and missing strings to null.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.force_upgrade;

import com.google.gson.annotations.SerializedName;

public class AppForceUpgradeResponse {

    @SerializedName("appUrl")
    private String appUrl;

    public String getAppUrl() {
        return appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public String getScreeDecription() {
        return screeDecription;
    }

    public void setScreeDecription(String screeDecription) {
        this.screeDecription = screeDecription;
    }

    public boolean isForceUpgrade() {
        return forceUpgrade;
    }

    public void setForceUpgrade(boolean forceUpgrade) {
        this.forceUpgrade = forceUpgrade;
    }

    /**
     * Declaring these fields after the accessors does not affect mapping, since Gson binds each
     * one by its SerializedName.
     */
    @SerializedName("screeDecription")
    private String screeDecription ;

    @SerializedName("forceUpgrade")
    private boolean forceUpgrade;

    /**
     * inAppUpdate has a getter but no setter, so only deserialization sets it.
     */
    @SerializedName("inAppUpdate")
    private boolean inAppUpdate;


    public boolean isInAppUpdate() {
        return inAppUpdate;
    }
}
