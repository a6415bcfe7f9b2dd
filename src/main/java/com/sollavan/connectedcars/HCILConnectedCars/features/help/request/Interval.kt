/*
 * Holds a nullable numeric amount and its unit string, both optional.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.help.request

data class Interval(

	val `value`: Number?,

	val unit: String?
)
