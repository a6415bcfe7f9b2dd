/*
 * Plain Gson model for one asset specification entry: an attribute id string, a linear spec id and
 * a numeric value. Each is filled from the JSON key in its annotation and left null when that key
 * is absent. It is not Parcelable, so FuelAlerts parcels lists of it by turning them into JSON.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.ResponsePojo;

import com.google.gson.annotations.SerializedName;

public class Assetspec {

    @SerializedName("assetattrid")
    private String assetattrid;
    @SerializedName("linearassetspecid")
    private Integer linearassetspecid;
    @SerializedName("numvalue")
    private Integer numvalue;

    public String getAssetattrid() {
        return assetattrid;
    }

    public Integer getLinearassetspecid() {
        return linearassetspecid;
    }

    public Integer getNumvalue() {
        return numvalue;
    }

    public void setAssetattrid(String assetattrid) {
        this.assetattrid = assetattrid;
    }

    public void setLinearassetspecid(Integer linearassetspecid) {
        this.linearassetspecid = linearassetspecid;
    }

    public void setNumvalue(Integer numvalue) {
        this.numvalue = numvalue;
    }

}
