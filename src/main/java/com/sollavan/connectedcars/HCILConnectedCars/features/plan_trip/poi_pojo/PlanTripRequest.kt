/*
 * Gson model of a trip plan sent to the server, with each property mapped to a JSON key of the
 * same name. Coordinates and distance are Strings too. A lateinit field never assigned throws when
 * Kotlin reads it, but its backing field stays null for Gson.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.plan_trip.poi_pojo

import com.google.gson.annotations.SerializedName

class PlanTripRequest {
    @SerializedName("destinationLocationLat")
    lateinit var destinationLocationLat: String

    @SerializedName("destinationLocationLong")
    lateinit var destinationLocationLong: String

    @SerializedName("startLocationLat")
    lateinit var startLocationLat: String

    @SerializedName("startLocationLong")
    lateinit var startLocationLong: String

    @SerializedName("startLocationAddress")
    lateinit var startLocationAddress: String

    @SerializedName("endLocationAddress")
    lateinit var endLocationAddress: String

    @SerializedName("distance")
    lateinit var distance: String

    /**
     * The date-time format is whatever string the caller supplies.
     */
    @SerializedName("tripPlannedDateTime")
    lateinit var tripPlannedDateTime: String

    @SerializedName("plannedTripId")
    lateinit var  plannedTripId: String

    @SerializedName("operation")
    lateinit var  operation: String
}
