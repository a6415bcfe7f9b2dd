/*
 * Plain Gson model like Assetspec, but it carries a string value in alnvalue instead of a numeric
 * one. Each field maps to the JSON key named in its annotation and stays null when that key is
 * missing. It defines no Parcelable support.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.ResponsePojo;

import com.google.gson.annotations.SerializedName;

public class Assetspec_ {
    @SerializedName("alnvalue")
    private String alnvalue;
    @SerializedName("assetattrid")
    private String assetattrid;
    @SerializedName("linearassetspecid")
    private Integer linearassetspecid;


    public String getAlnvalue() {
        return alnvalue;
    }

    public String getAssetattrid() {
        return assetattrid;
    }

    public Integer getLinearassetspecid() {
        return linearassetspecid;
    }

    public void setAlnvalue(String str) {
        this.alnvalue = str;
    }

    public void setAssetattrid(String str) {
        this.assetattrid = str;
    }

    public void setLinearassetspecid(Integer num) {
        this.linearassetspecid = num;
    }


}
