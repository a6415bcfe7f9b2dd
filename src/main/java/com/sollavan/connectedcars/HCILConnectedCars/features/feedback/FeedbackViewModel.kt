/*
 * Requests a feedback URL through FeedbackRepository and exposes the result as LiveData. The
 * repository callback posts the parsed model only when the status code is HTTP 200; failures and
 * other codes are only logged or ignored.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.feedback

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import app.api.callback.ApiCallback2

import androidx.lifecycle.MutableLiveData

import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin
import com.sollavan.connectedcars.HCILConnectedCars.models.Status

import timber.log.Timber

import okhttp3.Headers

import java.net.HttpURLConnection

class FeedbackViewModel : ViewModel() {

    /**
     * Shared by every call to getFeedbackUrl, so each call returns the same LiveData instance and
     * a later success replaces the earlier value.
     */
    private val feedbackResponseData = MutableLiveData<FeedbackResponseModel>()

    /**
     * Injects this view model's dependencies before starting the request; the returned LiveData
     * stays empty until a 200 response arrives.
     */
    fun getFeedbackUrl(activity: BaseActivity): LiveData<FeedbackResponseModel> {
        (activity.applicationContext as HCILApplicatioin).appComponents.inject(this)
        val feedbackRepository = FeedbackRepository(activity)

        feedbackRepository.getFeedbackUrl(object : ApiCallback2<FeedbackResponseModel?> {
            override fun onApiSuccess(
                `obj`: Any?,
                headers: Headers, status: Status
            ) {
                val statusCode: Int? = status.code
                if (statusCode != null) {
                    if (statusCode == HttpURLConnection.HTTP_OK) {
                        val model = `obj` as FeedbackResponseModel
                        Timber.d("open url==${model.feedbackUrl}");
                        // postValue delivers the model to observers on the main thread, whichever
                        // thread the callback runs on.
                        feedbackResponseData.postValue(model);
                    }
                }
            }

            override fun onApiFail(message: Status) {
                Timber.i(message.message)
            }
        })

        return feedbackResponseData
    }
}
