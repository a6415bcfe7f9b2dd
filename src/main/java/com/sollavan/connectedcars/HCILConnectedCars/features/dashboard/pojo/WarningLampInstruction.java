/*
 * Holds the instruction for one warning lamp: its description, the lamp's code and key, and two
 * integer flags, all filled from JSON by Gson through the annotated keys.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.pojo;

import com.google.gson.annotations.SerializedName;

public class WarningLampInstruction {

    @SerializedName("description")
    private String description;

    /**
     * Primitive int, so a missing key leaves 0 and an absent flag cannot be told apart from an
     * explicit 0; rsaFlag behaves the same way.
     */
    @SerializedName("requestCallBackFlag")
    private int requestCallBackFlag;

    @SerializedName("rsaFlag")
    private int rsaFlag;

    @SerializedName("warningLampCode")
    private String warningLampCode;

    @SerializedName("warningLampKey")
    private String warningLampKey;

    public String getDescription() {
        return description;
    }

    public String getWarningLampCode() {
        return warningLampCode;
    }

    public String getWarningLampKey() {
        return warningLampKey;
    }

    /**
     * Named like a boolean getter but returns the raw int, so callers must compare it to a value
     * themselves.
     */
    public int isRequestCallBackFlag() {
        return requestCallBackFlag;
    }

    public int isRsaFlag() {
        return rsaFlag;
    }


    public void setDescription(String description) {
        this.description = description;
    }

    public void setRequestCallBackFlag(int requestCallBackFlag) {
        this.requestCallBackFlag = requestCallBackFlag;
    }

    public void setRsaFlag(int rsaFlag) {
        this.rsaFlag = rsaFlag;
    }

    public void setWarningLampCode(String warningLampCode) {
        this.warningLampCode = warningLampCode;
    }

    public void setWarningLampKey(String warningLampKey) {
        this.warningLampKey = warningLampKey;
    }
}
