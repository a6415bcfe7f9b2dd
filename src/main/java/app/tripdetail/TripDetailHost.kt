/*
 * Holds the context, shared preferences and API client; `TripDetailViewModel.newHost` fills them
 * by injection, and reading any field before that throws.
 */
package app.tripdetail

import android.content.Context
import android.content.SharedPreferences
import api.ConnectedCarsApi
import app.core.ActivityPresenter
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity

class TripDetailHost(activity: BaseActivity) : ActivityPresenter(activity) {
    lateinit var context: Context
    lateinit var appSharedPref: SharedPreferences
    lateinit var repository: ConnectedCarsApi
}
