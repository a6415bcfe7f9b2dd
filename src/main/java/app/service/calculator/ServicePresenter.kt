package app.service.calculator

import android.content.SharedPreferences
import api.ConnectedCarsApi
import app.core.ActivityPresenter
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity

/**
 * Both properties must be assigned before any callback uses them, or the lateinit access throws.
 */
class ServicePresenter(activity: BaseActivity) : ActivityPresenter(activity) {
    lateinit var repository: ConnectedCarsApi

    lateinit var sharedPreferences: SharedPreferences


}
