/*
 * Feeds MaintenanceViewModel.myCarLiveData with the my-car details. A 200 status posts the body,
 * while status 80046 and any transport failure post null. A 402 status goes to
 * SessionUtils.resetSessionAndGoToLogin.
 */
package app.mycar.callbacks

import app.api.callback.ApiCallback2
import app.util.SessionUtils
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo.MyCarResponsePojo
import com.sollavan.connectedcars.HCILConnectedCars.models.Status
import okhttp3.Headers

internal class MyCarCallback(private val viewModel: MaintenanceViewModel, private val activity: BaseActivity) : ApiCallback2<MyCarResponsePojo?> {
    override fun onApiSuccess(modelClass: Any?, headers: Headers, status: Status) {
        when (status.code) {
            200 -> viewModel.myCarLiveData.postValue(modelClass as MyCarResponsePojo)
            402 -> SessionUtils.resetSessionAndGoToLogin(activity, viewModel.sharedPreferences)
            // Because null is posted here and in onApiFail, observers must treat null as the empty
            // or failed result. A 200 with a null modelClass throws instead of posting null, and
            // other codes post nothing.
            80046 -> viewModel.myCarLiveData.postValue(null)
        }
    }

    override fun onApiFail(message: Status) {
        viewModel.myCarLiveData.postValue(null)
    }


}
