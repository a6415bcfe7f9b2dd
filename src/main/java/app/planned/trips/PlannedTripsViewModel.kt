/*
 * Keeps the planned-trips screen's presenter and two LiveData streams across configuration
 * changes. plannedTripsLiveData carries the fetched trip list, and responseLiveData carries the
 * results that PlannedTripsApiListener publishes.
 */
package app.planned.trips

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.sollavan.connectedcars.HCILConnectedCars.features.trip.response.PlannedResponsePojo
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse

class PlannedTripsViewModel(application: Application) : AndroidViewModel(application) {
    lateinit var presenter: PlannedTripsPresenter
    val plannedTripsLiveData = MutableLiveData<BaseResponse<PlannedResponsePojo>>()
    val responseLiveData = MutableLiveData<BaseResponse<*>>()
}
