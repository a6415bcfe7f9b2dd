/*
 * Unchecked exception, so builders throw it without callers declaring it.
 */
package com.weldazo.services.api;

/**
 * Thrown when a map-services request is built with invalid input.
 */
public class ServicesException extends RuntimeException {
    public ServicesException(String message) {
        super(message);
    }
}
