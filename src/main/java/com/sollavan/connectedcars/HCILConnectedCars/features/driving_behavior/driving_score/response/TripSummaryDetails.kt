/*
 * Describes one trip: its id, start and end times and locations, nested TripSummary figures,
 * scores and a list of Behaviors; every field is non-null.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.driving_behavior.driving_score.response

data class TripSummaryDetails(
    val tripId: String,
    val tripStartTime: String,
    val tripStartLocation: String,
    val tripEndTime: String,
    val tripEndLocation: String,
    val tripSummary: TripSummary,
    val economyScore: String,
    val saftyScore: String,
    val avarageScore: String,
    val dalreRen: String,
    val behavioures: List<Behaviors>
)
