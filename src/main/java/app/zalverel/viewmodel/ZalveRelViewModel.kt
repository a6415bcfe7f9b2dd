/*
 * Exposes the trip-diary requests to the UI as LiveData. Each request method builds a fresh
 * ZalveRelPresenter for the given activity, starts the call with a listener that posts into one of
 * the held LiveData fields, and returns that field at once. The value arrives later, after the
 * network reply, so callers must observe the returned LiveData rather than read it. Each field
 * lives as long as the view model and is reused by every call, so it keeps the last posted value
 * between requests.
 */
package app.zalverel.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.api.callback.ApiCallback2
import app.zalverel.callback.ZalveRelPresenter
import androidx.lifecycle.MutableLiveData
import com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.data.ZalveRelDeleteImageRequest
import com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.data.ZalveRelDeleteImageResponse
import com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.data.ZalveRelEditData
import com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.data.ZalveRelInfo
import com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.data.ZalveRelListResponsePojo
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin
import com.sollavan.connectedcars.HCILConnectedCars.features.trip.response.TripHistoryResponsePojo
import com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.data.ZalveRelGetDetailResponse
import com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.data.ZalveRelResponse
import com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.data.ZalveRelShareTripData
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse
import com.sollavan.connectedcars.HCILConnectedCars.models.Status
import okhttp3.Headers

class ZalveRelViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Set only inside the request methods; reading it before either runs throws.
     */
    lateinit var presenter: ZalveRelPresenter


    /**
     * tripHistory is filled only through TripHistoryListener; no method in this class starts that
     * request.
     */
    val tripHistory: MutableLiveData<BaseResponse<TripHistoryResponsePojo>> = MutableLiveData()

    val zalveRelDetail: MutableLiveData<BaseResponse<ZalveRelGetDetailResponse>> = MutableLiveData()

    /**
     * This field is shared by createZalveRel and editZalveRel, so an observer cannot tell from it
     * which request produced a value.
     */
    val zalveRel : MutableLiveData<BaseResponse<ZalveRelResponse>> = MutableLiveData()

    val shareTrip: MutableLiveData<BaseResponse<ZalveRelShareTripData>> = MutableLiveData()




    /**
     * Returns zalveRelDetail at once; the result arrives later, only for a status code of 200.
     */
    fun fetchTripDetail(primaryCustomerId : String,activity: BaseActivity, vinNumber: String,zalveRelId : String): MutableLiveData<BaseResponse<ZalveRelGetDetailResponse>>{

        (activity.applicationContext as HCILApplicatioin).appComponents.inject(this)

        // This replaces any earlier presenter. The inject call above targets the view model, while
        // the presenter injects itself inside fetchZalveRelDetail.
        presenter = ZalveRelPresenter(activity)

        // onApiFail only logs, so a failed fetch leaves observers with no new value.
        val response = object : ApiCallback2<BaseResponse<ZalveRelGetDetailResponse>> {

            override fun onApiSuccess(response: Any?, headers: Headers, status: Status) {
                if (status.code == 200) {
                    zalveRelDetail.postValue(response as BaseResponse<ZalveRelGetDetailResponse>)
                }
            }
            override fun onApiFail(message: Status) {
                timber.log.Timber.i("ZalveRel Detailmessage ->" + message.message)

            }
        }
        presenter.fetchZalveRelDetail(primaryCustomerId,vinNumber,zalveRelId,response)

        // The LiveData is returned before the reply arrives. Because LiveData keeps its last
        // value, a new observer first receives the result of the previous fetch, if there was one.
        return zalveRelDetail
    }
    /**
     * Works like fetchTripDetail and posts a 200 reply to shareTrip. When offline, the presenter
     * shows the no-network toast and skips the call.
     */
    fun shareTrip(primaryCustomerId : String, activity: BaseActivity, vinNumber: String, zalveRelId : String): MutableLiveData<BaseResponse<ZalveRelShareTripData>> {

        (activity.applicationContext as HCILApplicatioin).appComponents.inject(this)

        presenter = ZalveRelPresenter(activity)

        val response = object : ApiCallback2<BaseResponse<ZalveRelShareTripData>> {

            override fun onApiSuccess(response: Any?, headers: Headers, status: Status) {
                if (status.code == 200) {
                    shareTrip.postValue(response as BaseResponse<ZalveRelShareTripData>)
                }
            }

            override fun onApiFail(message: Status) {
                timber.log.Timber.i("ZalveRel Sharemessage ->" + message.message)

            }
        }
        presenter.shareTrip(primaryCustomerId,vinNumber,zalveRelId,response)

        return shareTrip
    }

    val zalveRelList: MutableLiveData<ZalveRelListResponsePojo?> = MutableLiveData()

    /**
     * Typed as BaseResponse<*> because StatusResultListener accepts any reply type; it posts only
     * when the code is 200 and status.status is true.
     */
    val deleteStatus: MutableLiveData<BaseResponse<*>> = MutableLiveData()

    val deletedImages: MutableLiveData<BaseResponse<ZalveRelDeleteImageResponse>> = MutableLiveData()

    /**
     * Lists the vehicle's diaries; a reply without diaries (80006) posts null.
     */
    fun getZalveRelList(primaryCustomerId: String, activity: BaseActivity, vinNumber: String): MutableLiveData<ZalveRelListResponsePojo?> {
        // Unlike the first two methods, these do not inject the view model; the presenter's own
        // connect step does the injection it needs.
        presenter = ZalveRelPresenter(activity)
        presenter.getZalveRelList(primaryCustomerId, vinNumber, ZalveRelListListener(zalveRelList))
        return zalveRelList
    }

    /**
     * Deletes one diary; a 200 reply is posted to deleteStatus.
     */
    fun deleteZalveRel(primaryCustomerId: String, activity: BaseActivity, zalveRelId: String, customerId: String?): MutableLiveData<BaseResponse<*>> {
        presenter = ZalveRelPresenter(activity)
        // customerId goes to the presenter untouched and is sent as given.
        presenter.deleteZalveRel(primaryCustomerId, zalveRelId, customerId, StatusResultListener(deleteStatus))
        return deleteStatus
    }

    /**
     * Creates a diary from merged trips; a 200 reply is posted to zalveRel.
     */
    fun createZalveRel(primaryCustomerId: String, activity: BaseActivity, vinNumber: String, zalveRelInfo: ZalveRelInfo): MutableLiveData<BaseResponse<ZalveRelResponse>> {
        presenter = ZalveRelPresenter(activity)
        // Each call creates a new listener, but all of them write to the same zalveRel field.
        presenter.createZalveRel(primaryCustomerId, vinNumber, zalveRelInfo, ZalveRelResponseListener(this))
        return zalveRel
    }

    /**
     * Sends an edited diary; a 200 reply is posted to zalveRel.
     */
    fun editZalveRel(primaryCustomerId: String, activity: BaseActivity, vinNumber: String, zalveRelEditData: ZalveRelEditData): MutableLiveData<BaseResponse<ZalveRelResponse>> {
        presenter = ZalveRelPresenter(activity)
        presenter.editZalveRel(primaryCustomerId, vinNumber, zalveRelEditData, ZalveRelResponseListener(this))
        return zalveRel
    }

    /**
     * Deletes uploaded photos of a diary; a 200 reply is posted to deletedImages.
     */
    fun deleteZalveRelImages(primaryCustomerId: String, activity: BaseActivity, zalveRelId: String, request: ZalveRelDeleteImageRequest): MutableLiveData<BaseResponse<ZalveRelDeleteImageResponse>> {
        presenter = ZalveRelPresenter(activity)
        // DeleteImageListener posts whatever reply it is handed, so any status filtering depends
        // on the callback the presenter enqueues.
        presenter.deleteZalveRelImages(primaryCustomerId, zalveRelId, request, DeleteImageListener(deletedImages))
        return deletedImages
    }
}
