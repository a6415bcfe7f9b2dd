package com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.LiveDashBoardContributor;

/**
 * Plain holder for one defroster value; it has no @SerializedName annotations, so it is built in code through
 * the constructor rather than mapped from a named key.
 */
public class AcDefrosterMode {

    private String deFroster;

    public AcDefrosterMode(String deFroster) {
        this.deFroster = deFroster;
    }

    public String getDeFroster() {
        return deFroster;
    }

    public void setDeFroster(String deFroster) {
        this.deFroster = deFroster;
    }
}
