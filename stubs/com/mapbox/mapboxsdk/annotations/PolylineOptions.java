// Stand-in for the Mapbox Maps SDK for Android's PolylineOptions.
package com.mapbox.mapboxsdk.annotations;

import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Fields collect the options, and each getPolyline call copies them into a new Polyline, whereas
 * the real class returns the single Polyline its setters filled.
 */
public class PolylineOptions {
    private final List<LatLng> points = new ArrayList<>();
    private int color;
    private float alpha = 1f;
    private float width = 10f;

    public PolylineOptions add(LatLng point) {
        points.add(point);
        return this;
    }

    public PolylineOptions addAll(Iterable<LatLng> points) {
        for (LatLng point : points) {
            this.points.add(point);
        }
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    public PolylineOptions alpha(float alpha) {
        this.alpha = alpha;
        return this;
    }

    public PolylineOptions width(float width) {
        this.width = width;
        return this;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public int getColor() {
        return color;
    }

    public float getAlpha() {
        return alpha;
    }

    public float getWidth() {
        return width;
    }

    /** A new Polyline with these options (made by the MapboxMap stand-in on addPolyline). */
    public Polyline getPolyline() {
        Polyline polyline = new Polyline();
        polyline.setPoints(points);
        polyline.setColor(color);
        polyline.setAlpha(alpha);
        polyline.setWidth(width);
        return polyline;
    }
}
