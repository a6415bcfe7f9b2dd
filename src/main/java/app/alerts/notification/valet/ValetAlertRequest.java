/*
 * Carries the valet alert settings to be sent; Gson writes the three fields under their JSON
 * names.
 */
package app.alerts.notification.valet;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the valet alert update: on ("active") or off ("inactive") and the speed limit in kph.
 */
public class ValetAlertRequest {
    @SerializedName("activeStatus")
    private String activeStatus;
    @SerializedName("speedThreshold")
    private Integer speedThreshold;
    @SerializedName("unit")
    private String unit;

    /**
     * The values are fixed at construction and there are no setters; with Gson's default settings
     * a null field is left out of the JSON.
     */
    public ValetAlertRequest(String activeStatus, Integer speedThreshold, String unit) {
        this.activeStatus = activeStatus;
        this.speedThreshold = speedThreshold;
        this.unit = unit;
    }

    public String getActiveStatus() {
        return activeStatus;
    }

    public Integer getSpeedThreshold() {
        return speedThreshold;
    }

    public String getUnit() {
        return unit;
    }
}
