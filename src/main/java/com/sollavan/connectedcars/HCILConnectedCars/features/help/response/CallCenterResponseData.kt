/*
 * Carries a nullable list of Providers entries; an absent list stays null.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.help.response

data class CallCenterResponseData(

	val providers: List<Providers>?
)
