/*
 * Starts the FAQ network calls for one activity and hands each call to its own Retrofit callback
 * class. Those callbacks read back this presenter's activity, sharedPreferences, showToast and
 * dismissProgress. Every public request method first runs readyToCall, which injects model and
 * sharedPreferences and shows the loading dialog. It then sends the decrypted refresh token and
 * customer id with the request. The callback that finishes the call is the one that dismisses the
 * dialog.
 */
package app.faq.callback

import android.content.SharedPreferences

import api.ConnectedCarsApi
import app.api.callback.ApiCallback2
import app.core.ActivityPresenter
import app.util.SecureStorage
import app.util.SessionUtils

import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin
import com.sollavan.connectedcars.HCILConnectedCars.R

import okhttp3.MultipartBody

class FaqPresenter( activity: BaseActivity)  : ActivityPresenter(activity)  {
    /**
     * This is filled by the injection in readyToCall. Reading it before any request method has run
     * throws UninitializedPropertyAccessException, which is why injection comes first.
     */
    lateinit var model: ConnectedCarsApi
    /**
     * This is also injected in readyToCall. It is read here for the stored credentials and by each
     * callback for HTTP error handling.
     */
    lateinit var sharedPreferences: SharedPreferences


    /**
     * Injects and, when online, shows the progress dialog; false (after a toast) when offline.
     */
    private fun readyToCall(): Boolean {
        (activity.applicationContext as HCILApplicatioin).appComponents.inject(this)
        // The offline check runs after injection, so the fields are set even when the call is
        // skipped. No callback runs in that case, so no dialog is left to dismiss.
        if (isOffline()) {
            showToast(R.string.no_network_toast_message)
            return false
        }
        showProgress(R.string.loading)
        return true
    }

    /**
     * Both credentials are kept encrypted in sharedPreferences and are decrypted afresh on each
     * request rather than held in memory.
     */
    private fun refreshToken() = SecureStorage.decrypt(activity, SessionUtils.getRefreshToken(sharedPreferences))

    private fun loggedInCustomerId() = SecureStorage.decrypt(activity, SessionUtils.getCustomerId(sharedPreferences))

    fun getFaqCategories(primaryCustomerId: String, deviceType: String, apiListener: ApiCallback2<*>) {
        if (readyToCall()) {
            model.getFaqCategories(refreshToken(), loggedInCustomerId(), primaryCustomerId, deviceType)
                .enqueue(FaqCategoriesCallback(this, apiListener))
        }
    }

    fun getFaqQuestions(primaryCustomerId: String, subCategoryId: String, apiListener: ApiCallback2<*>) {
        if (readyToCall()) {
            model.getFaqQuestions(refreshToken(), loggedInCustomerId(), primaryCustomerId, subCategoryId)
                .enqueue(FaqQuestionsCallback(this, apiListener))
        }
    }

    fun searchFaqs(primaryCustomerId: String, keyword: String, apiListener: ApiCallback2<*>) {
        if (readyToCall()) {
            model.searchFaqs(refreshToken(), loggedInCustomerId(), primaryCustomerId, keyword)
                .enqueue(FaqSearchCallback(this, apiListener))
        }
    }

    /**
     * The multipart parts pass through unchanged in the order the API takes them, and image is the
     * only part that may be null. The parameter named model hides the injected field, which is why
     * the call below goes through this.model.
     */
    fun requestFaqCallBack(
        primaryCustomerId: String, vinNumber: String, appVersion: String, deviceId: String, phoneModel: String,
        image: MultipartBody.Part?, firstName: MultipartBody.Part, lastName: MultipartBody.Part,
        emailId: MultipartBody.Part, primaryMobileNo: MultipartBody.Part, remarks: MultipartBody.Part,
        vehRegNumber: MultipartBody.Part, deviceType: MultipartBody.Part, model: MultipartBody.Part,
        variant: MultipartBody.Part, categoryName: MultipartBody.Part, subCategoryName: MultipartBody.Part,
        apiListener: ApiCallback2<*>
    ) {
        if (readyToCall()) {
            this.model.submitFaqCallBack(
                refreshToken(), loggedInCustomerId(), primaryCustomerId, vinNumber, appVersion, deviceId, phoneModel,
                image, firstName, lastName, emailId, primaryMobileNo, remarks, vehRegNumber, deviceType, model,
                variant, categoryName, subCategoryName
            ).enqueue(FaqCallbackHandler(this, apiListener))
        }
    }
}
