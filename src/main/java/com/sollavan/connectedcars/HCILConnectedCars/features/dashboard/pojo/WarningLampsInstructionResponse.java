/*
 * Wraps the reply to a warning-lamp lookup: the call-center contact data and the instruction for
 * one lamp, each filled by Gson from its JSON key.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.pojo;

import com.google.gson.annotations.SerializedName;

import com.sollavan.connectedcars.HCILConnectedCars.features.help.response.CallCenterResponseData;

public class WarningLampsInstructionResponse {

    @SerializedName("callCenter")
    private CallCenterResponseData callCenter;

    /**
     * Gson reads this field only from the key warnngLamp, so changing that string would leave the
     * field null for responses that use this key.
     */
    @SerializedName("warnngLamp")
    private WarningLampInstruction warnngLamp;

    public CallCenterResponseData getCallCenter() {


        return callCenter;
    }

    public WarningLampInstruction getWarnngLamp() {
        return warnngLamp;
    }

    public void setCallCenter(CallCenterResponseData callCenter) {
        this.callCenter = callCenter;
    }

    public void setWarnngLamp(WarningLampInstruction warnngLamp) {
        this.warnngLamp = warnngLamp;
    }
}
