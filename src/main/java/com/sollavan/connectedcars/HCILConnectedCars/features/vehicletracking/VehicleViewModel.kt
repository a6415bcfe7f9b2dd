/*
 * Exposes one Firestore document for a stolen vehicle as LiveData. liveStolenVehicleTrackingData
 * builds the document path, replaces any earlier snapshot listener and registers this view model
 * as the success callback. Each snapshot reaching svt_success is converted into a
 * VehicleTrackingModel and posted. onCleared removes the listener.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.vehicletracking

import android.app.Application
import android.content.SharedPreferences

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.bundles.FirestoreListeners
import app.bundles.FirestoreListeners.SuccessCallback
import app.bundles.SnapshotListener

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.gson.Gson
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity

import javax.inject.Inject

import timber.log.Timber

class VehicleViewModel(application: Application) : AndroidViewModel(application), SuccessCallback {

    private var result: MutableLiveData<VehicleTrackingModel>? = null

    private var registration: ListenerRegistration? = null

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Each call creates a fresh LiveData, and only the newest one receives updates. For example,
     * deviceType "x" and VIN "V1" give the path stolenVehicleTracking/x/vinNumber/V1.
     */
    fun liveStolenVehicleTrackingData(activity: BaseActivity, vinNumber: String, deviceType: String): LiveData<VehicleTrackingModel>{
        this.result = MutableLiveData()
        val firestore = FirebaseFirestore.getInstance();
        val documentRef = firestore.document("stolenVehicleTracking/"+deviceType+"/vinNumber/"+vinNumber);
        // These static fields are overwritten on every call.
        FirestoreListeners.documentReference = documentRef;
        // Removing the old registration before adding a new one keeps at most one listener per
        // view model.
        registration?.remove()
        val reg = documentRef.addSnapshotListener(SnapshotListener<Any>(this))
        registration = reg
        FirestoreListeners.listenerRegistration = reg
        return result as MutableLiveData<VehicleTrackingModel>
    }

    override fun svt_success(message: MutableMap<String, Any>) {
        Timber.d("VehicleModel==svt_success%s", message)
        val gson = Gson()
        // The map is serialised to JSON and parsed back so that Gson maps its keys onto the
        // model's fields.
        val vehicleTrackingModel = gson.fromJson(gson.toJson(message), VehicleTrackingModel::class.java)
        // postValue allows delivery from any thread. The ?. skips posting when no LiveData exists
        // yet.
        this.result?.postValue(vehicleTrackingModel)
    }

    /**
     * After this runs, no further snapshots reach the cleared view model.
     */
    override fun onCleared() {
        registration?.remove()
        registration = null
        super.onCleared()
    }
}
