package app.insurance

import android.content.SharedPreferences
import api.ConnectedCarsApi
import app.core.ActivityPresenter
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity

/**
 * Presenter extending [ActivityPresenter], which provides activity, showToast and
 * dismissProgress. Holds [repository] and [sharedPreferences].
 */
class InsurancePresenter(activity: BaseActivity) : ActivityPresenter(activity) {

    /**
     * Both lateinit properties must be assigned before use or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var repository: api.ConnectedCarsApi
    lateinit var sharedPreferences: SharedPreferences
}
