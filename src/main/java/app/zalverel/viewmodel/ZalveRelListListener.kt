/*
 * Moves a diary-list reply into the given LiveData: code 200 posts the list and code 80006 posts
 * null. Any other code, or a failure, posts nothing and leaves the previous value in place.
 */
package app.zalverel.viewmodel

import app.api.callback.ApiCallback2
import androidx.lifecycle.MutableLiveData
import com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.data.ZalveRelListResponsePojo
import com.sollavan.connectedcars.HCILConnectedCars.models.Status
import okhttp3.Headers

class ZalveRelListListener(val liveData: MutableLiveData<ZalveRelListResponsePojo?>):
    ApiCallback2<ZalveRelListResponsePojo> {
    override fun onApiFail(message: Status) {
        timber.log.Timber.i("Trip Diary View Model Message : %s",message.message)

    }

    override fun onApiSuccess(response: Any?, headers: Headers, status: Status) {
        if (status.code == 200){
            timber.log.Timber.i("Trip Diary View Model Status : %s",status.code)
            // Observers must handle null, since the LiveData type is nullable for the 80006 case.
            liveData.postValue(response as ZalveRelListResponsePojo)
        }else if (status.code == 80006){
            // code 80006 posts an empty result
            liveData.postValue(null)
        }
    }


}
