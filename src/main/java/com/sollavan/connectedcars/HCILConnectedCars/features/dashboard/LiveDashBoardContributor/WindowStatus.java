/*
 * Groups the status of four windows, two front and two rear, as Gson-mapped objects under the JSON
 * keys frontWindowAS, frontWindowDR, rearWindowRL and rearWindowRR. The getters and setters only
 * read and replace each reference. A window missing from the JSON stays null, so callers must
 * check before use.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.LiveDashBoardContributor;

import com.google.gson.annotations.SerializedName;

public class WindowStatus {

    @SerializedName("frontWindowAS")
    private FrontWindowAS frontWindowAS;
    @SerializedName("frontWindowDR")
    private FrontWindowDR frontWindowDR;
    @SerializedName("rearWindowRL")
    private RearWindowRL rearWindowRL;
    @SerializedName("rearWindowRR")
    private RearWindowRR rearWindowRR;

    public FrontWindowAS getFrontWindowAS() {
        return frontWindowAS;
    }

    public FrontWindowDR getFrontWindowDR() {
        return frontWindowDR;
    }

    public RearWindowRL getRearWindowRL() {
        return rearWindowRL;
    }

    public RearWindowRR getRearWindowRR() {
        return rearWindowRR;
    }

    public void setFrontWindowAS(FrontWindowAS frontWindowAS) {
        this.frontWindowAS = frontWindowAS;
    }

    public void setFrontWindowDR(FrontWindowDR frontWindowDR) {
        this.frontWindowDR = frontWindowDR;
    }

    public void setRearWindowRL(RearWindowRL rearWindowRL) {
        this.rearWindowRL = rearWindowRL;
    }

    public void setRearWindowRR(RearWindowRR rearWindowRR) {
        this.rearWindowRR = rearWindowRR;
    }
}
