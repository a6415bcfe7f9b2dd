/*
 * Turns the geofence radius slider's progress into a radius, updates the label beside it, redraws
 * the circle on the map, and rebuilds a bounds polygon that has boundsLine as its outer ring and
 * the circle as a hole. A deviceType equal to "Dongle" (ignoring case) uses a kilometre scale from
 * 1 to 30 km. Other devices use hundreds of metres up to 900 m, then kilometres. Where it is
 * checked, isUpdateLoaded makes the first change after a saved alert loads skip the label update
 * once, then clears itself.
 */
package app.alerts.geofence;

import android.widget.SeekBar;

import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.geofence.NewAlertGeofenceActivity;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Polygon;
import com.mapbox.mapboxsdk.geometry.LatLng;

public class GeofenceSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final NewAlertGeofenceActivity activity;

    public GeofenceSeekBarListener(NewAlertGeofenceActivity newAlertGeofenceActivity) {
        this.activity = newAlertGeofenceActivity;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
        // The 10 km default is the result for progress 16 to 18 on a dongle, and for exactly 20 on
        // other devices.
        int radiusKm = 10;
        int fallbackKm = 4;
        if (this.activity.deviceType.equalsIgnoreCase("Dongle")) {
            // The dongle scale moves in steps of three: progress 0 to 3 gives 1 km, 4 to 6 gives 2
            // km, 7 to 9 gives 3 km, 10 to 12 gives 4 km, 13 to 15 gives 5 km, 16 to 18 keeps 10
            // km, 19 to 21 gives 15 km, and so on up to 30 km for 28 to 30.
            if (i <= 1 || i > 3) {
                if (i > 3 && i <= 6) {
                    radiusKm = 2;
                } else if (i > 6 && i <= 9) {
                    radiusKm = 3;
                } else if (i > 9 && i <= 12) {
                    radiusKm = 4;
                } else if (i > 12 && i <= 15) {
                    radiusKm = 5;
                } else if (i <= 15 || i > 18) {
                    if (i > 18 && i <= 21) {
                        radiusKm = 15;
                    } else if (i > 21 && i <= 24) {
                        radiusKm = 20;
                    } else if (i > 24 && i <= 27) {
                        radiusKm = 25;
                    } else if (i > 27 && i <= 30) {
                        // Progress 28 or 29 is snapped to 30 so the thumb matches the 30 km shown.
                        // The snap re-enters onProgressChanged with 30, which lands in this same
                        // branch.
                        this.activity.radiusSeekBar.setProgress(30);
                        radiusKm = 30;
                    } else {
                        radiusKm = 1;
                    }
                }
                // progress 16..18 keeps the 10 km default
            } else {
                radiusKm = 1;
            }
            if (this.activity.isUpdateLoaded) {
                this.activity.isUpdateLoaded = false;
            } else {
                this.activity.speedThresholdText.setText(radiusKm + this.activity.getString(R.string.km_text));
            }
            if (this.activity.mapboxMap != null) {
                // drawRadiusCircle takes metres, hence the factor of 1000. For example, progress 5
                // maps to 2 km and draws a 2000 m circle.
                this.activity.drawRadiusCircle(this.activity.latitude, this.activity.longitude, radiusKm * 1000);
            }
            // The hole uses the metre radius divided by the activity's scale, while the drawn
            // circle uses the unscaled metres.
            this.activity.radiusLine = LineString.fromLngLats(MapGeometry.circlePolygon(this.activity.latitude, this.activity.longitude, radiusKm * 1000 / this.activity.scale));
            // The result is a polygon with boundsLine as its outer ring and the radius circle cut
            // out as its inner ring.
            this.activity.boundsSource.setGeoJson(Feature.fromGeometry(Polygon.fromOuterInner(this.activity.boundsLine, this.activity.radiusLine)));
        } else {
            timber.log.Timber.i("B4 Progress Calculation" + i + "--");
            if (this.activity.boundsSource != null) {
                // Progress below 4 is clamped to 4, which gives a 400 m minimum. The branch below
                // then runs with i = 4.
                if (i < 4) {
                    this.activity.radiusLine = LineString.fromLngLats(MapGeometry.circlePolygon(this.activity.latitude, this.activity.longitude, 400));
                    this.activity.boundsSource.setGeoJson(Feature.fromGeometry(Polygon.fromOuterInner(this.activity.boundsLine, this.activity.radiusLine)));
                    this.activity.drawRadiusCircle(this.activity.latitude, this.activity.longitude, 400);
                    fallbackKm = 400;
                    i = 4;
                }
                // Progress 4 to 9 counts in hundreds of metres: the label is the digit followed by
                // "00 m". For example, 7 shows "700 m" with a hole radius of 700. The camera is
                // also recentred on the fence at zoom 10.
                if (i <= 9) {
                    timber.log.Timber.i("Progress less than <9" + i + "--");
                    this.activity.speedThresholdText.setText(i + "00 m");
                    this.activity.radiusLine = LineString.fromLngLats(MapGeometry.circlePolygon(this.activity.latitude, this.activity.longitude, i * 100));
                    this.activity.boundsSource.setGeoJson(Feature.fromGeometry(Polygon.fromOuterInner(this.activity.boundsLine, this.activity.radiusLine)));
                    com.mapbox.mapboxsdk.maps.MapboxMap mapboxMap = this.activity.mapboxMap;
                    com.mapbox.mapboxsdk.camera.CameraUpdate cameraUpdate = com.mapbox.mapboxsdk.camera.CameraUpdateFactory.newLatLngZoom(new LatLng(this.activity.latitude.doubleValue(), this.activity.longitude.doubleValue()), 10.0);
                    mapboxMap.moveCamera(cameraUpdate);
                } else {
                    // Progress 11 to 19 uses its last digit as kilometres, so 14 gives 4 km.
                    // Progress 21 to 29 all give 20 km.
                    if (i > 10 && i < 20) {
                        radiusKm = i % 10;
                        this.activity.speedThresholdText.setText(radiusKm + " km");
                    } else if (i == 20) {
                        this.activity.speedThresholdText.setText("10 km");
                    } else if (i > 20 && i < 30) {
                        this.activity.speedThresholdText.setText("20 km");
                        radiusKm = 20;
                    } else if (i == 30) {
                        this.activity.speedThresholdText.setText("30 km");
                        radiusKm = 30;
                    } else if (i > 30) {
                        // Above 30, progress is raised to the next multiple of ten. For example,
                        // 43 gives 10 - 3 + 43 = 50 km.
                        radiusKm = 10 - i % 10 + i;
                        // Progress 141 to 150 is pinned to 150 and 151 to 160 to 160, both in the
                        // radius and on the slider thumb.
                        if (i > 140 && i <= 150) {
                            this.activity.radiusSeekBar.setProgress(150);
                            radiusKm = 150;
                        } else if (i > 150 && i <= 160) {
                            this.activity.radiusSeekBar.setProgress(160);
                            radiusKm = 160;
                        }
                        if (this.activity.isUpdateLoaded) {
                            this.activity.isUpdateLoaded = false;
                        } else {
                            this.activity.speedThresholdText.setText(radiusKm + " km");
                        }
                    } else {
                        radiusKm = fallbackKm;
                    }
                    // All kilometre cases meet here. For example, progress 25 becomes 20 km, a
                    // 20000 m drawn circle, and a hole of 20000 divided by scale.
                    int radiusMeters = radiusKm * 1000;
                    this.activity.drawRadiusCircle(this.activity.latitude, this.activity.longitude, radiusMeters);
                    this.activity.radiusLine = LineString.fromLngLats(MapGeometry.circlePolygon(this.activity.latitude, this.activity.longitude, radiusMeters / this.activity.scale));
                    this.activity.boundsSource.setGeoJson(Feature.fromGeometry(Polygon.fromOuterInner(this.activity.boundsLine, this.activity.radiusLine)));
                }
            }
        }
    }
}
