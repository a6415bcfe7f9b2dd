/*
 * Holds a single nullable message text; LastMonthDalreRenData holds an array of these.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.driving_behavior.driving_score.response

data class Message(
    val message: String?
)
