/*
 * Describes one insight on a trip: the behaviour's name and id, the start and end coordinates and
 * times, when it was generated, and an address.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.driving_behavior.trip_detail.pojo

/**
 * address is the only var, so it can be set after the object is built, while every other field
 * stays fixed.
 */
data class TripInsight(
    val id: Int,
    val behavior_name: String,
    val behavior_id: String,
    val end_latitude: Double,
    val end_longitude: Double,
    val end_time: String,
    val generated_time: String,
    val start_latitude: Double,
    val start_longitude: Double,
    val start_time: String,
    var address: String
)
