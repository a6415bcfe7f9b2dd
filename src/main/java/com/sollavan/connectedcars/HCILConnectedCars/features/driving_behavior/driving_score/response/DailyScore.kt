/*
 * Holds one day's trip date label and its average score.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.driving_behavior.driving_score.response

data class DailyScore(
    val tripDay: String?,
    val avarageScore: Int?
)
