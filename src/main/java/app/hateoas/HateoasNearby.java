/*
 * Concrete nearby builder subclass that adds no behaviour to its parent.
 */
package app.hateoas;

import com.weldazo.services.api.hateaosnearby.GalviVioHateosNearby;

public final class HateoasNearby extends GalviVioHateosNearby.Builder {
    public HateoasNearby() {
        super();
    }
}
