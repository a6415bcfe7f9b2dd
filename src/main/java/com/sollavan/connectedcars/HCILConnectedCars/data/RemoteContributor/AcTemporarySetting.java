/*
 * Wraps one public, mutable string for a default AC setting value, set once by the constructor.
 */
package com.sollavan.connectedcars.HCILConnectedCars.data.RemoteContributor;

public class AcTemporarySetting {
    public String acDefSetting;

    public AcTemporarySetting(String acDefSetting) {
        this.acDefSetting = acDefSetting;
    }
}
