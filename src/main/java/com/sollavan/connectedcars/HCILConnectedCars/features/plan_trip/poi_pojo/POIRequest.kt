/*
 * Gson body for a POI request: one JSON field, buffer.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.plan_trip.poi_pojo

import com.google.gson.annotations.SerializedName

class POIRequest( @field:SerializedName("buffer")
              var buffer: String)
{

}
