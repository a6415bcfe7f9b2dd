/*
 * Geocoding builder subclass that adds only a public mutable address field.
 */
package app.geocode;

import com.weldazo.services.api.geocoding.GalviVioGeoCoding;

public final class GeoCodeBuilder extends GalviVioGeoCoding.Builder {
    public String address;
}
