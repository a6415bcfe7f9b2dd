/*
 * Draws a car icon and a target marker on a Mapbox map and glides the car toward the target.
 * addNextPoint stores the target and creates its source and layer, then addMainCar builds the car
 * feature and registers its bitmap, source and rotated symbol layer. That order matters because
 * the car's first bearing is computed toward the stored target. animateCar interpolates the car
 * from its current to its next position over getDuration(), rewriting the car source on each
 * frame, and when it ends asks the OnUpdatePoint listener for a new target. The frame, start and
 * end work runs only while the isPauseAnimation flag is true.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.vehicletracking.plugin;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.mapbox.mapboxsdk.maps.MapboxMap;

import com.mapbox.mapboxsdk.style.layers.PropertyFactory;

import com.google.gson.JsonObject;
import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;

import java.util.ArrayList;
import java.util.List;

public class AnimatedCarPlugin {
    private static final String CAR_LAYER = "car-layer";
    /**
     * Names both the bitmap registered in the style and the icon the car layer draws.
     */
    private static final String CAR = "car";
    private static final String CAR_SOURCE = "car-source";
    /**
     * Key shared by the car features and the layer's iconRotate expression; both must use the same
     * name for the icon to turn.
     */
    private static final String PROPERTY_BEARING = "bearing";

    private static final String NEXT_POINT_LAYER = "nextPoint-layer";
    private static final String NEXT_POINT_SOURCE = "nextPoint-source";
    private static final String NEXT_POINT = "nextPoint";

    private static final String RANDOM_CAR_LAYER = "random-car-layer";

    /**
     * Fixed 3000 ms, used as the animator length and stored in the Car built by addMainCar.
     */
    public long getDuration() {
        return 3000L;
    }

    private List<Animator> animators = new ArrayList<>();


    /**
     * Runs on each animation frame: rebuilds the car feature from taxi.current and its bearing
     * toward taxi.next, then pushes it into the source created by addMainCar, so addMainCar must
     * have run first.
     */
    private void updateCarSource() {
        //Update the Car Icon Position
        taxi.updateFeature();
        taxiSource.setGeoJson(taxi.feature);
    }

    /**
     * Moves the target marker by replacing the next-point source content with one point; the
     * source is looked up by id, so addNextPoint must have created it.
     */
    private void updateDestinationSource() {
        FeatureCollection featureCollection = FeatureCollection.fromFeatures(
                new Feature[]{Feature.fromGeometry(
                        Point.fromLngLat(nextPoint.getLongitude(), nextPoint.getLatitude()))});
        ((GeoJsonSource) mapboxMap.getStyle().getSource(NEXT_POINT_SOURCE)).setGeoJson(featureCollection);

    }

    /**
     * Holds the car's current and next positions; the animator writes current on each frame.
     */
    private Car taxi;
    private LatLng nextPoint;
    private ValueAnimator valueAnimator;
    private OnUpdatePoint onUpdatePoint;
    /**
     * Gates every animation listener: when false, frames, start and end callbacks do nothing while
     * the animator itself keeps running.
     */
    private boolean isPauseAnimation;

    private GeoJsonSource taxiSource;
    private MapView mapView;
    private MapboxMap mapboxMap;
    private Context context;

    public AnimatedCarPlugin(Activity context,
                             MapView mapView,
                             MapboxMap mapboxMap) {
        this.mapView = mapView;
        this.mapboxMap = mapboxMap;
        this.context = context;
        // Inflates map_window for every marker's info window, with no parent view.
        MapboxMap.InfoWindowAdapter infoWindow = new MapboxMap.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(Marker marker) {
                return context.getLayoutInflater().inflate(R.layout.map_window, null);

            }
        };
        // Installs the custom info window adapter on the map
        mapboxMap.setInfoWindowAdapter(infoWindow);
    }


    /**
     * Draws car_close_image into a 150 by 150 ARGB_8888 bitmap, 150 × 150 × 4 = 90,000 bytes, for
     * use as a style image; returns null if that allocation runs out of memory.
     */
    private Bitmap imageConvert() {
        Drawable vectorDrawable = context.getResources().getDrawable(R.drawable.car_close_image);
        Bitmap bitmap = null;
        try {
            bitmap = Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            vectorDrawable.draw(canvas);
        } catch (OutOfMemoryError e) {
            bitmap = null;
        }
        return bitmap;
    }

    public void addMainCar(LatLng current) {
        JsonObject jsonObject = new JsonObject();
        // Needs nextPoint already set by addNextPoint; e.g. a target due east of current gives a
        // bearing of 90, so the icon is drawn rotated 90 degrees.
        jsonObject.addProperty(PROPERTY_BEARING, Car.getBearing(current, nextPoint));
        Feature feature = Feature.fromGeometry(Point.fromLngLat(current.getLongitude(), current.getLatitude()), jsonObject);
        FeatureCollection featureCollection = FeatureCollection.fromFeatures(
                new Feature[]{feature});
        taxi = new Car(feature, nextPoint, getDuration());
        mapboxMap.getStyle().addImage(CAR, imageConvert(), false);
        taxiSource = new GeoJsonSource(CAR_SOURCE, featureCollection);
        mapboxMap.getStyle().addSource(taxiSource);
        Layer taxiLayer = new SymbolLayer(CAR_LAYER, CAR_SOURCE);
        // Overlap and ignore-placement keep the car visible even where it collides with other
        // symbols.
        taxiLayer.setProperties(
                PropertyFactory.iconImage(CAR),
                PropertyFactory.iconRotate(
                        com.mapbox.mapboxsdk.style.expressions.Expression.get(PROPERTY_BEARING)),
                PropertyFactory.iconAllowOverlap(true),
                PropertyFactory.iconIgnorePlacement(true)
        );
        mapboxMap.getStyle().addLayer(taxiLayer);
    }

    /**
     * Stores the target for addMainCar's bearing and creates the marker source and layer under
     * fixed ids.
     */
    public void addNextPoint(LatLng nextPoint) {
        this.nextPoint = nextPoint;
        FeatureCollection featureCollection = FeatureCollection.fromFeatures(
                new Feature[]{Feature.fromGeometry(
                        Point.fromLngLat(nextPoint.getLongitude(), nextPoint.getLatitude()))});

        GeoJsonSource nextPointSource = new GeoJsonSource(NEXT_POINT_SOURCE, featureCollection);
        mapboxMap.getStyle().addSource(nextPointSource);

        Layer nextPointLayer = new SymbolLayer(NEXT_POINT_LAYER, NEXT_POINT_SOURCE);
        nextPointLayer.setProperties(
                PropertyFactory.iconImage(NEXT_POINT),
                PropertyFactory.iconIgnorePlacement(true),
                PropertyFactory.iconAllowOverlap(true)
        );
        // Placed below the random-car layer, so those cars draw over the marker.
        mapboxMap.getStyle().addLayerBelow(nextPointLayer, RANDOM_CAR_LAYER);
    }

    /**
     * Animates the car from taxi.current to taxi.next; the end values are fixed when this is
     * called, so a later target change affects only the next call.
     */
    public void animateCar() {


        // The evaluator returns the same LatLng object on every frame, so after the first update
        // taxi.current refers to that shared instance.
        valueAnimator = ValueAnimator.ofObject(new LatLngEvaluator(), taxi.current, taxi.next);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            private LatLng latLng;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (isPauseAnimation) {
                    latLng = (LatLng) animation.getAnimatedValue();
                    taxi.current = latLng;
                    updateCarSource();
                }
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (isPauseAnimation) {
                    // Lets the owner supply the next target once the car arrives; onUpdatePoint
                    // must have been set through setOnUpdateNextPoint before an animation ends
                    // with the flag on.
                    onUpdatePoint.updateNextPoint();
                }
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (isPauseAnimation) {
                    // Sets the starting heading; each frame's updateFeature then rebuilds the
                    // feature with a fresh bearing.
                    taxi.feature.properties().addProperty(PROPERTY_BEARING, Car.getBearing(taxi.current, taxi.next));
                }
            }
        });
        valueAnimator.setDuration(getDuration());
        // Eases in and out, so the car moves slowest near both endpoints.
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.start();

    }

    /**
     * Empties the car source but keeps its layer and image; the source exists only after
     * addMainCar.
     */
    public void clear() {
        final GeoJsonSource carSource = (GeoJsonSource) mapboxMap.getStyle().getSource(CAR_SOURCE);
        carSource.setGeoJson(FeatureCollection.fromFeatures(new ArrayList<Feature>()));
    }

    public void onPause() {
        if (valueAnimator != null) {
            // Android's cancel also runs onAnimationEnd listeners, so with the flag true the
            // OnUpdatePoint callback still fires here.
            valueAnimator.cancel();
        }
    }

    public void pauseAnimation(boolean isPauseAnimation) {
        this.isPauseAnimation = isPauseAnimation;
    }

    public void setOnUpdateNextPoint(OnUpdatePoint onUpdatePoint) {
        this.onUpdatePoint = onUpdatePoint;
    }

    /**
     * Moves the marker and updates taxi.next, which the next frame's bearing and the next
     * animateCar call will use.
     */
    public void updateNextPoint(LatLng nextPoint) {
        this.nextPoint = nextPoint;
        updateDestinationSource();
        taxi.setNext(nextPoint);
    }

    /**
     * Callback fired when an animation finishes while the flag is on.
     */
    public interface OnUpdatePoint {
        void updateNextPoint();
    }

    /**
     * Interpolates positions for ValueAnimator.ofObject, reusing one LatLng for every result.
     */
    public static class LatLngEvaluator implements TypeEvaluator<LatLng> {

        private LatLng latLng = new LatLng();

        private LatLngEvaluator() {
        }

        @Override
        public LatLng evaluate(float fraction, LatLng startPoint, LatLng endPoint) {
            // Linear interpolation of latitude and longitude
            latLng.setLatitude(startPoint.getLatitude() + ((endPoint.getLatitude() - startPoint.getLatitude()) * fraction));
            // Example: start latitude 10, end 20, fraction 0.25 gives 10 + 10 × 0.25 = 12.5;
            // longitude is handled the same way.
            latLng.setLongitude(startPoint.getLongitude() + ((endPoint.getLongitude() - startPoint.getLongitude()) * fraction));
            return latLng;
        }
    }

    public static class Car {
        private LatLng current;
        private LatLng next;
        private long duration;
        private Feature feature;

        public Car(Feature feature, LatLng next, long duration) {
            this.feature = feature;
            // Point keeps longitude then latitude, while LatLng takes latitude first, hence the
            // swapped reads.
            this.current = new LatLng(((Point) feature.geometry()).latitude(), ((Point) feature.geometry()).longitude());
            this.duration = duration;
            this.next = next;
        }

        /**
         * Turf bearing in degrees from -180 to 180 measured from north: a target due north gives 0
         * and one due west gives -90.
         */
        private static float getBearing(LatLng current, LatLng destinationLatLng) {
            return (float) com.mapbox.turf.TurfMeasurement.bearing(Point.fromLngLat(current.getLongitude(), current.getLatitude()),
                    Point.fromLngLat(destinationLatLng.getLongitude(), destinationLatLng.getLatitude()));
        }

        public void setNext(LatLng next) {
            this.next = next;
        }

        /**
         * Replaces the feature, so it carries only the bearing property computed toward next.
         */
        public void updateFeature() {
            feature = Feature.fromGeometry(Point.fromLngLat(current.getLongitude(), current.getLatitude()));
            feature.properties().addProperty(PROPERTY_BEARING, getBearing(current, next));
        }
    }
}
