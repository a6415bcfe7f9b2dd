/*
 * Holds two string values for an AC setting, a temperature value and a default setting. Both are
 * set in the constructor and can be changed through setters, and neither is parsed or validated.
 */
package com.sollavan.connectedcars.HCILConnectedCars.data.RemoteContributor;

public class AcSetting {
    private String acTempVal;

    private String acDefSetting;

    public AcSetting(String acTempVal, String acDefSetting) {
        this.acTempVal = acTempVal;
        this.acDefSetting = acDefSetting;
    }

    public String getAcDefSetting() {
        return acDefSetting;
    }

    public String getAcTempVal() {
        return acTempVal;
    }

    public void setAcDefSetting(String acDefSetting) {
        this.acDefSetting = acDefSetting;
    }

    public void setAcTempVal(String acTempVal) {
        this.acTempVal = acTempVal;
    }
}
