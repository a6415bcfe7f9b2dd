/*
 * Turns raw touches and the map's move and scale gestures into three subclass callbacks: each
 * touch with its action and coordinates, the map centre while a gesture runs, and onUp when the
 * last finger lifts or a gesture ends. One object serves both as the view's touch listener and as
 * the map's move and scale listener. Move and scale reports share one throttle clock,
 * lastMoveTime.
 */
package app.alerts.geofence.touch;

import android.view.MotionEvent;
import android.view.View;

import com.mapbox.android.gestures.MoveGestureDetector;
import com.mapbox.android.gestures.StandardScaleGestureDetector;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;

/**
 * Follows touches and map gestures on a map view. Each touch is reported by action and position;
 * while the map is dragged or scaled, the map's centre is reported through onMove at most once
 * per interval (milliseconds); the end of a gesture is reported through onUp. Set map before the
 * listener is attached, so the centre can be read.
 */
public abstract class MapTouchListener implements View.OnTouchListener, MapboxMap.OnMoveListener, MapboxMap.OnScaleListener {
    private final long interval;
    private final boolean consumeTouch;
    /**
     * Starts at 0, so the first gesture update is reported unless interval is larger than the
     * current clock.
     */
    private long lastMoveTime = 0L;
    public MapboxMap map;

    public MapTouchListener(long interval, boolean consumeTouch) {
        this.interval = interval;
        this.consumeTouch = consumeTouch;
    }

    public abstract void onTouch(int action, float x, float y);

    protected abstract void onMove(double latitude, double longitude, double x, double y);

    protected abstract void onUp();

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Masked actions drop the pointer index, so a secondary finger lifting is
        // ACTION_POINTER_UP and does not reach onUp; only the last finger's ACTION_UP does.
        onTouch(event.getActionMasked(), event.getX(), event.getY());
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            onUp();
        }
        // Returning true keeps the event from the view's own touch handling; false lets the map
        // handle it as well.
        return consumeTouch;
    }

    private void reportCentre(float x, float y, boolean force) {
        long now = System.currentTimeMillis();
        // Example with interval 200: after a report at 1000, an update at 1150 is dropped and one
        // at 1250 is reported. force skips the interval; a null map skips everything.
        if (map == null || (!force && now - lastMoveTime < interval)) {
            return;
        }
        // The clock moves only when a report is made, so dropped updates do not push the next
        // report back.
        lastMoveTime = now;
        LatLng target = map.getCameraPosition().target;
        onMove(target.getLatitude(), target.getLongitude(), x, y);
    }

    @Override
    public void onMoveBegin(MoveGestureDetector detector) {
    }

    @Override
    public void onMove(MoveGestureDetector detector) {
        reportCentre(detector.getFocalPoint().x, detector.getFocalPoint().y, false);
    }

    @Override
    public void onMoveEnd(MoveGestureDetector detector) {
        // The final centre is reported even inside the interval, then onUp follows; a touch
        // ACTION_UP can also raise onUp, so a subclass may get it twice for one drag.
        reportCentre(detector.getFocalPoint().x, detector.getFocalPoint().y, true);
        onUp();
    }

    @Override
    public void onScaleBegin(StandardScaleGestureDetector detector) {
    }

    @Override
    public void onScale(StandardScaleGestureDetector detector) {
        reportCentre(detector.getFocalPoint().x, detector.getFocalPoint().y, false);
    }

    @Override
    public void onScaleEnd(StandardScaleGestureDetector detector) {
        reportCentre(detector.getFocalPoint().x, detector.getFocalPoint().y, true);
        onUp();
    }
}
