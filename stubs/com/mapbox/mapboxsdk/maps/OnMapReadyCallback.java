// Stand-in for the Mapbox Maps SDK for Android's OnMapReadyCallback; the app's SDK build also
// reports map errors through onMapError, which this stand-in never raises.
package com.mapbox.mapboxsdk.maps;

public interface OnMapReadyCallback {
    void onMapReady(MapboxMap mapboxMap);

    default void onMapError(int errorCode, String errorMessage) {
    }
}
