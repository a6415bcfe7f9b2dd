// Stand-in for the Mapbox Maps SDK for Android's Polyline (kept by the MapboxMap stand-in).
package com.mapbox.mapboxsdk.annotations;

import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Points and style are plain fields, and the setters only store them, unlike the real Polyline,
 * which also updates its map.
 */
public class Polyline extends Annotation {
    private List<LatLng> points = new ArrayList<>();
    private int color;
    private float alpha = 1f;
    private float width = 10f;

    public List<LatLng> getPoints() {
        return points;
    }

    public void setPoints(List<LatLng> points) {
        this.points = new ArrayList<>(points);
    }

    public void addPoint(LatLng point) {
        points.add(point);
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public float getAlpha() {
        return alpha;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }
}
