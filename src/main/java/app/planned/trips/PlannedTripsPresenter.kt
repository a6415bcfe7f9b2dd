/*
 * Holds the API service and shared preferences for the planned-trips screen. Both are lateinit and
 * are filled by the injection call in PlannedTripsFragment.onResume before use.
 */
package app.planned.trips

import android.content.SharedPreferences
import api.ConnectedCarsApi
import app.core.ActivityPresenter
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity

class PlannedTripsPresenter(activity: BaseActivity) :
    ActivityPresenter(activity) {
    lateinit var apiService: ConnectedCarsApi
    lateinit var sharedPreferences: SharedPreferences
}
