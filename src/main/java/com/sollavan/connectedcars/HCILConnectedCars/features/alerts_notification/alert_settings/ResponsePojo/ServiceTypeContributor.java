/*
 * Declares an empty class with no fields or methods.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_settings.ResponsePojo;

public class ServiceTypeContributor {

}
