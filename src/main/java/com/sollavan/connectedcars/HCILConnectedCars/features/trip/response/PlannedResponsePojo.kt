/*
 * Gson model for a response carrying planned trips under the JSON key "plannedTrips"; the list
 * starts out empty.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.trip.response

import com.google.gson.annotations.SerializedName

import com.sollavan.connectedcars.HCILConnectedCars.features.plan_trip.poi_pojo.PlanTripResponsePojo

class PlannedResponsePojo {

    @SerializedName("plannedTrips")
    var plannedTrips: ArrayList<PlanTripResponsePojo> = ArrayList()
}
