package com.sollavan.connectedcars.HCILConnectedCars.features.plan_trip

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api.callback.ApiCallback2
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.models.Status
import com.weldazo.services.api.autosuggest.model.AutoSuggestAtlasResponse
import okhttp3.Headers

class SearchLocationViewModel : ViewModel() {
    private val autoSuggestAtlasData = MutableLiveData<AutoSuggestAtlasResponse>()

    /**
     * Each call builds its own repository, but every call posts into the same LiveData, so an older
     * search that answers late can overwrite a newer one.
     */
    fun callAutoSuggestApi(searchedText: String,activity: BaseActivity):  LiveData<AutoSuggestAtlasResponse> {
        val searchLocationRepository = SearchLocationRepository(activity)
        searchLocationRepository.callAutoSuggestApi(searchedText,object : ApiCallback2<AutoSuggestAtlasResponse> {
            override fun onApiSuccess(obj: Any?, headers: Headers, status: Status) {
                // The repository passes only response bodies here, so this cast holds for every
                // success.
                autoSuggestAtlasData.postValue(obj as AutoSuggestAtlasResponse)
            }

            override fun onApiFail(message: Status) {

            }
        })
        // The LiveData is returned before any response arrives and stays empty if the request
        // fails.
        return autoSuggestAtlasData
    }
}
