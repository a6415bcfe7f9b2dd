/*
 * Holds one behaviour entry as a name and a string value.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.driving_behavior.driving_score.response

data class Behaviors(
    val name: String,
    val value: String
)
