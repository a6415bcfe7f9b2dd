/*
 * Lets the user search service centres by typed text, and can show a dealer already chosen by the
 * caller. onCreate reads the launch extras, binds the views, and sets a two-child ViewSwitcher to
 * either the selected-dealer layout or the other view, depending on whether "dealer_address" is
 * non-empty. Each text change longer than two characters starts a new search through
 * DealerSearchViewModel. Only the newest LiveData is observed, by DealerResultObserver. One
 * ClickHandler class serves four listeners by an integer mode: dial the dealer, clear the search,
 * close, and return the selected dealer to the caller.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.service.book_service.service_centre

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.ViewSwitcher

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.booking.servicecentre.DealerResultObserver
import app.booking.servicecentre.DealerSearchViewModel
import app.core.ViewIds
import app.util.SessionUtils

import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.R

import timber.log.Timber

/**
 * Activity to search for a service centre
 */
class SearchServiceCenterActivity : BaseActivity() {
    private lateinit var screenType:String
    private lateinit var inputMethodManager: InputMethodManager
    /**
     * Set to this in onCreate so the anonymous TextWatcher can pass the activity as lifecycle
     * owner and context.
     */
    lateinit var activity: SearchServiceCenterActivity
    private lateinit var searchDealerInfoViewModel: DealerSearchViewModel
    /**
     * LiveData of the latest search, or null before the first one; kept so its observers can be
     * detached when a new search starts.
     */
    private var dealerSearchResult: LiveData<*>? = null
    /**
     * Replaced in onCreate by the required "primaryCustomerId" extra, then sent with every search.
     */
    private var primaryCustomerId = ""
    private lateinit var searchEditText: EditText
    private lateinit var cancelImage: ImageView
    lateinit var serviceCenterList: RecyclerView
    private lateinit var selectedItemLayout: LinearLayout

    /**
     * Flips the switcher away from the selected-dealer layout only when that layout is current, so
     * repeated calls leave the other view showing.
     */
    fun toggleServiceCenterView(){
        val view_service_center : ViewSwitcher = findViewById(ViewIds.view_service_center)
        if(view_service_center.currentView == selectedItemLayout){
            val layouSelectedStatus : ViewSwitcher = findViewById(ViewIds.view_service_center)
            layouSelectedStatus.showNext()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = this
        inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // ViewModelProvider scoped to this activity returns the same DealerSearchViewModel across
        // configuration changes.
        searchDealerInfoViewModel = ViewModelProvider(this)[DealerSearchViewModel::class.java]
        // Must run before the findViewById calls below, which need the inflated layout.
        setContentView(com.sollavan.connectedcars.HCILConnectedCars.R.layout.activity_search_booking_service)
        intent.getStringExtra("vinNumber")
        // The !! throws if the caller omits "primaryCustomerId" or "screenType", so both extras
        // are required to open this screen.
        primaryCustomerId = intent.getStringExtra("primaryCustomerId")!!
        screenType=intent.getStringExtra("screenType")!!
        searchEditText = findViewById(com.sollavan.connectedcars.HCILConnectedCars.R.id.edt_search_dealer)
        cancelImage = findViewById(com.sollavan.connectedcars.HCILConnectedCars.R.id.img_ic_cancel)
        serviceCenterList = findViewById(com.sollavan.connectedcars.HCILConnectedCars.R.id.rcw_service_center)
        val progressLoader = findViewById<ProgressBar>(com.sollavan.connectedcars.HCILConnectedCars.R.id.progress_loader)
        selectedItemLayout = findViewById(com.sollavan.connectedcars.HCILConnectedCars.R.id.layout_selected_single_item)

        serviceCenterList.layoutManager = LinearLayoutManager(applicationContext)
        // setHasFixedSize lets RecyclerView skip relayout of its own size when adapter contents
        // change.
        serviceCenterList.setHasFixedSize(true)

        val imgCallServiceSelected :ImageView = findViewById(ViewIds.img_call_service_selected)
        // Modes: 0 dials the dealer, 1 clears the search text, 2 closes the screen, 3 returns the
        // selected dealer.
        imgCallServiceSelected.setOnClickListener(ClickHandler(0,this))
        cancelImage.setOnClickListener(ClickHandler(1,this))
        val toolbar: Toolbar=findViewById(ViewIds.toolbar)
        setSupportActionBar(toolbar)
        findViewById<Toolbar>(ViewIds.toolbar).setTitle("")
        // setSupportActionBar above makes supportActionBar non-null here.
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        findViewById<ImageView>(ViewIds.new_imageBack).setOnClickListener(ClickHandler(2,this))
        val intent = intent
        if (intent.getStringExtra("dealer_address") != null){
            // Absent extra and empty string both end on the non-selected view; for example,
            // dealer_address = "" takes the else branch and calls toggleServiceCenterView.
            if ((intent.getStringExtra("dealer_address") != null) && intent.getStringExtra("dealer_address")?.length!! > 0) {
               val layouSelectedStatus : ViewSwitcher = findViewById(ViewIds.view_service_center)
               // showPrevious on a two-child switcher moves back to the selected layout only when
               // the other view is current.
               if(layouSelectedStatus.currentView != selectedItemLayout) {
                   layouSelectedStatus.showPrevious()
               }
               val dealerName : TextView = findViewById(ViewIds.txt_dealer_name_selected)
               dealerName.text = intent.getStringExtra("dealer_name")
               val  dealerAddress : TextView = findViewById(ViewIds.txt_address_selected)
               dealerAddress.text = intent.getStringExtra("dealer_address")
               val dealerCode : TextView = findViewById(ViewIds.txt_selected_dealer_code)
                dealerCode.text = intent.getStringExtra("dealerCode")
               val phoneNo : TextView = findViewById(ViewIds.txt_selected_phone_no)
                phoneNo.text = intent.getStringExtra("dealer_phone")
            }
            else
                toggleServiceCenterView()

        } else {
           toggleServiceCenterView()
        }
        searchEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Three or more characters trigger a search: "ab" does nothing, "abc" searches,
                // and each further keystroke searches again.
                if (s.length > 2) {
                    inputMethodManager.showSoftInput(searchEditText, InputMethodManager.SHOW_FORCED)
                    val userInputPinCode = s.toString()
                    showProgress("")
                    // Detaching the old LiveData first means results from an earlier query can no
                    // longer reach the screen once a newer query has started.
                    dealerSearchResult?.removeObservers(activity)
                    // also attaches the observer, then the same LiveData is stored so the next
                    // keystroke can detach it.
                    dealerSearchResult = searchDealerInfoViewModel
                        .searchDealers(primaryCustomerId,userInputPinCode,activity,screenType).also { it.observe(
                            activity, DealerResultObserver(
                                activity
                            )
                        ) }
                }
            }
        })

        selectedItemLayout.setOnClickListener(ClickHandler(3,this))

    }

    /**
     * mode is fixed at construction and picks the action in onClick; target is cast to the
     * activity on every click.
     */
    private class ClickHandler(private val mode:Int,val target:Any):View.OnClickListener{
        override fun onClick(view: View?) {
            val dealerSearchInfo = target as SearchServiceCenterActivity

            when(mode){
                0->{
                    // ACTION_DIAL only opens the dialer with the number filled in, so no call
                    // permission is needed.
                    val callIntent = Intent(Intent.ACTION_DIAL)
                    val phoneNo = dealerSearchInfo.intent.getStringExtra("dealer_phone")
                    callIntent.data = Uri.parse("tel:$phoneNo")
                    dealerSearchInfo.startActivity(callIntent)
                }
                1->{
                    // Clearing fires onTextChanged with length 0, which is below the search
                    // threshold, so no search starts.
                    dealerSearchInfo.searchEditText.text.clear()
                }
                2->{
                    SessionUtils.hideKeyboard(dealerSearchInfo.activity)//hide keybord on click
                   dealerSearchInfo.finish()
                }
                3->{
                    Timber.d("hide keyboard on layout click")
                    SessionUtils.hideKeyboard(dealerSearchInfo.activity)//hide keybord on click
                    // ViewSwitcher sets its non-current child to GONE, so this passes only while
                    // the selected dealer is on screen.
                    if(dealerSearchInfo.selectedItemLayout.visibility == View.VISIBLE) {
                        // Copies the launch extras into the result under new keys: dealer_address
                        // becomes address, dealer_name becomes dealerName, and dealer_phone
                        // becomes phone; dealerCode keeps its name.
                        val intent = Intent()
                        intent.putExtra("dealerCode", dealerSearchInfo.intent.getStringExtra("dealerCode"))
                        intent.putExtra("address", dealerSearchInfo.intent.getStringExtra("dealer_address"))
                        intent.putExtra("dealerName", dealerSearchInfo.intent.getStringExtra("dealer_name"))
                        intent.putExtra("phone", dealerSearchInfo.intent.getStringExtra("dealer_phone"))
                        intent.putExtra("address", dealerSearchInfo.intent.getStringExtra("dealer_address"))
                        // The caller sees success and reads the dealer extras; "address" is
                        // written twice with the same value.
                        dealerSearchInfo.setResult(Activity.RESULT_OK, intent)
                        dealerSearchInfo.finish()
                    }

                }
                else -> throw NullPointerException()
            }
        }
    }


}
