/*
 * Empty class. When Gson fills it from an object, every inner key is dropped.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.vehiclelocation;

public class Status {
    public Status() {
    }
}
