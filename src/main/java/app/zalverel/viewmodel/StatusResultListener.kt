package app.zalverel.viewmodel

import app.api.callback.ApiCallback2
import app.coroutines.r
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse
import com.sollavan.connectedcars.HCILConnectedCars.models.Status
import okhttp3.Headers

/**
 * Posts to liveData only when the code is 200 and status is true; failures are ignored.
 */
class StatusResultListener(val liveData: r<BaseResponse<*>>): ApiCallback2<BaseResponse<*>>{
    override fun onApiSuccess(response: Any?, headers: Headers, status: Status) {
        // Both checks must pass, so a 200 code with status false posts nothing.
        if (status.code == 200 && status.status == true){
            liveData.j(response as BaseResponse<*>)
        }

    }

    override fun onApiFail(message: Status) {
    }
}
