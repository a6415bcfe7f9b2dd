/*
 * Pairs a command string with optional recovery settings; every field may be null.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.help.request

data class StolenVehicleTrackingRequestObject(

	val command: String?,

	val stolenVehicleRecovery: StolenVehicleRecovery?
)
