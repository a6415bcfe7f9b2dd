/*
 * Keeps one map icon and applies it to every marker added after it is set. icon turns a drawable
 * into a bitmap icon, and addMarker places a marker at a position with that icon. Markers added
 * before any icon call get no custom icon.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.vehicletracking.plugin;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.mapbox.mapboxsdk.annotations.Icon;
import com.mapbox.mapboxsdk.annotations.IconFactory;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;

/**
 * Adds markers with one chosen icon to a map.
 */
public class MarkerPlugin {
    private final MapboxMap mapboxMap;
    private final MapView mapView;
    private Icon icon;

    public MarkerPlugin(MapboxMap mapboxMap, MapView mapView) {
        this.mapboxMap = mapboxMap;
        this.mapView = mapView;
    }

    /**
     * The drawable is drawn at its own size into the icon used by later markers.
     */
    public void icon(Drawable drawable) {
        // Drawables without an intrinsic size report -1, and createBitmap rejects widths or
        // heights below 1, so both are raised to at least 1.
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        // Replaces the stored icon only; markers already on the map keep the icon they were given.
        icon = IconFactory.getInstance(mapView.getContext()).fromBitmap(bitmap);
    }

    public Marker addMarker(LatLng latLng) {
        MarkerOptions options = new MarkerOptions().position(latLng);
        if (icon != null) {
            options.icon(icon);
        }
        return mapboxMap.addMarker(options);
    }
}
