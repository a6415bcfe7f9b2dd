/*
 * T is the payload type chosen per call; status and data stay null when the answer lacks them.
 */
package com.sollavan.connectedcars.HCILConnectedCars.models;

/**
 * The envelope of every backend answer: a status and the payload.
 */
public class BaseResponse<T> {
    public Status status;

    public T data;

    public Status getStatus() {
        return status;
    }

    public T getData() {
        return data;
    }
}
