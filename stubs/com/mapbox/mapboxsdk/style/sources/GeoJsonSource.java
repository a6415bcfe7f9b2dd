// Stand-in for the Mapbox Maps SDK for Android's GeoJsonSource: keeps the latest GeoJSON it is
// given (Feature or FeatureCollection of the real Mapbox Java SDK).
package com.mapbox.mapboxsdk.style.sources;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.GeoJson;

public class GeoJsonSource extends Source {
    private GeoJson geoJson;

    public GeoJsonSource(String id) {
        super(id);
    }

    public GeoJsonSource(String id, Feature feature) {
        super(id);
        geoJson = feature;
    }

    public GeoJsonSource(String id, FeatureCollection features) {
        super(id);
        geoJson = features;
    }

    public void setGeoJson(Feature feature) {
        geoJson = feature;
    }

    public void setGeoJson(FeatureCollection features) {
        geoJson = features;
    }

    public GeoJson getGeoJson() {
        return geoJson;
    }
}
