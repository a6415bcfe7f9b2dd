/*
 * Holds the daily scores together with the current month's average score.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.driving_behavior.driving_score.response

data class DailyDalreRenData(
    val dailyScore: List<DailyScore>?,
    val curMonthAvgScore: Int
)
