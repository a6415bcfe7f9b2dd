/*
 * Has no fields, so deserializing a response into it keeps none of that response's content.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo;

public class AddDeviceUpdateMailResponse {
}
