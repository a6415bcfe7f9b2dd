// Stand-in for the Mapbox Maps SDK for Android's FillLayer (see Layer).
package com.mapbox.mapboxsdk.style.layers;

public class FillLayer extends Layer {
    private final String sourceId;

    public FillLayer(String layerId, String sourceId) {
        super(layerId);
        this.sourceId = sourceId;
    }

    public String getSourceId() {
        return sourceId;
    }
}
