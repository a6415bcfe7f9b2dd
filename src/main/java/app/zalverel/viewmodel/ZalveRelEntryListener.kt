package app.zalverel.viewmodel

import app.api.callback.ApiCallback2
import com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.data.ZalveRel
import com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.data.ZalveRelResponse
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse
import com.sollavan.connectedcars.HCILConnectedCars.models.Status
import okhttp3.Headers

/**
 * Declared for ZalveRel, yet it casts the response to BaseResponse<ZalveRelResponse> for
 * zalveRel.
 */
class ZalveRelEntryListener(val viewModel: ZalveRelViewModel):
    ApiCallback2<ZalveRel> {
    override fun onApiFail(message: Status) {
        timber.log.Timber.i("Trip VM [Trip Diary]message ->" + message.message)
    }

    override fun onApiSuccess(response: Any?, headers: Headers, status: Status) {
        // Only code 200 updates zalveRel; other codes post nothing.
        if (status.code == 200){
            viewModel.zalveRel.postValue(response as BaseResponse<ZalveRelResponse>)
        }


    }



}
