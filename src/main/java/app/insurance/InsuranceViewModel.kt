/*
 * Keeps the insurance screen's presenter, its shared preferences and the response live data that
 * InsuranceApiCallback sets on status 200.
 */
package app.insurance

import android.app.Application
import android.content.SharedPreferences
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse

/**
 * Holds the [presenter], [sharedPreferences] and the [response] live data.
 */
class InsuranceViewModel(application: android.app.Application) : AndroidViewModel(application) {

    /**
     * Both lateinit fields must be assigned before they are first read; otherwise access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: InsurancePresenter
    lateinit var sharedPreferences: SharedPreferences
    val response = MutableLiveData<BaseResponse<*>>()
}
