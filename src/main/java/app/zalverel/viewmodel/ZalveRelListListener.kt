package app.zalverel.viewmodel

import app.api.callback.ApiCallback2
import app.coroutines.r
import com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.data.ZalveRelListResponsePojo
import com.sollavan.connectedcars.HCILConnectedCars.models.Status
import okhttp3.Headers

/**
 * Posts the list on code 200 and null on 80006; other codes leave liveData unchanged.
 */
class ZalveRelListListener(val liveData: r<ZalveRelListResponsePojo?>):
    ApiCallback2<ZalveRelListResponsePojo> {
    override fun onApiFail(message: Status) {
        l0.a.a.b("Trip Diary View Model Message : %s",message.message)

    }

    override fun onApiSuccess(response: Any?, headers: Headers, status: Status) {
        if (status.code == 200){
            l0.a.a.b("Trip Diary View Model Status : %s",status.code)
            // The response is cast as the list itself, not wrapped in BaseResponse.
            liveData.j(response as ZalveRelListResponsePojo)
        }else if (status.code == 80006){
            // code 80006 posts an empty result
            liveData.j(null)
        }
    }


}
