// Stand-in for the Mapbox Maps SDK for Android's Projection: places a LatLng on the map view from
// the camera's target and zoom (Web Mercator, 512-pixel tiles; tilt and bearing ignored).
package com.mapbox.mapboxsdk.maps;

import android.graphics.PointF;

import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;

public class Projection {
    private final MapboxMap mapboxMap;

    Projection(MapboxMap mapboxMap) {
        this.mapboxMap = mapboxMap;
    }

    public PointF toScreenLocation(LatLng location) {
        CameraPosition camera = mapboxMap.getCameraPosition();
        double world = 512 * Math.pow(2, camera.zoom);
        return new PointF(
                (float) (mapboxMap.getWidth() / 2.0 + (x(location.getLongitude()) - x(camera.target.getLongitude())) * world),
                (float) (mapboxMap.getHeight() / 2.0 + (y(location.getLatitude()) - y(camera.target.getLatitude())) * world));
    }

    private static double x(double longitude) {
        return (longitude + 180) / 360;
    }

    private static double y(double latitude) {
        // Latitude is not clamped, so ±90 gives an infinite y; the SDK keeps latitude within the
        // Mercator limit of about ±85.05 degrees.
        double phi = Math.toRadians(latitude);
        return (1 - Math.log(Math.tan(phi) + 1 / Math.cos(phi)) / Math.PI) / 2;
    }
}
