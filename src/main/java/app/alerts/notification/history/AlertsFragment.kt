/*
 * Shows a paged alert history for one vehicle in a RecyclerView and requests each page from the
 * server. onCreateView injects dependencies and wires the adapter to alertList, which is the same
 * list instance, so whatever fills alertList is what the adapter draws. It then attaches
 * AlertPagingScrollListener, seeds filterMap and loads currentPage. loadAlerts builds an
 * AlertHistoryRequest and sends it to one of two endpoints chosen by device type, handing this
 * fragment to DongleHistoryCallback or AlertHistoryStatusCallback. Injection must run before
 * loadAlerts, since apiService and appSharePref are lateinit.
 */
package app.alerts.notification.history

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.ConnectedCarsApi
import app.core.ViewIds
import app.util.AnalyticsTracker
import app.util.NetworkUtils
import app.util.SecureStorage
import app.util.SessionUtils
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.AlertNotificationActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_history.request.AlertHistoryRequest
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_history.response.Alert
import javax.inject.Inject

class AlertsFragment : Fragment() {
    private lateinit var recyclerView: RecyclerView
    var filterMap: HashMap<String, String>? = null
    /**
     * This value is read from the host on every access, so the fragment must be attached to an
     * AlertNotificationActivity or the cast throws.
     */
    val deviceType: String
        get() = (activity as AlertNotificationActivity).getDeviceType()
    val vinNumber: String
        get() = (activity as AlertNotificationActivity).getVinNumber()
    var firstVisibleItemPosition: Int = 0
    var visibleItemCount = 0
    internal lateinit var alertsAdapter: AlertsAdapter
    var totalPages: Int = 0;
    var filterValue = ""
    var hasMorePages: Boolean = true
    var totalItemCount = 5
    @Inject
    lateinit var apiService: ConnectedCarsApi
    @Inject
    lateinit var appSharePref: SharedPreferences
    @Inject
    lateinit var appContext: Context
    /**
     * Passed to AlertsAdapter by reference, so the adapter displays this list's current contents.
     */
    var alertList: ArrayList<Alert> = arrayListOf()
    var currentPage = 1


    /**
     * Only non-empty filter values are sent, and keys are ignored. With the default map {"  ALL  "
     * -> "all"}, the filter list is ["all"]. Each call asks for up to ten records of the given
     * page.
     */
    fun loadAlerts(page: Int) {
        val request = AlertHistoryRequest()
        val selectedFilter = java.util.ArrayList<String>()
        val vinList = java.util.ArrayList<String>()
        if (filterMap != null) {
            if (filterMap!!.size > 0) {
                for ((key, value) in filterMap!!) {
                    if (value != "")
                        selectedFilter.add(value)
                }
            }
        }
        vinList.clear()
        vinList.add(vinNumber)
        request.filterType = selectedFilter
        request.pageNumber = page
        request.vinNumber = vinList
        request.notificationType = resources.getString(R.string.notification_type_alert)
        request.recordLimit = 10
        // This is a case-insensitive suffix test, so any device type ending in "dongle", in any
        // case, takes the dongle endpoint.
        if (deviceType.endsWith("Dongle", true)) {
            // The progress indicator is shown only while an activity is attached, and the cast
            // assumes that activity is a BaseActivity.
            activity?.let {
                (activity as BaseActivity).showProgress("")
            }
            // The stored refresh token and customer id are decrypted from preferences on each
            // request. The dongle endpoint also takes the primary customer id, while the other
            // endpoint passes filterValue, which onCreateView sets to that same id.
            apiService.getDongleAlertHistory(
                SecureStorage.decrypt(activity, SessionUtils.getRefreshToken(appSharePref)),
                SecureStorage.decrypt(activity, SessionUtils.getCustomerId(appSharePref)),
                (activity as AlertNotificationActivity).getPrimaryCustomerId(), request
            ).enqueue(
                DongleHistoryCallback(
                    this
                )
            )
        } else {
            activity?.let {
                (activity as BaseActivity).showProgress("")
            }

            val refToken = SecureStorage.decrypt(activity, SessionUtils.getRefreshToken(appSharePref))
            apiService.getAlertHistory(
                refToken, SecureStorage.decrypt(activity, SessionUtils.getCustomerId(appSharePref)),
                filterValue, request
            ).enqueue(
                AlertHistoryStatusCallback(this)
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val viewStatus = inflater.inflate(R.layout.fragment_alerts, container, false)
        val context: Context = requireActivity()
        (context.applicationContext as HCILApplicatioin).appComponents
            .inject(this)
        val layoutManager = LinearLayoutManager(context)
        recyclerView = viewStatus.findViewById<View>(R.id.recycler_alerts) as RecyclerView
        val progress = viewStatus.findViewById<View>(R.id.progress_alerts) as ProgressBar
        (recyclerView as RecyclerView).setLayoutManager(layoutManager)
        // The adapter captures deviceType once here, so a later change in the host's value does
        // not reach the rows it binds.
        alertsAdapter = AlertsAdapter(activity, alertList, deviceType)
        recyclerView.adapter = alertsAdapter
        vinNumber
        filterValue = (activity as AlertNotificationActivity).getPrimaryCustomerId()
        // The listener receives this fragment and the layout manager, and it is attached before
        // the first load.
        recyclerView.addOnScrollListener(
            AlertPagingScrollListener(this, layoutManager)
        )

        // Each view creation replaces any earlier filter with the single default entry.
        filterMap = HashMap()
        (filterMap as HashMap<String, String>).put("  ALL  ", "all")

        // The list is emptied before loading so that a recreated view does not keep old rows;
        // currentPage is not reset here.
        alertList.clear()
        loadAlerts(currentPage)
        return viewStatus
    }

    /**
     * When isEmpty is false, the message depends on connectivity: "no alerts" when connected and
     * "no internet" otherwise. The message and the list then swap visibility. Nothing happens once
     * the view is gone, because view is null.
     */
    fun updateEmptyState(isEmpty: Boolean) {
        if (isEmpty) {
            view?.findViewById<TextView>(ViewIds.txt_no_alerts)?.let {
                it.setVisibility(View.GONE)
                view!!.findViewById<RecyclerView>(ViewIds.recycler_alerts).setVisibility(View.VISIBLE)
            }
        } else {
            view?.findViewById<TextView>(ViewIds.txt_no_alerts)?.let {
                if (NetworkUtils.isConnected(activity)) {
                    it.setText(getString(R.string.no_alerts_text))
                } else {
                    it.setText(getString(R.string.no_internet_connection))
                }
                it.setVisibility(View.VISIBLE)
                view!!.findViewById<RecyclerView>(ViewIds.recycler_alerts).setVisibility(View.GONE)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        activity
        // Logs a screen view, tagged with the device type, each time the fragment resumes.
        AnalyticsTracker.logScreenView(
            activity, "Alerts",
            deviceType, AlertsFragment::class.java.simpleName
        )
    }
}
