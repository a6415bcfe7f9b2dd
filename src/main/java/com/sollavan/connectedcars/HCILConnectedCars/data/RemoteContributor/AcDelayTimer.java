package com.sollavan.connectedcars.HCILConnectedCars.data.RemoteContributor;

/**
 * The delayed-start part of a remote command (RemoteApiPojo.vehicleStartTimer); the app never
 * fills it, so it is sent empty or left out.
 */
public class AcDelayTimer {
}
