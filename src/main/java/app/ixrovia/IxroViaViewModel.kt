package app.ixrovia

import android.app.Application
import android.content.SharedPreferences
import androidx.lifecycle.AndroidViewModel
import app.coroutines.r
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
    val baseResponse: r<BaseResponse<*>?> = r()
    val ixroVia: r<IxroViaResponsePojo> = r()
    val updateIxroVia: r<UpdateIxroViaResponsePojo> = r()
    val statusResponse: r<BaseResponse<*>?> = r()
    val ixroViaGraph: r<IxroViaGraphResponse> = r()
}
