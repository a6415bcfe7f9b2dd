/*
 * Wraps one trip's TripSummaryDetails under a single tripSummary field.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.driving_behavior.driving_score.response

data class TripScoreData(
    val tripSummary: TripSummaryDetails
)
