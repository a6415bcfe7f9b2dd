package app.eldaren

import android.content.SharedPreferences
import api.ConnectedCarsApi
import app.core.ActivityPresenter
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity

/**
 * Presenter shared by the RSA callbacks. They read activity and sharedPreferences from it for
 * error handling and toasts.
 */
class RsaPresenter(activity: BaseActivity): ActivityPresenter(activity) {
    /**
     * This must be assigned before first access. A read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var rsaRepository: ConnectedCarsApi
    lateinit var sharedPreferences: SharedPreferences
}
