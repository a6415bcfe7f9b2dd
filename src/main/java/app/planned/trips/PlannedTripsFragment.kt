/*
 * Shows the planned trips for one date in a list and lets the user start a new trip plan. onCreate
 * fixes the date and vehicle type from the arguments. onCreateView wires the RecyclerView, the
 * adapter and the create button. onResume injects dependencies, requests the trips and observes
 * the view model. Results flow from PlannedResponseCallback through PlannedTripsResponseListener
 * into plannedTripsLiveData, and PlannedTripsObserver copies them into the shared trips list that
 * the adapter reads.
 */
package app.planned.trips

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.network.di.SingletonCustomerLoginData
import app.trips.TripListAdapter
import app.util.AnalyticsTracker
import app.util.SecureStorage
import app.util.SessionUtils
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.plan_trip.poi_pojo.PlanTripResponsePojo
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PlannedTripsFragment : Fragment() {
    lateinit var plannedTripsRecycler: RecyclerView
    lateinit var viewModel: PlannedTripsViewModel
    lateinit var planDate : String
    lateinit var tripsAdapter: TripListAdapter
    lateinit var planTripImage: ImageView
    /**
     * This is the list handed to TripListAdapter. The observers change it in place and then notify
     * the adapter, so it must stay the same instance.
     */
    val trips = ArrayList<PlanTripResponsePojo>()
    var vehicleType=""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(
            PlannedTripsViewModel::class.java)
        // This day-month-year pattern has no time part and is used both for today's date and to
        // shorten a passed timestamp.
        val sdf = SimpleDateFormat("dd-MM-yyyy")
        val date = arguments?.getString("PlanDate")
        if( date != null ) {
            planDate = date
            // A full timestamp is reduced to its date part
            try {
                // Parsing uses an English locale so the AM/PM marker matches. A value that holds
                // only a date fails to parse, the stack trace is printed, and planDate keeps the
                // argument unchanged.
                val sdfFull = SimpleDateFormat("dd-MM-yyyy hh:mm:ss a", Locale.ENGLISH)
                val planDateDate = sdfFull.parse(planDate)
                planDate = sdf.format(planDateDate)
            }
            catch (ex: Exception) {
                ex.printStackTrace()
            }

        }
        else {
            // With no PlanDate argument the request is for today, formatted with the device's
            // default locale.
            planDate = sdf.format(Date())
        }
        // When this argument is absent, vehicleType stays empty, and onResume then fills it from
        // the login singleton before logging analytics.
        if (arguments?.getString("vehicleType") != null) {
            vehicleType = arguments?.getString("vehicleType").toString()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_planned, container, false)
        plannedTripsRecycler = view.findViewById<RecyclerView>(R.id.planned_trip_rv)
        planTripImage = view.findViewById<ImageView>(R.id.create_plan_trip_iv)
        plannedTripsRecycler.layoutManager = LinearLayoutManager(activity)
        tripsAdapter = TripListAdapter(this,trips, null, "", "", "")
        plannedTripsRecycler.adapter = tripsAdapter
        planTripImage.setOnClickListener(CreatePlanClickListener(this))
        return view
    }

    override fun onResume() {
        super.onResume()
        // The host activity must be a BaseActivity and its application an HCILApplicatioin, or
        // these casts throw.
        val activity = this.activity as BaseActivity
        (activity.applicationContext as HCILApplicatioin).appComponents.inject(viewModel)
        // Each resume creates a new presenter that replaces the previous one in the view model. It
        // must be injected before its apiService and sharedPreferences are used below.
        viewModel.presenter = PlannedTripsPresenter(activity)
        val presenter = viewModel.presenter
        val listener = PlannedTripsResponseListener(viewModel)
        (presenter.activity.applicationContext as HCILApplicatioin).appComponents.inject(
            presenter
        )
        // When offline only a toast is shown and no request is made, but the observer below is
        // still attached.
        if (presenter.isOffline()) {
            presenter.showToast(presenter.activity.getString(R.string.no_network_toast_message))
        } else {
            presenter.showProgress(R.string.loading)
            // The stored refresh token and customer id are decrypted before sending. The decrypted
            // customer id fills both middle arguments, and planDate selects the day.
            presenter.apiService.getPlannedTrips(
                SecureStorage.decrypt(
                    presenter.activity,
                    SessionUtils.getRefreshToken(presenter.sharedPreferences)
                ),
                SecureStorage.decrypt(
                    presenter.activity,
                    SessionUtils.getCustomerId(presenter.sharedPreferences)
                ),
                SecureStorage.decrypt(
                    presenter.activity,
                    SessionUtils.getCustomerId(presenter.sharedPreferences)
                ), planDate
            ).enqueue(
                PlannedResponseCallback(
                    presenter,
                    listener
                )
            )
        }
        // Each resume registers a new PlannedTripsObserver with the fragment as its lifecycle
        // owner.
        viewModel.plannedTripsLiveData.observe(this, PlannedTripsObserver(this))
        if(vehicleType.isEmpty()){
            vehicleType=SingletonCustomerLoginData.getInstance().deviceTypeForFirebase
        }
        AnalyticsTracker.logScreenView(activity,"Planned Trips",vehicleType,
            PlannedTripsFragment::class.java.simpleName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
