/*
 * Gson model of a planned trip as the server returns it. It repeats the request's location,
 * address, distance and date fields and adds customerId. plannedTripId is a nullable Int, which
 * stays null when the key is absent.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.plan_trip.poi_pojo

import com.google.gson.annotations.SerializedName

class PlanTripResponsePojo {
    /**
     * If the JSON lacks a key, Gson leaves the field null, and reading it then throws.
     */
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
     * Private with no accessor here, so only Gson can set it.
     */
    @SerializedName("customerId")
    private lateinit var customerId: String

    @SerializedName("plannedTripId")
    var plannedTripId: Int? = null

    @SerializedName("tripPlannedDateTime")
    lateinit var tripPlannedDateTime: String

}
