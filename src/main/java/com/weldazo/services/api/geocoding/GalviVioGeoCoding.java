/*
 * Abstract type with an empty nested Builder; it declares no members to implement.
 */
package com.weldazo.services.api.geocoding;

/**
 * Forward geocoding of an address.
 */
public abstract class GalviVioGeoCoding {

    public abstract static class Builder {
    }
}
