/*
 * Holds process-wide mutable state for the trip diary screens as a Kotlin singleton object, so
 * every reader and writer shares one copy of the paging counters, selected vehicle, lists and the
 * diary being edited.
 */
package app.zalverel.listeners

import android.widget.RelativeLayout

import app.gallery.TripHistoryAdapter
import app.zalverel.viewmodel.ZalveRelViewModel

import com.sollavan.connectedcars.HCILConnectedCars.features.trip.response.TripHistory
import com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.data.ZalveRelImageResponse

object ZalveRelState {

    var presenter: TripHistoryAdapter? = null
    var dataStore: ZalveRelViewModel? = null

    var tripHistoryList: ArrayList<TripHistory>? = null
    var zalveRelLayout: RelativeLayout? = null


    //Shared Session Data
    lateinit var selectedVinNumberOnZalveRel: String
    /**
     * This is lateinit, as is the VIN above, so reading either before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var primaryCustomerId: String
    var enabled = true

    /*paging*/
    var pageNumber = 0
    var pageSize = 0
    var pageLimit = 5
    var currentPage = 1
    var totalCount = 0
    var isLoading = false
    /**
     * Starts empty rather than null, unlike the lists below, so callers can add to it without a
     * null check.
     */
    var imagePaths = ArrayList<String>()
    var startDate: String? = null
    var endDate: String? = null

    /*Click sort*/
    lateinit var sortedList: ArrayList<TripHistory>
    var filteredList: ArrayList<TripHistory>? = null
    var imageList: ArrayList<ZalveRelImageResponse>? = null
    /*Diary being edited*/
    var mergedTripsListFromEdit = ArrayList<TripHistory>()
    var zalveRelId = ""
    var tripName = ""

}
