/*
 * Wraps an optional Interval for the stolen-vehicle recovery part of a request.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.help.request

data class StolenVehicleRecovery(

	val interval: Interval?
)
