/*
 * Wraps the list of TripInsight records as one response object.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.driving_behavior.trip_detail.pojo

data class TripInsightResponseData(
    val tripInsight: List<TripInsight>
)
