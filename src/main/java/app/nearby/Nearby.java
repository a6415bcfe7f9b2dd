package app.nearby;

import com.weldazo.services.api.nearby.GalviVioNearby;

/**
 * This API finds point of interest (POIs) around a given location with respect to the filters
 *  available.
 */
public final class Nearby extends GalviVioNearby.Builder {
    /**
     * Builder; it only calls the parent constructor.
     */
    public Nearby() {
        super();
    }
}
