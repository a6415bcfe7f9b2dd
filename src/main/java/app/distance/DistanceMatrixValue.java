/*
 * Holds a distance matrix request as four strings: the coordinates text, profile, resource and
 * base URL. Equality, hash and text form are built from all four. The nested builder keeps the
 * profile itself and turns the inherited list of points into the coordinates string when build is
 * called.
 */
package app.distance;

import com.mapbox.geojson.Point;
import com.weldazo.services.api.distance.GalviVioDistanceMatrix;

import app.util2.AppUtils;

public final class DistanceMatrixValue extends GalviVioDistanceMatrix {
    public final String coordinates;
    public final String profile;
    public final String resource;
    public final String baseUrl;

    /**
     * Nothing is checked here, but equals and hashCode call methods on all four fields, so each
     * must be non-null for them to work.
     */
    public DistanceMatrixValue(String coordinates, String profile, String resource, String baseUrl) {
        this.coordinates = coordinates;
        this.profile = profile;
        this.resource = resource;
        this.baseUrl = baseUrl;
    }

    @Override
    public String coordinates() {
        return this.coordinates;
    }

    @Override
    public String profile() {
        return this.profile;
    }

    @Override
    public String resource() {
        return this.resource;
    }

    @Override
    public String baseUrl() {
        return this.baseUrl;
    }

    @Override
    public String toString() {
        StringBuilder sb = AppUtils.newBuilder("GalviVioDistanceMatrix{");
        sb.append("coordinates=");
        sb.append(coordinates);
        sb.append(", ");
        sb.append("profile=");
        sb.append(profile);
        sb.append(", ");
        sb.append("resource=");
        sb.append(resource);
        sb.append(", ");
        sb.append("baseUrl=");
        sb.append(baseUrl);
        sb.append("}");
        return sb.toString();
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // Compares against any GalviVioDistanceMatrix through its accessors, not only this
        // class.
        if (object instanceof GalviVioDistanceMatrix) {
            GalviVioDistanceMatrix that = (GalviVioDistanceMatrix) object;
            return this.coordinates.equals(that.coordinates()) && this.profile.equals(that.profile()) && this.resource.equals(that.resource()) && this.baseUrl.equals(that.baseUrl());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The fields are folded in declaration order with the multiplier 1000003, which keeps the
        // hash consistent with equals.
        return ((((((this.coordinates.hashCode() ^ 1000003) * 1000003) ^ this.profile.hashCode()) * 1000003) ^ this.resource.hashCode()) * 1000003) ^ this.baseUrl.hashCode();
    }

    /**
     * Chained setter calls return this builder, so profile(...) can be followed by further calls
     * before build.
     */
    public static final class DistanceMatrixBuilder extends GalviVioDistanceMatrix.DistanceMatrixBuilder {
        public String coordinates;
        public String profile;
        public String resource;
        public String baseUrl;

        @Override
        public DistanceMatrixBuilder profile(String profile) {
            this.profile = profile;
            return this;
        }

        /**
         * The points become the coordinates text "lng,lat;lng,lat".
         */
        @Override
        public GalviVioDistanceMatrix build() {
            StringBuilder sb = new StringBuilder();
            for (Point point : points) {
                // A separator is added only before the second and later points. Two points (77.1,
                // 28.6) and (77.2, 28.7) give "77.1,28.6;77.2,28.7", and an empty list gives "".
                if (sb.length() > 0) {
                    sb.append(';');
                }
                sb.append(point.longitude()).append(',').append(point.latitude());
            }
            // The coordinates are recomputed on every build, so any earlier value is replaced.
            coordinates = sb.toString();
            return new DistanceMatrixValue(coordinates, profile, resource, baseUrl);
        }
    }
}
