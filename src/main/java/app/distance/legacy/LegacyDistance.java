/*
 * Concrete legacy distance builder that adds nothing to its inherited parent builder.
 */
package app.distance.legacy;

import com.weldazo.services.api.distance.legacy.GalviVioDistanceLegacy;

public final class LegacyDistance extends GalviVioDistanceLegacy.DistanceLegacyBuilder {
    public LegacyDistance() {
        super();
    }
}
