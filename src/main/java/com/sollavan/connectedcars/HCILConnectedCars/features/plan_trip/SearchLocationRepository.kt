/*
 * Runs a location auto-suggest search for a typed string and passes the parsed result to the
 * caller's ApiCallback2. The request is built and queued here. Only a response with a non-null
 * body and HTTP 200 reaches the listener; a null body, or another successful code, shows a toast
 * instead.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.plan_trip

import android.content.Context
import android.content.SharedPreferences
import app.core.ActivityPresenter
import api.ConnectedCarsApi
import app.api.callback.ApiCallback2
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.models.Status
import com.weldazo.services.api.autosuggest.GalviVioAutoSuggest
import com.weldazo.services.api.autosuggest.model.AutoSuggestAtlasResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SearchLocationRepository(activity: BaseActivity) : ActivityPresenter(activity) {
    lateinit var appContext: Context
    lateinit var apiService: ConnectedCarsApi
    lateinit var appSharePref: SharedPreferences

    fun callAutoSuggestApi(
            searchString: String,
            apiInterfaceListener: ApiCallback2<*>
    ) {
        val autoSuggestBuilder = GalviVioAutoSuggest.builder()
        // query text of the auto-suggest request
        autoSuggestBuilder.query = searchString
        val apiService = autoSuggestBuilder.build()

        apiService.enqueueCall(object : Callback<AutoSuggestAtlasResponse> {
            override fun onResponse(
                    call: Call<AutoSuggestAtlasResponse>,
                    response: Response<AutoSuggestAtlasResponse>
            ) {
                // Retrofit leaves body() null for unsuccessful responses, so an HTTP error
                // normally ends in the else-branch toast.
                if (response.body() != null) {
                    if (response.isSuccessful) {
                        // isSuccessful covers 200–299, so a 201 or 204 response shows
                        // response.message() as a toast rather than reaching the listener.
                        when (response.code()) {
                            200 -> {
                                // The listener gets a newly built Status that nothing here fills
                                // from the response.
                                apiInterfaceListener.onApiSuccess(response.body(), response.headers(), Status())
                            }
                            else -> showToast(response.message())
                        }
                    }
                } else {
                    showToast("Not able to get value, Try again.")
                }

            }

            override fun onFailure(call: Call<AutoSuggestAtlasResponse>, t: Throwable) {
            }
        })
    }


}
