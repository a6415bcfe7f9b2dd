/*
 * Abstract type with an empty nested Builder and no members of its own.
 */
package com.weldazo.services.api.nearby;

/**
 * Search of points of interest around a location.
 */
public abstract class GalviVioNearby {

    public abstract static class Builder {
    }
}
