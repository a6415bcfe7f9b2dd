package com.sollavan.connectedcars.HCILConnectedCars.features.guest_login.pojo;

/**
 * Data part of the guest login answer. The screens that wait for it read none of its fields.
 */
public class GuestLoginResponse {
}
