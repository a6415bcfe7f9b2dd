/*
 * Holds a single public Status field, null when the error body has no status.
 */
package com.sollavan.connectedcars.HCILConnectedCars.models;

/**
 * The body of a backend error answer; only its status is read.
 */
public class ErrorBaseResponse {
    public Status status;
}
