package app.dalreren.handlers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sollavan.connectedcars.HCILConnectedCars.features.driving_behavior.driving_score.response.DailyDalreRenData
import com.sollavan.connectedcars.HCILConnectedCars.features.driving_behavior.driving_score.response.LastMonthBehavioursData
import com.sollavan.connectedcars.HCILConnectedCars.features.driving_behavior.driving_score.response.LastMonthDalreRenData
import com.sollavan.connectedcars.HCILConnectedCars.features.driving_behavior.driving_score.response.TripsWithBehaviorsData

/**
 * Shares driving score screen state; listeners write to these LiveData fields from Retrofit
 * callbacks.
 */
class DalreRenViewModel : ViewModel() {
    /**
     * Must be assigned before use, or reading it throws.
     */
    lateinit var presenter: DalreRenPresenter
    /**
     * Each LiveData stays empty until its listener receives a 200 response; it is never reset.
     */
    val dailyScore = MutableLiveData<DailyDalreRenData>()
    val lastMonthScore = MutableLiveData<LastMonthDalreRenData>()
    val lastMonthBehaviours = MutableLiveData<LastMonthBehavioursData>()
    /**
     * Trips can also be written by the non-200 path in TripsListener.
     */
    val trips = MutableLiveData<TripsWithBehaviorsData>()
}
