/*
 * Extends ActivityPresenter with the shared preferences and API helper used by the dealer search.
 * Both are lateinit, so reading one before it is assigned throws.
 */
package app.booking.servicecentre

import android.content.SharedPreferences
import app.core.ActivityPresenter
import api.ConnectedCarsApi
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity

class SearchServiceCenterContext(activity : BaseActivity) : ActivityPresenter(activity) {

    lateinit var sharedPrefs: SharedPreferences
    lateinit var helper: ConnectedCarsApi
}
