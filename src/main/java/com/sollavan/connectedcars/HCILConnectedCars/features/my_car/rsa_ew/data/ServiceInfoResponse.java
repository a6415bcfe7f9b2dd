package com.sollavan.connectedcars.HCILConnectedCars.features.my_car.rsa_ew.data;

/**
 * Response of the service-information record posted after a payment; callers only note that it
 * arrived, so no field is read.
 */
public class ServiceInfoResponse {
}
