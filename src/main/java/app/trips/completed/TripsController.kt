package app.trips.completed

import android.content.SharedPreferences
import api.ConnectedCarsApi
import app.core.ActivityPresenter
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity

/**
 * Presenter for one activity that also carries the preferences and trip API client, both lateinit
 * until assigned.
 */
class TripsController constructor(activity: BaseActivity) : ActivityPresenter(activity) {
  lateinit var sharedPreferences: SharedPreferences
  lateinit var tripsStore: ConnectedCarsApi
}
