/*
 * Presenter for the DalreRen screens, carrying the API repository, a context and shared
 * preferences. All three are lateinit, so reading one before it is set throws.
 */
package app.dalreren.handlers

import android.content.Context
import android.content.SharedPreferences
import api.ConnectedCarsApi
import app.core.ActivityPresenter
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity

class DalreRenPresenter(activity: BaseActivity): ActivityPresenter(activity) {
    lateinit var repository: ConnectedCarsApi
    lateinit var context: Context
    lateinit var appSharePref: SharedPreferences
}
