/*
 * Speed, distance and duration figures for a trip, all kept as non-null strings.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.driving_behavior.driving_score.response

data class TripSummary(
    val maxSpeed: String,
    val averageSpeed: String,
    val tripDistance: String,
    val tripDuration: String
)
