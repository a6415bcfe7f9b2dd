/*
 * Fields are boxed types, so each is null rather than 0 or false when the answer omits it; the
 * getters return them unchanged.
 */
package com.sollavan.connectedcars.HCILConnectedCars.models;

/**
 * The status part of a backend answer: a code (200 on success), a message and a success flag.
 */
public class Status {
    public Integer code;

    public String message;

    public Boolean status;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Boolean getStatus() {
        return status;
    }
}
