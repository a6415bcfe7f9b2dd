/*
 * Shows a paged list of the vehicle's trips, lets the user tick trips into a sorted selection, and
 * hands that selection to the next diary screen. All shared data lives in the process-wide
 * ZalveRelState. onCreate resets its lists, copies intent extras into it, requests page 1 and
 * binds the adapter stored there. loadTripHistory asks the presenter for a page, and
 * TripHistoryResponseObserver appends each returned page to the shared list and refreshes the
 * adapter. The scroll listener requests further pages until the reported total is passed,
 * markChecked keeps the selection ordered by position, and the Continue click checks it for gaps
 * before starting the edit or add-photos screen.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.ui

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.gallery.TripHistoryAdapter
import app.zalverel.callback.ZalveRelPresenter
import app.zalverel.listeners.ZalveRelDatePickerDialog
import app.zalverel.listeners.ZalveRelState
import app.zalverel.viewmodel.ZalveRelViewModel
import app.zalverel.viewmodel.TripHistoryListener

import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.trip.response.TripHistory
import com.sollavan.connectedcars.HCILConnectedCars.features.trip.response.TripHistoryResponsePojo
import com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.data.ZalveRelImageResponse
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse

import kotlinx.android.synthetic.main.layout_trip_diary_history_list.*

class ZalveRelTripHistoryListActivity : BaseActivity(),
    TripHistoryAdapter.TripHistorySelectionListener, View.OnClickListener,
    ZalveRelDatePickerDialog.DateRangeListener {

    companion object {
        val LOG_TAG = ZalveRelTripHistoryListActivity::class.simpleName
        /**
         * Set true when a page request starts and false when any response arrives. The scroll
         * listener asks for nothing while it is true, so a fast scroll cannot request a second
         * page before the first answer. Because it sits in the companion, every instance and the
         * observer object share this one flag.
         */
        private var isPageLoading = false
    }

    // Current filter dates, empty until a range is chosen. The scroll listener passes them with
    // every later page so that paging stays inside the chosen range.
    private var mTripStartDate = ""
    private var mTripEndDate = ""

    /**
     * Reloads the trip history for the selected date range.
     */
    override fun onDateRangeSelected(tripStartDate: String, tripEndDate: String) {
        // This requests the first page with the new dates, in place of the rows shown so far.
        mTripStartDate = tripStartDate
        mTripEndDate = tripEndDate
        ZalveRelState.currentPage = 1
        // tripHistoryList is created in onCreate, so this method relies on onCreate having run.
        // The list is cleared and the adapter notified before the reload so rows from the old
        // range are not drawn next to the new ones.
        ZalveRelState.tripHistoryList!!.clear()
        ZalveRelState.presenter?.notifyDataSetChanged()
        loadTripHistory(
            page = 1,
            startDate = tripStartDate,
            endDate = tripEndDate
        )
    }

    /**
     * Implementation of Trip history data receiver callback
     */
        object TripHistoryResponseObserver : Observer<Any?> {
            /**
             * Runs for each value posted to the view model's tripHistory. The loading flag is
             * cleared first, even for a null or empty response, so that scrolling can ask again. A
             * page with no trips leaves both the list and the total unchanged.
             */
            override fun onChanged(it: Any?) {
                isPageLoading = false
                val response: BaseResponse<*>? = it as BaseResponse<*>?
                if(response != null && response.data != null) {
                    val responsePojo: TripHistoryResponsePojo = response.data as TripHistoryResponsePojo
                    if(responsePojo.tripHistory.isNotEmpty()) {
                        ZalveRelState.tripHistoryList!!.addAll(responsePojo.tripHistory)
                        timber.log.Timber.d(
                            LOG_TAG,
                            "Current Page No : %s",
                            responsePojo.tripHistory[0].tripId
                        )
                        // totalPageNo arrives as text. "N/A", in any case, gives a total of 0;
                        // otherwise the text is parsed, so "4" lets the scroll listener request
                        // pages up to 4.
                        if(responsePojo.totalPageNo.equals("N/A", true))
                            ZalveRelState.totalCount = 0
                        else {
                            ZalveRelState.totalCount = responsePojo.totalPageNo.toInt()
                        }
                        val mAdapter: TripHistoryAdapter? = ZalveRelState.presenter
                        mAdapter?.notifyDataSetChanged()
                    }
                }
            }
        }

    /**
     * Requests data from the backend layer with given parameters.
     *
     * @param page - the page to load
     * @param startDate - the trip start date to filter
     * @param endDate - the trip end date to filter
     */
    fun loadTripHistory(page: Int,startDate: String,endDate: String) {
        // This is the view model that onCreate stores before its first load, and every page
        // request reuses it.
        val viewModel = ZalveRelState.dataStore!!
        val mVinNumber = ZalveRelState.selectedVinNumberOnZalveRel
        val mCustomerId = ZalveRelState.primaryCustomerId
        (applicationContext as HCILApplicatioin).appComponents.inject(viewModel)
        // A new presenter is built for each request. The observer below reads the answer from
        // viewModel.tripHistory.
        viewModel.presenter = ZalveRelPresenter(this)
        isPageLoading = true
        val dataStore = TripHistoryListener(viewModel)
        viewModel.presenter.getHistoryForZalveRel(mCustomerId, mVinNumber, startDate, endDate, page, dataStore)
        // The same observer object and the same owner are passed on every request, and LiveData
        // ignores a repeated registration of that kind, so only one observer stays attached.
        viewModel.tripHistory.observe(this, TripHistoryResponseObserver)
    }

    override fun onClick(view: View) {
        when(view.id) {
            R.id.txtCancel -> finish()

            //region OnClick Continue
            R.id.txtContinue -> {
                if(ZalveRelState.sortedList.size > 0) {
                    var isCurrentValid = true
                    // sortedList is kept in position order by markChecked, so any step greater
                    // than 1 between neighbours means the chosen trips are not consecutive. For
                    // example, positions 2, 3, 4 pass, but 2, 3, 5 fail at 5 because 5 - 3 = 2.
                    var currentPosition = -1
                    if(ZalveRelState.sortedList.size > 0) for (history: TripHistory in ZalveRelState.sortedList) {
                        if(currentPosition >= 0) {
                            if((history.position - currentPosition) > 1) {
                                isCurrentValid = false
                                break /*for*/
                            }
                        }
                        currentPosition = history.position
                    }

                    if (isCurrentValid)
                    {
                        // This flag holds the "isFromEditZalveRel" extra. When it is true, the
                        // edited selection and the stored diary fields go back to the edit screen
                        // and this screen finishes. Otherwise a new diary continues to photo
                        // selection and this screen stays on the back stack.
                        if(ZalveRelState.isLoading) {
                            val mIntent = Intent(this@ZalveRelTripHistoryListActivity,
                                EditZalveRelActivity::class.java)
                            mIntent.putExtra("fromTripHistoryList", true)
                            // The ordered selection travels as the merged trip list, along with
                            // the stored diary fields that onCreate copied from the extras.
                            mIntent.putExtra("listTripsMerged", ZalveRelState.sortedList)
                            mIntent.putExtra("vinNumber", ZalveRelState.selectedVinNumberOnZalveRel)
                            mIntent.putExtra("primaryCustomerId", ZalveRelState.primaryCustomerId)
                            mIntent.putExtra("storedImagesList", ZalveRelState.imagePaths)
                            mIntent.putExtra("zalveRelId", ZalveRelState.zalveRelId)
                            mIntent.putExtra("tripName", ZalveRelState.tripName)
                            mIntent.putExtra("tripImagesList", ZalveRelState.imageList)

                            this@ZalveRelTripHistoryListActivity.startActivity(mIntent)
                            this@ZalveRelTripHistoryListActivity.finish()
                        }
                        else {
                            val mIntent = Intent(this@ZalveRelTripHistoryListActivity,
                                ZalveRelAddPhotosActivity::class.java)
                            mIntent.putExtra("listTripsMerged", ZalveRelState.sortedList)
                            mIntent.putExtra("vinNumber", ZalveRelState.selectedVinNumberOnZalveRel)
                            mIntent.putExtra("primaryCustomerId", ZalveRelState.primaryCustomerId)

                            this@ZalveRelTripHistoryListActivity.startActivity(mIntent)
                        }
                    }
                    else {
                        showToast(resources.getString(R.string.error_validation_trip_selection))
                    }
                }
                else {
                    showToast(resources.getString(R.string.error_no_trips_selected))
                }

            }
            //endregion

            R.id.layoutFilterByDate -> {
                // Shown under the tag DateFilterFragment. This activity implements
                // DateRangeListener, and its onDateRangeSelected reloads the list from page 1 with
                // the chosen dates.
                val zalveRelDateRangeFragment: DialogFragment = ZalveRelDatePickerDialog()
                zalveRelDateRangeFragment.show(
                    supportFragmentManager, "DateFilterFragment")
            }

            else -> { }
        }
    }

    /**
     * Configures up a RecyclerView.
     * Loads first page data to display.
     *
     * @param savedInstanceState the saved instance state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_trip_diary_history_list)
        (applicationContext as HCILApplicatioin).appComponents.inject(this)
        // ViewModelProvider returns the same ZalveRelViewModel to this activity across
        // configuration changes. It is stored in ZalveRelState so that loadTripHistory can reach
        // it.
        val model = ViewModelProvider(this).get(ZalveRelViewModel::class.java)
        val mAdapter: TripHistoryAdapter? = ZalveRelState.presenter
        ZalveRelState.dataStore = model

        ZalveRelState.zalveRelLayout = findViewById(R.id.layoutFilterByDate)
        imageBackZalveRelTripHistory.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                this@ZalveRelTripHistoryListActivity.finish()
            }
        })

        // Initialize chosen Trips list
        ZalveRelState.tripHistoryList = ArrayList()
        ZalveRelState.mergedTripsListFromEdit = ArrayList()
        ZalveRelState.sortedList = ArrayList()

        // Each optional extra is copied only when it is present, so a value already held in
        // ZalveRelState from an earlier screen stays as it was. primaryCustomerId is the only
        // extra read without this check.
        if(intent?.extras?.containsKey("vinNumberFromZalveRel")!!) {
            ZalveRelState.selectedVinNumberOnZalveRel = intent.getStringExtra("vinNumberFromZalveRel")!!
        }
        ZalveRelState.primaryCustomerId = intent.getStringExtra("primaryCustomerId")!!
        if(intent?.extras?.containsKey("storedImagesList")!!) {
            // The paths are cleared before the add so that opening the screen again does not
            // repeat the same entries.
            ZalveRelState.imagePaths.clear()
            (ZalveRelState.imagePaths).addAll(intent?.extras?.getStringArrayList("storedImagesList")!!)
        }
        if(intent?.extras?.containsKey("isFromEditZalveRel")!!) {
            ZalveRelState.isLoading = intent.getBooleanExtra("isFromEditZalveRel", false)
        }
        if(intent?.extras?.containsKey("zalveRelId")!!) {
            ZalveRelState.zalveRelId = intent.getStringExtra("zalveRelId")!!
        }
        if(intent?.extras?.containsKey("tripName")!!) {
            ZalveRelState.tripName = intent.getStringExtra("tripName")!!
        }
        if(intent?.extras?.containsKey("listTripsMerged")!!) {
            ZalveRelState.mergedTripsListFromEdit = intent.getParcelableArrayListExtra<TripHistory>("listTripsMerged")!!
            timber.log.Timber.d(LOG_TAG,"Trip History Data Size : %s", ZalveRelState.mergedTripsListFromEdit.size)
        }
        if(intent?.extras?.containsKey("tripImagesList")!!) {
            ZalveRelState.imageList = intent.getParcelableArrayListExtra<ZalveRelImageResponse>("tripImagesList")!!
        }

        // Initial Load of first page
        loadTripHistory(page = 1, startDate = "", endDate = "")

        // The scroll listener below reads its child count, item count and first visible position
        // to decide when to page. The adapter is given both the trips merged in from the edit
        // screen and the shared page list, which the observer fills later.
        var mLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // specify an adapter
        ZalveRelState.presenter = TripHistoryAdapter(this,
            ZalveRelState.mergedTripsListFromEdit,ZalveRelState.tripHistoryList,"DTCU",
            ZalveRelState.selectedVinNumberOnZalveRel,ZalveRelState.primaryCustomerId)

        recyclerViewTripHistoryInDiary.layoutManager = mLayoutManager
        if(ZalveRelState.presenter != null) {
            // The listener is held on the adapter class, not on the instance, so markChecked calls
            // go to whichever activity set it last.
            TripHistoryAdapter.selectionListener = this
        }

        recyclerViewTripHistoryInDiary.adapter = ZalveRelState.presenter
        recyclerViewTripHistoryInDiary.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only downward scrolls can trigger paging. The next page is requested once the
                // visible count plus the first visible position reaches the item count.
                if (dy > 0) {
                    // For example, with 10 rows visible, the first visible row at 40 and 50 items
                    // loaded, 10 + 40 >= 50, so the next page is requested.
                    ZalveRelState.pageSize = mLayoutManager.childCount
                    ZalveRelState.pageLimit = mLayoutManager.itemCount
                    ZalveRelState.pageNumber = mLayoutManager.findFirstVisibleItemPosition()
                    if (!isPageLoading && ZalveRelState.enabled &&
                        ZalveRelState.pageSize + ZalveRelState.pageNumber >= ZalveRelState.pageLimit) {
                        ZalveRelState.currentPage += 1
                        // currentPage is raised before this check. With totalCount 3, pages 2 and
                        // 3 are loaded; the step to 4 clears enabled instead, and that stops
                        // further paging.
                        if((ZalveRelState.currentPage == 1) || (ZalveRelState.currentPage <= ZalveRelState.totalCount)) {
                            loadTripHistory(ZalveRelState.currentPage ,mTripStartDate,mTripEndDate)
                        }
                        else {
                            ZalveRelState.enabled = false
                        }
                    }
                }
            }
        })

        // All three views share onClick, which picks its action by view id.
        txtCancel!!.setOnClickListener(this)
        txtContinue!!.setOnClickListener(this)
        ZalveRelState.zalveRelLayout!!.setOnClickListener(this)
    }

    //region Trip List Sort Comparator
    class TripHistoryComparator: Comparator<TripHistory?> {

        /**
         * Options 0 and 1 both order trips by position, lowest first. The option is fixed when the
         * comparator is built.
         */
        private var mSortingOption: Int = 0

        /**
         * @param sortingOption
         * the sorting option to be used.
         */
        constructor(sortingOption: Int) {
            this.mSortingOption = sortingOption
        }

        /*
         * (non-Javadoc)
         *
         * @see java.util.Comparator#compare(java.lang.Object,
         * java.lang.Object)
         */
        override fun compare(lhs: TripHistory?,rhs: TripHistory?): Int {
            //Sorting Ascending
            return when (mSortingOption) {
                0 -> lhs!!.position.compareTo(rhs!!.position)

                //Also sorting Ascending
                1 -> lhs!!.position.compareTo(rhs!!.position)

                //Handle others
                else -> throw NullPointerException()
            }
        }

    }
    //endregion

    /**
     * Called when the checkbox selection of a trip changes.
     *
     * @param tripHistory - Referenced object for selected trip history.
     */
    override fun markChecked(tripHistory: TripHistory) {
        // The trip is added or removed according to its checked flag. The selection is then sorted
        // by position so the Continue check can compare neighbours.
        try {
            if (tripHistory.checked)
                ZalveRelState.sortedList.add(tripHistory)
            else
                ZalveRelState.sortedList.remove(tripHistory)

            //region Sort Trips
            if (ZalveRelState.sortedList.size > 1) {
                ZalveRelState.sortedList.sortWith(TripHistoryComparator(
                    1
                ))
            }

            ZalveRelState.sortedList.sortedWith(TripHistoryComparator(
                0
            ))
            //endregion

        }
        catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
    }

    // The layout is cleared only when it belongs to this instance, because a newer screen may
    // already have stored its own layout there.
    override fun onDestroy() {
        // The process-wide state lets go of this screen's layout, which holds the activity.
        if (ZalveRelState.zalveRelLayout?.context == this) ZalveRelState.zalveRelLayout = null
        super.onDestroy()
    }
}
