/*
 * Concrete eLoc builder that adds no fields or behaviour to its parent.
 */
package app.eloc;

import com.weldazo.services.api.eloc.GalviVioELoc;

public final class ELoc extends GalviVioELoc.Builder {
    public ELoc() {
        super();
    }
}
