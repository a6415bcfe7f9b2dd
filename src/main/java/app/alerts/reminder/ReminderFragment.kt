/*
 * Shows the current vehicle's reminder history as a paged list that loads more as the user scrolls
 * down. onCreateView injects dependencies, wires the RecyclerView and a scroll listener, then
 * requests the first page; loadReminders builds each request and appends returned items to
 * reminders, the list the adapter renders. The scroll listener and the network callbacks share
 * isLoading, currentPage, pageCount and hasMorePages, which together keep at most one request in
 * flight and stop paging once pageCount is passed. The host activity is cast to both
 * AlertNotificationActivity and BaseActivity, so it must be both.
 */
package app.alerts.reminder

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
import app.network.di.SingletonCustomerLoginData
import app.util.AnalyticsTracker
import app.util.NetworkUtils
import app.util.SecureStorage
import app.util.SessionUtils
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.AlertNotificationActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_history.request.AlertHistoryRequest
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_history.response.AlertHistoryResponse
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_history.response.ReminderHistory
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReminderFragment : Fragment() {

    /**
     * Filled by the inject call in onCreateView, so these fields must not be read before that call
     * runs.
     */
    @Inject
    lateinit var apiService: ConnectedCarsApi

    @Inject
    lateinit var appSharePref: SharedPreferences

    @Inject
    lateinit var appContext: Context


    var filterMap: HashMap<String, String>? = null

    /**
     * Cleared for good once a scroll pushes currentPage past pageCount; nothing here sets it back
     * to true.
     */
    private var hasMorePages = true
    /**
     * True from the moment a request is enqueued until either callback runs; the scroll listener
     * skips paging while it is set, so a page is not requested twice.
     */
    private var isLoading = false
    private var firstVisibleItem = 0
    private var visibleItemCount = 0
    /**
     * Overwritten with the layout manager's item count on each downward scroll before it is
     * compared, so the starting 5 is never used in the check.
     */
    private var totalItemCount = 5
    /**
     * Shared with ReminderAdapter by reference, so adding or clearing here changes what the
     * adapter shows once notifyDataSetChanged runs.
     */
    val reminders =  ArrayList<ReminderHistory>()
    private var recyclerView: RecyclerView? = null
    var adapter: ReminderAdapter? = null
    var currentPage = 1
    /**
     * Total pages from the last successful response; if the first request fails it stays 0, and
     * the next bottom scroll then turns paging off.
     */
    var pageCount = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_reminder, container, false)
        (requireActivity().applicationContext as HCILApplicatioin).appComponents
            .inject(this@ReminderFragment)

        val layoutManager = LinearLayoutManager(activity)
        recyclerView = root.findViewById(R.id.recycler_reminder)
        recyclerView!!.layoutManager = layoutManager
        adapter = ReminderAdapter(activity, reminders, getDeviceType())
        recyclerView!!.adapter = adapter

        val progressAlerts: ProgressBar = root.findViewById(R.id.progress_alerts)


        val vehicleInfo = if (SingletonCustomerLoginData.getInstance().singletonCustomerLoginData?.vehicleDetails != null) {
            SingletonCustomerLoginData.getInstance().singletonCustomerLoginData?.vehicleDetails?.firstOrNull()
        } else {
            null
        }


        recyclerView!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

                if (dy > 0) //check for scroll down
                {
                    visibleItemCount = layoutManager.childCount
                    totalItemCount = layoutManager.itemCount
                    firstVisibleItem = layoutManager.findFirstVisibleItemPosition()

                    if (hasMorePages && !isLoading) {
                        // True when the last visible row reaches the end of the list: e.g. 10
                        // items, 4 visible, first visible index 6 gives 6 + 4 >= 10.
                        if ((visibleItemCount + firstVisibleItem) >= totalItemCount) {
                            // currentPage advances before the bound check, so with pageCount 3 the
                            // bottom scroll after page 3 makes it 4, fails the check and disables
                            // paging.
                            currentPage++
                            if (currentPage == 1 || currentPage <= pageCount) {
                                loadReminders(currentPage)
                            } else {
                                hasMorePages = false
                            }
                        }
                    }
                }
            }
        })


        // Only non-empty values are sent, so this map yields a filterType of just "all".
        filterMap = HashMap<String, String>().apply {

            put("  ALL  ", "all")
        }


       // reminders outlives the view, so clearing it keeps a recreated view from showing items
       // from an earlier one.
       reminders.clear()
        loadReminders(currentPage)

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cached views belong to the hierarchy being torn down; findView refills the cache from
        // the next one.
        _viewCache?.clear()
    }

    override fun onResume() {
        super.onResume()

        AnalyticsTracker.logScreenView(
            activity,
            "Reminders",
            (activity as AlertNotificationActivity).getDeviceType(),
            ReminderFragment::class.java.simpleName
            )
    }

    /**
     * Switches between the list and the no-alerts text; in this file it is only called with false,
     * from the failure paths.
     */
    fun updateEmptyState(hasData: Boolean) {
        // This branch casts without a null check, so the view must contain txt_no_alerts.
        if (hasData) {
            (findView(ViewIds.txt_no_alerts) as TextView).visibility = View.GONE
            recyclerView!!.visibility = View.VISIBLE
        } else {
            if (findView(ViewIds.txt_no_alerts) as TextView? != null) {
                val noAlertsText = findView(ViewIds.txt_no_alerts) as TextView
                if (NetworkUtils.isConnected(activity)) {
                    noAlertsText.text = getString(R.string.no_reminders_text)
                } else {
                    noAlertsText.text = getString(R.string.no_internet_connection)
                }
                noAlertsText.visibility = View.VISIBLE
            }
            recyclerView!!.visibility = View.GONE
        }
    }

    /**
     * Each call asks for one page of up to 10 reminder records for the current VIN; on success the
     * results are appended after earlier pages.
     */
    private fun loadReminders(page: Int) {
        val request = AlertHistoryRequest()
        val filterArray = ArrayList<String>()

        val vinArray = ArrayList<String>()
        vinArray.clear()
        vinArray.add(getVinNumber())

        if (filterMap != null) {
            if ((filterMap as HashMap<String, String>).size > 0) {
                for ((_, value) in (filterMap as HashMap<String, String>).entries) {
                    if (value != "") {
                        filterArray.add(value)
                    }
                }
            }
        }
        request.filterType = filterArray
        request.pageNumber = page
        request.vinNumber = vinArray
        request.notificationType = "reminder"
        request.recordLimit = 10


        // Set before the request is enqueued so a scroll event arriving meanwhile cannot start a
        // second load.
        isLoading = true
        (activity as BaseActivity).showProgress("")

        // The refresh token and customer id are read from shared preferences and decrypted for
        // every request.
        apiService.getAlertHistory(
            SecureStorage.decrypt(activity, SessionUtils.getRefreshToken(appSharePref)),
            SecureStorage.decrypt(activity, SessionUtils.getCustomerId(appSharePref)),
            getAlertType(),
            request
        ).enqueue(object : Callback<BaseResponse<AlertHistoryResponse>> {
            override fun onFailure(
                call: Call<BaseResponse<AlertHistoryResponse>>,
                t: Throwable
            ) {
                // A transport failure clears every page loaded so far, not just the requested one,
                // and shows the empty state.
                isLoading = false
                reminders.clear()
                adapter!!.notifyDataSetChanged()
                updateEmptyState(false)

                // The callback can run after the fragment detaches, so activity is checked before
                // dismissing the progress indicator.
                if (activity != null) {
                    (activity as BaseActivity).dismissProgress()
                }
            }

            override fun onResponse(
                call: Call<BaseResponse<AlertHistoryResponse>>,
                response: Response<BaseResponse<AlertHistoryResponse>>
            ) {
                isLoading = false
                try {

                    if (activity != null) {
                        (activity as BaseActivity).dismissProgress()
                    }

                    if (response.isSuccessful) {
                        // These assertions throw if the body or its pageCount is null; the catch
                        // below then treats that like a failure and empties the list.
                        pageCount = response.body()!!.data.pageCount!!
                        reminders.addAll(response.body()!!.data.reminderHistory)
                        adapter!!.notifyDataSetChanged()
                    } else {
                        // Non-successful responses leave reminders and pageCount as they were.
                        SessionUtils.handleErrorResponse(activity as BaseActivity, appSharePref, response)
                    }
                } catch (e: Exception) {
                    reminders.clear()
                    adapter!!.notifyDataSetChanged()
                    updateEmptyState(false)

                    if (activity != null) {
                        (activity as BaseActivity).dismissProgress()
                    }
                }
            }
        })
    }

    /**
     * Passes the host's primary customer id as the third argument of getAlertHistory; empty when
     * the fragment has no activity.
     */
    fun getAlertType(): String {
        return if (activity != null) {
            (activity as AlertNotificationActivity).getPrimaryCustomerId()
        } else {
            ""
        }
    }

    private fun getDeviceType(): String {
        return if (activity != null) {
            (activity as AlertNotificationActivity).getDeviceType()
        } else {
            ""
        }
    }

    fun getVinNumber(): String {
        return if (activity != null) {
            (activity as AlertNotificationActivity).getVinNumber()
        } else {
            ""
        }
    }


    private var _viewCache: HashMap<Int, View?>? = null

    /**
     * Looks up each id once and reuses the result; returns null when the fragment has no view.
     */
    fun findView(viewId: Int): View? {
        if (_viewCache == null) _viewCache = HashMap<Int, View?>()
        var view = _viewCache!![viewId]
        if (view == null) {
            // Without a view no lookup happens and nothing is cached.
            val root = getView() ?: return null
            view = root.findViewById(viewId)
            // A null result is stored as null, which the check above treats as a miss, so a
            // missing view is looked up again on every call.
            _viewCache!![viewId] = view
        }
        return view
    }
}
