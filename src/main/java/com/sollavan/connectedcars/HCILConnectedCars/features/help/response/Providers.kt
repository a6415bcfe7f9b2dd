/*
 * Pairs the SrevProvider string with a contact number; either may be null.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.help.response

data class Providers(

	val SrevProvider: String?,

	val contactNumber: String?
)
