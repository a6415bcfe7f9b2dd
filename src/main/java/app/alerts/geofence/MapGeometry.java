/*
 * Builds map geometry as lists of GeoJSON points: a fixed rectangle from a static bounds box, and
 * a circle approximated by a polygon around a centre point. The static block runs once when the
 * class loads, so bounds is ready before boundsPolygon reads it. Both polygon methods repeat their
 * first point at the end, which closes the ring.
 */
package app.alerts.geofence;

import android.graphics.Color;

import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

public class MapGeometry {

  /**
   * Colour as an ARGB int, parsed once when the class loads.
   */
  public static final int overlayColor = Color.parseColor("#55000000");

  public static final LatLngBounds bounds;

  static {
    // The four includes are the corners formed from two latitudes and two longitudes, so the built
    // box covers exactly that rectangle.
    LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
    boundsBuilder.include(new LatLng(Double.parseDouble("37.238124"), Double.parseDouble("64.805223")));
    boundsBuilder.include(new LatLng(Double.parseDouble("5.100697"), Double.parseDouble("64.805223")));
    boundsBuilder.include(new LatLng(Double.parseDouble("37.238124"), Double.parseDouble("98.574512")));
    boundsBuilder.include(new LatLng(Double.parseDouble("5.100697"), Double.parseDouble("98.574512")));
    bounds = boundsBuilder.build();
  }

  public static List<Point> boundsPolygon() {
    List<Point> bounds_ = new ArrayList<>();

    // Corners run north-east, north-west, south-west, south-east and then back to north-east: four
    // distinct points plus the closing one, five in all.
    bounds_.add(Point.fromLngLat(bounds.getNorthEast().getLongitude(), bounds.getNorthEast().getLatitude()));
    bounds_.add(Point.fromLngLat(bounds.getNorthWest().getLongitude(), bounds.getNorthWest().getLatitude()));
    bounds_.add(Point.fromLngLat(bounds.getSouthWest().getLongitude(), bounds.getSouthWest().getLatitude()));
    bounds_.add(Point.fromLngLat(bounds.getSouthEast().getLongitude(), bounds.getSouthEast().getLatitude()));
    bounds_.add(Point.fromLngLat(bounds.getNorthEast().getLongitude(), bounds.getNorthEast().getLatitude()));

    return bounds_;
  }

  public static List<Point> circlePolygon(Double lat, Double lng, int radius) {
    List<Point> bounds = new ArrayList<>();
    LatLng coordinates = new LatLng(lat, lng);
    // 45 points, one every 360 / 45 = 8 degrees of bearing, so the list holds 46 entries once the
    // closing repeat is added.
    int steps = 45;

    int nbPoints = (int) Math.floor(steps);
    // angular distance on a sphere with the earth's mean radius in metres
    double distRadians = radius / 6371000.0;
    // Centre latitude and longitude are converted from degrees to radians for the trigonometry
    // below. For example, a 1000 m radius gives a distRadians of about 0.000157.
    double centerLatitude = coordinates.getLatitude() * Math.PI / 180;
    double centerLongitude = coordinates.getLongitude() * Math.PI / 180 ;

    ArrayList<LatLng> rings = new ArrayList<>();
    for (int ringsIndex = 0; ringsIndex < nbPoints; ringsIndex += 1) {
      double degreis = ringsIndex * (360 / nbPoints);
      double degreisRadians = degreis * Math.PI / 180;
      // Destination point on a sphere: from the centre, the angular distance and a bearing
      // measured from north, asin gives the point's latitude and atan2 gives its longitude offset
      // from the centre.
      double pointLatitudeRadians =
          Math.asin(
              Math.sin(centerLatitude) * Math.cos(distRadians)
                  + Math.cos(centerLatitude) * Math.sin(distRadians) * Math.cos(degreisRadians));
      double pointLongitudeRadians =
          centerLongitude
              + Math.atan2(
              Math.sin(degreisRadians) * Math.sin(distRadians) * Math.cos(centerLatitude),
              Math.cos(distRadians) - Math.sin(centerLatitude) * Math.sin(pointLatitudeRadians)
          );
      // Converted back to degrees. At bearing 0 the point lies due north of the centre, at a
      // distance equal to the radius.
      double pointLatitude = pointLatitudeRadians * 180 / Math.PI;
      double pointLongitude = pointLongitudeRadians * 180 / Math.PI;

      LatLng latLngElement = new LatLng(pointLatitude, pointLongitude);
      rings.add(latLngElement);
    }
    for (LatLng ring : rings) {
      bounds.add(Point.fromLngLat(ring.getLongitude(), ring.getLatitude()));
    }
    // The closing point copies the first ring entry. rings is never empty here because nbPoints is
    // 45.
    bounds.add(Point.fromLngLat(rings.get(0).getLongitude(), rings.get(0).getLatitude()));

    return bounds;
  }
}
