package app.zalverel.viewmodel

import app.api.callback.ApiCallback2
import com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.data.ZalveRelResponse
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse
import com.sollavan.connectedcars.HCILConnectedCars.models.Status
import okhttp3.Headers

/**
 * Posts trip diary results to the view model's zalveRel field.
 */
class ZalveRelResponseListener(val viewModel: ZalveRelViewModel):
    ApiCallback2<ZalveRelResponse> {
    override fun onApiFail(message: Status) {
        timber.log.Timber.i("Trip VM [Trip Diary]message ->" + message.message)
    }

    override fun onApiSuccess(response: Any?, headers: Headers, status: Status) {
        // A non-200 status leaves zalveRel unchanged and posts nothing.
        if (status.code == 200){
            viewModel.zalveRel.postValue(response as BaseResponse<ZalveRelResponse>)
        }


    }



}
