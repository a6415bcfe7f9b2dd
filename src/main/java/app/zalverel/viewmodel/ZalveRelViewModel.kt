package app.zalverel.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.api.callback.ApiCallback2
import app.zalverel.callback.ZalveRelPresenter
import app.coroutines.r
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin
import com.sollavan.connectedcars.HCILConnectedCars.features.trip.response.TripHistoryResponsePojo
import com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.data.ZalveRelGetDetailResponse
import com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.data.ZalveRelResponse
import com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.data.ZalveRelShareTripData
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse
import com.sollavan.connectedcars.HCILConnectedCars.models.Status
import okhttp3.Headers

/**
 * Each request method replaces presenter with a new one bound to the passed activity.
 */
class ZalveRelViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Set only inside zalveRelFetch and shareTrip; reading it before either runs throws.
     */
    lateinit var presenter: ZalveRelPresenter


    val tripHistory: r<BaseResponse<TripHistoryResponsePojo>> = r()

    val zalveRelDetail: r<BaseResponse<ZalveRelGetDetailResponse>> = r()

    val zalveRel : r<BaseResponse<ZalveRelResponse>> = r()

    val shareTrip: r<BaseResponse<ZalveRelShareTripData>> = r()




    /**
     * Returns zalveRelDetail at once; the result arrives later, only for a status code of 200.
     */
    fun zalveRelFetch(primaryCustomerId : String,activity: BaseActivity, vinNumber: String,zalveRelId : String): r<BaseResponse<ZalveRelGetDetailResponse>>{

        (activity.applicationContext as HCILApplicatioin).appComponents.inject(this)

        // A new presenter per call keeps toasts and progress tied to the caller's current
        // activity.
        presenter = ZalveRelPresenter(activity)

        val response = object : ApiCallback2<BaseResponse<ZalveRelGetDetailResponse>> {

            override fun onApiSuccess(response: Any?, headers: Headers, status: Status) {
                if (status.code == 200) {
                    zalveRelDetail.j(response as BaseResponse<ZalveRelGetDetailResponse>)
                }
            }
            override fun onApiFail(message: Status) {
                l0.a.a.b("ZalveRel Detailmessage ->" + message.message)

            }
        }
        presenter.fetchZalveRelDetail(primaryCustomerId,vinNumber,zalveRelId,response)

        // The same instance is returned on every call, so repeat calls share one observer target.
        return zalveRelDetail
    }
    /**
     * Returns shareTrip right away; it is updated only when the status code is 200.
     */
    fun shareTrip(primaryCustomerId : String, activity: BaseActivity, vinNumber: String, zalveRelId : String): r<BaseResponse<ZalveRelShareTripData>> {

        (activity.applicationContext as HCILApplicatioin).appComponents.inject(this)

        presenter = ZalveRelPresenter(activity)

        val response = object : ApiCallback2<BaseResponse<ZalveRelShareTripData>> {

            override fun onApiSuccess(response: Any?, headers: Headers, status: Status) {
                if (status.code == 200) {
                    shareTrip.j(response as BaseResponse<ZalveRelShareTripData>)
                }
            }

            override fun onApiFail(message: Status) {
                l0.a.a.b("ZalveRel Sharemessage ->" + message.message)

            }
        }
        presenter.shareTrip(primaryCustomerId,vinNumber,zalveRelId,response)

        return shareTrip
    }
}
