// Stand-in for the Mapbox Maps SDK for Android's CameraUpdateFactory. newLatLngBounds fits the
// bounds into the map view's size less the padding, in Web Mercator with 512-pixel tiles.
package com.mapbox.mapboxsdk.camera;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, double zoom) {
        return map -> {
            CameraPosition current = map.getCameraPosition();
            return new CameraPosition(latLng, zoom, current.tilt, current.bearing);
        };
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return map -> {
            CameraPosition current = map.getCameraPosition();
            double west = x(bounds.getLonWest()), east = x(bounds.getLonEast());
            double north = y(bounds.getLatNorth()), south = y(bounds.getLatSouth());
            double centerY = (north + south) / 2;
            LatLng center = new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * centerY)))),
                    (west + east) / 2 * 360 - 180);
            int[] mapPadding = map.getPadding();
            double width = map.getWidth() - 2 * padding - mapPadding[0] - mapPadding[2];
            double height = map.getHeight() - 2 * padding - mapPadding[1] - mapPadding[3];
            double zoom = current.zoom;
            if (width > 0 && height > 0) {
                // The zoom is not clamped; the SDK keeps it within the map's minimum and maximum
                // zoom.
                zoom = Math.log(Math.min(width / Math.max((east - west) * 512, 1e-9),
                        height / Math.max((south - north) * 512, 1e-9))) / Math.log(2);
            }
            return new CameraPosition(center, zoom, current.tilt, current.bearing);
        };
    }

    private static double x(double longitude) {
        return (longitude + 180) / 360;
    }

    private static double y(double latitude) {
        double phi = Math.toRadians(latitude);
        return (1 - Math.log(Math.tan(phi) + 1 / Math.cos(phi)) / Math.PI) / 2;
    }
}
