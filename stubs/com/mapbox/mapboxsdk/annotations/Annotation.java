// Stand-in for the Mapbox Maps SDK for Android's Annotation: something added to a MapboxMap that
// can remove itself.
package com.mapbox.mapboxsdk.annotations;

import com.mapbox.mapboxsdk.maps.MapboxMap;

public abstract class Annotation {
    private MapboxMap mapboxMap;

    /** Called by the MapboxMap stand-in when the annotation is added (map) or removed (null). */
    public void setMapboxMap(MapboxMap mapboxMap) {
        this.mapboxMap = mapboxMap;
    }

    public void remove() {
        if (mapboxMap != null) {
            mapboxMap.removeAnnotation(this);
        }
    }
}
