/*
 * Posts a reply to the given LiveData only when the status code is 200 and status.status is true.
 * Any other reply, or a failure, posts nothing.
 */
package app.zalverel.viewmodel

import app.api.callback.ApiCallback2
import androidx.lifecycle.MutableLiveData
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse
import com.sollavan.connectedcars.HCILConnectedCars.models.Status
import okhttp3.Headers

class StatusResultListener(val liveData: MutableLiveData<BaseResponse<*>>): ApiCallback2<BaseResponse<*>>{
    override fun onApiSuccess(response: Any?, headers: Headers, status: Status) {
        if (status.code == 200 && status.status == true){
            liveData.postValue(response as BaseResponse<*>)
        }

    }

    override fun onApiFail(message: Status) {
    }
}
