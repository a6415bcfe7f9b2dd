package app.ixrovia

import android.app.Application
import android.content.SharedPreferences
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo.AddIxroViaRequest
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo.IxroViaGraphResponse
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo.IxroViaResponsePojo
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo.UpdateIxroViaResponsePojo
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse

/**
 * @property sharedPreferences To get the [SharedPreferences] instance.
 * @property presenter To provide the [IxroViaPresenter] instance.
 * @property baseResponse To provide the [BaseResponse] instance.
 * @property statusResponse To provide the [BaseResponse] instance.
 * @constructor Injects [Application] for the [AndroidViewModel] properties.
 */
class IxroViaViewModel(application: Application) :
    AndroidViewModel(application) {
    /**
     * Read by the callbacks when handling a 402, so it must be set before any request is started.
     */
    lateinit var sharedPreferences: SharedPreferences
    lateinit var presenter: IxroViaPresenter

    /**
     * Holders filled by the callbacks; baseResponse and statusResponse are typed as nullable,
     * while the other three are declared non-null.
     */
    val baseResponse: MutableLiveData<BaseResponse<*>?> = MutableLiveData()
    val ixroVia: MutableLiveData<IxroViaResponsePojo> = MutableLiveData()
    val updateIxroVia: MutableLiveData<UpdateIxroViaResponsePojo> = MutableLiveData()
    val statusResponse: MutableLiveData<BaseResponse<*>?> = MutableLiveData()
    val ixroViaGraph: MutableLiveData<IxroViaGraphResponse> = MutableLiveData()

    /**
     * Logs a new fuel fill; the answer arrives in baseResponse.
     */
    fun createIxroVia(
        primaryCustomerId: String,
        activity: BaseActivity,
        vinNumber: String,
        addIxroViaRequest: AddIxroViaRequest
    ): LiveData<BaseResponse<*>?> {
        (activity.applicationContext as HCILApplicatioin).appComponents.inject(this)
        presenter = IxroViaPresenter(activity)
        presenter.createIxroVia(primaryCustomerId, vinNumber, addIxroViaRequest, BaseResponseCallback(this, activity))
        return baseResponse
    }

    /**
     * Corrects the fill with the given id; the answer arrives in the updateIxroVia LiveData.
     */
    fun updateIxroVia(
        primaryCustomerId: String,
        activity: BaseActivity,
        vinNumber: String,
        id: String,
        addIxroViaRequest: AddIxroViaRequest
    ) {
        (activity.applicationContext as HCILApplicatioin).appComponents.inject(this)
        presenter = IxroViaPresenter(activity)
        presenter.updateIxroVia(primaryCustomerId, vinNumber, id, addIxroViaRequest, UpdateIxroViaCallback(this, activity))
    }
}
