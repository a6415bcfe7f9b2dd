// Stand-in for the Mapbox Maps SDK for Android's MapboxMap: renders nothing; it keeps the
// markers, polylines, camera (zoom kept within the min/max preferences), padding, style and
// listeners it is given.
package com.mapbox.mapboxsdk.maps;

import android.graphics.PointF;
import android.view.View;

import com.mapbox.android.gestures.MoveGestureDetector;
import com.mapbox.android.gestures.StandardScaleGestureDetector;

import com.mapbox.mapboxsdk.annotations.Annotation;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.annotations.Polyline;
import com.mapbox.mapboxsdk.annotations.PolylineOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.sources.Source;

import java.util.ArrayList;
import java.util.List;

public final class MapboxMap {
    private final MapView mapView;
    private final Style style = new Style();
    private final UiSettings uiSettings = new UiSettings();
    private final Projection projection = new Projection(this);
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<OnMoveListener> moveListeners = new ArrayList<>();
    private final List<OnScaleListener> scaleListeners = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 0, 0, 0);
    private double minZoom = 0;
    private double maxZoom = 25.5;
    private int[] padding = new int[4];
    private OnMarkerClickListener onMarkerClickListener;
    private OnPolylineClickListener onPolylineClickListener;
    private InfoWindowAdapter infoWindowAdapter;

    MapboxMap(MapView mapView) {
        this.mapView = mapView;
    }

    public Style getStyle() {
        // Returned at once, with no style set or loaded; the SDK's getStyle gives null until a
        // style has fully loaded.
        return style;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Projection getProjection() {
        return projection;
    }

    /** Size of the map view in pixels. */
    public int getWidth() {
        return mapView.getWidth();
    }

    public int getHeight() {
        return mapView.getHeight();
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void setCameraPosition(CameraPosition position) {
        cameraPosition = new CameraPosition(position.target, Math.max(minZoom, Math.min(maxZoom, position.zoom)),
                position.tilt, position.bearing);
    }

    public void moveCamera(CameraUpdate update) {
        setCameraPosition(update.getCameraPosition(this));
    }

    /** No animation here: the camera moves at once. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public void setMinZoomPreference(double minZoom) {
        this.minZoom = minZoom;
        setCameraPosition(cameraPosition);
    }

    public void setMaxZoomPreference(double maxZoom) {
        this.maxZoom = maxZoom;
        setCameraPosition(cameraPosition);
    }

    public void setPadding(int left, int top, int right, int bottom) {
        padding = new int[] {left, top, right, bottom};
    }

    public int[] getPadding() {
        return padding.clone();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        marker.setMapboxMap(this);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = options.getPolyline();
        polyline.setMapboxMap(this);
        polylines.add(polyline);
        return polyline;
    }

    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    public List<Polyline> getPolylines() {
        return new ArrayList<>(polylines);
    }

    public void removeAnnotation(Annotation annotation) {
        if (markers.remove(annotation) || polylines.remove(annotation)) {
            annotation.setMapboxMap(null);
        }
    }

    public void removeAnnotations(List<? extends Annotation> annotations) {
        for (Annotation annotation : new ArrayList<>(annotations)) {
            removeAnnotation(annotation);
        }
    }

    /** Removes every marker and polyline. */
    public void clear() {
        removeAnnotations(markers);
        removeAnnotations(polylines);
    }

    void tap(float x, float y) {
        for (Marker marker : getMarkers()) {
            PointF at = projection.toScreenLocation(marker.getPosition());
            // The listener's boolean result is ignored and no info window is opened from the
            // InfoWindowAdapter; in the SDK a false result lets the marker's info window show.
            if (onMarkerClickListener != null && Math.hypot(at.x - x, at.y - y) <= 30) {
                onMarkerClickListener.onMarkerClick(marker);
                return;
            }
        }
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public void setOnPolylineClickListener(OnPolylineClickListener listener) {
        // Kept but never called here, since taps only reach markers; the SDK calls it when a
        // polyline is tapped.
        onPolylineClickListener = listener;
    }

    public InfoWindowAdapter getInfoWindowAdapter() {
        return infoWindowAdapter;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void addOnMoveListener(OnMoveListener listener) {
        moveListeners.add(listener);
    }

    public void addOnScaleListener(OnScaleListener listener) {
        scaleListeners.add(listener);
    }

    public void addSource(Source source) {
        style.addSource(source);
    }

    public Source getSource(String id) {
        return style.getSource(id);
    }

    public void addLayer(Layer layer) {
        style.addLayer(layer);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnPolylineClickListener {
        void onPolylineClick(Polyline polyline);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);
    }

    /** Map drag gestures (types from the served mapbox-android-gestures library); this map takes none. */
    public interface OnMoveListener {
        void onMoveBegin(MoveGestureDetector detector);

        void onMove(MoveGestureDetector detector);

        void onMoveEnd(MoveGestureDetector detector);
    }

    /** Map pinch gestures (types from the served mapbox-android-gestures library); this map takes none. */
    public interface OnScaleListener {
        void onScaleBegin(StandardScaleGestureDetector detector);

        void onScale(StandardScaleGestureDetector detector);

        void onScaleEnd(StandardScaleGestureDetector detector);
    }
}
