/*
 * Holds a reverse geocode request: a base URL plus a latitude and longitude, with equality, hash
 * and text form over all three. The nested builder stores the values in boxed fields, and
 * autoBuild turns them into this value class.
 */
package app.reversegeocode;

import com.weldazo.services.api.reversegeocode.GalviVioReverseGeoCode;

import app.util2.AppUtils;

/**
 * Value class for a reverse geocode request.
 */
public final class ReverseGeoCodeValue extends GalviVioReverseGeoCode {
    public final String baseUrl;
    public final double latitude;
    public final double longitude;
    public ReverseGeoCodeValue(String baseUrl, double latitude, double longitude) {
        this.baseUrl = baseUrl;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String baseUrl() {
        return this.baseUrl;
    }

    @Override
    public double latitude() {
        return this.latitude;
    }

    @Override
    public double longitude() {
        return this.longitude;
    }

    @Override
    public String toString() {
        StringBuilder sb = AppUtils.newBuilder("GalviVioReverseGeoCode{");
        sb.append("baseUrl=");
        sb.append(baseUrl);
        sb.append(", ");
        sb.append("latitude=");
        sb.append(latitude);
        sb.append(", ");
        sb.append("longitude=");
        sb.append(longitude);
        sb.append("}");
        return sb.toString();
    }
    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof GalviVioReverseGeoCode) {
            GalviVioReverseGeoCode that = (GalviVioReverseGeoCode) object;
            // Comparing the doubles by bit pattern makes NaN equal to NaN and keeps 0.0 apart from
            // -0.0, which agrees with hashCode.
            return this.baseUrl.equals(that.baseUrl()) && Double.doubleToLongBits(this.latitude) == Double.doubleToLongBits(that.latitude()) && Double.doubleToLongBits(this.longitude) == Double.doubleToLongBits(that.longitude());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each double is folded to an int by XOR-ing the upper and lower 32 bits of its long bits,
        // then mixed in with the multiplier 1000003.
        return (((((this.baseUrl.hashCode() ^ 1000003) * 1000003) ^ (int) (Double.doubleToLongBits(this.latitude) >>> 32 ^ Double.doubleToLongBits(this.latitude))) * 1000003) ^ (int) (Double.doubleToLongBits(this.longitude) >>> 32 ^ Double.doubleToLongBits(this.longitude)));
    }

    public static final class ReverseGeoCodeBuilder extends GalviVioReverseGeoCode.Builder {
        public String baseUrl;
        /**
         * The latitude and longitude are boxed so that an unset one stays null instead of
         * defaulting to 0.0.
         */
        public Double latitude2;
        public Double longitude2;

        @Override
        public GalviVioReverseGeoCode.Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        @Override
        protected GalviVioReverseGeoCode.Builder latitude(double latitude) {
            this.latitude2 = latitude;
            return this;
        }

        @Override
        protected GalviVioReverseGeoCode.Builder longitude(double longitude) {
            this.longitude2 = longitude;
            return this;
        }

        @Override
        protected GalviVioReverseGeoCode autoBuild() {
            // Both coordinates must be set before this runs. A null latitude2 or longitude2 throws
            // NullPointerException when it is unboxed for the constructor.
            return new ReverseGeoCodeValue(baseUrl, latitude2, longitude2);
        }
    }
}
