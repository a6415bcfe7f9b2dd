package app.ixrovia

import android.content.SharedPreferences
import app.core.ActivityPresenter
import api.ConnectedCarsApi
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity

/**
 * @constructor Injects the activity instance
 */
class IxroViaPresenter(activity: BaseActivity) : ActivityPresenter(activity) {
    /**
     * Both must be assigned before any callback reads them; lateinit throws if read first.
     */
    lateinit var sharedPreferences: SharedPreferences
    lateinit var repository: ConnectedCarsApi

}
