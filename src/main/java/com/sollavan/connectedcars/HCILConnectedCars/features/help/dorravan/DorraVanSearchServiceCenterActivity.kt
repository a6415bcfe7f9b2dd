/*
 * Shows either one preselected dealer or a dealer search, toggled inside a ViewSwitcher. When the
 * intent carries a non-empty "dealer_address", the selected-dealer layout is filled from intent
 * extras and its call icon dials "dealer_phone"; otherwise the switcher moves to the search
 * layout. Typing more than two characters asks DealerSearchViewModel for matching dealers and
 * hands the resulting LiveData to a DealerInfoObserver bound to this activity. The keyboard is
 * forced open on start, and the back and cancel icons finish the activity or clear the query.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.help.dorravan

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

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.core.ViewIds
import app.booking.servicecentre.DealerSearchViewModel
import app.dorravan.adapter.DealerInfoObserver

import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.R

class DorraVanSearchServiceCenterActivity : BaseActivity(), View.OnClickListener {
    private var cancelIcon: ImageView? = null
    private var searchEditText: EditText? = null
    private var serviceCenterList: RecyclerView? = null
    private var selectedItemLayout: LinearLayout? = null
    /**
     * Assigned first in onCreate, before any listener that uses it is registered.
     */
    private lateinit var searchDealerInfoViewModel: DealerSearchViewModel
    private var customerId: String = ""
    private var screenType:String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        searchDealerInfoViewModel = ViewModelProvider(this).get(DealerSearchViewModel::class.java)
        setContentView(R.layout.find_dealer_search_service_center)
        intent.getStringExtra("vinNumber")
        // Both extras are read with !!, so launching without "primaryCustomerId" or "screenType"
        // throws NullPointerException.
        customerId = intent.getStringExtra("primaryCustomerId")!!
        screenType = intent.getStringExtra("screenType")!!

        searchEditText = findViewById(R.id.edt_search_dealer)
        cancelIcon = findViewById(R.id.img_ic_cancel)
        serviceCenterList = findViewById(R.id.rcw_service_center)
        val progress = findViewById<ProgressBar>(R.id.progress_loader)
        selectedItemLayout = findViewById(R.id.layout_selected_single_item)

        serviceCenterList!!.layoutManager = LinearLayoutManager(applicationContext)
        // Tells RecyclerView that adapter content changes do not change its own size, so it can
        // skip a full relayout.
        serviceCenterList!!.setHasFixedSize(true)

        val cancel = findViewById<View>(R.id.image_back) as ImageView
        val callView = findViewById<View>(ViewIds.img_call_service_selected) as ImageView

        callView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Reads the activity's intent, not the local dial Intent created on the next line.
                val dealerPhone = intent!!.getStringExtra("dealer_phone")
                val intent = Intent(Intent.ACTION_DIAL)
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call, so no call permission is needed.
                intent.data = Uri.parse("tel:${dealerPhone}")
                startActivity(intent)
            }
        })

        cancel.setOnClickListener(this)
        cancelIcon?.setOnClickListener(this)

        // Show the dealer passed in with its address, otherwise switch to the search view
        if (intent.getStringExtra("dealer_address") != null) {
            val address = intent.getStringExtra("dealer_address")
            if (address?.isNotEmpty()!!) {
                // A ViewSwitcher holds two children and wraps around, so showPrevious switches to
                // selectedItemLayout whenever the other child is showing.
                if (findViewById<ViewSwitcher>(ViewIds.view_service_center).currentView != selectedItemLayout) {
                    findViewById<ViewSwitcher>(ViewIds.view_service_center).showPrevious()
                }
                val dealerName = findViewById<TextView>(ViewIds.txt_dealer_name_selected)
                dealerName.setText(intent.getStringExtra("dealer_name"))
                val dealerAddress = findViewById<TextView>(ViewIds.txt_address_selected)
                dealerAddress.setText(intent.getStringExtra("dealer_address"))
                val dealerCode = findViewById<TextView>(ViewIds.txt_selected_dealer_code)
                // The extra key is "dealerCode", unlike the snake_case keys around it, so callers
                // must use this exact spelling.
                dealerCode.setText(intent.getStringExtra("dealerCode"))
                val dealerPhone = findViewById<TextView>(ViewIds.txt_selected_phone_no)
                dealerPhone.setText(intent.getStringExtra("dealer_phone"))
            } else {
                showSearchView()
            }
        } else {
            showSearchView()
        }

        searchEditText!!.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Searches start at three characters: "ab" does nothing, while "abc" triggers a
                // request. Each qualifying keystroke starts a new search and attaches another
                // observer to the returned LiveData.
                if (s.length > 2) {
                    val stringCharSequence = s.toString()
                    showProgress("")
                    searchDealerInfoViewModel.searchDealers(
                        customerId,
                        stringCharSequence,
                        this@DorraVanSearchServiceCenterActivity,
                        screenType
                    )
                            .observe(this@DorraVanSearchServiceCenterActivity, DealerInfoObserver(this@DorraVanSearchServiceCenterActivity))
                }
            }

            override fun afterTextChanged(s: Editable) {

            }


            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

        })

        // Requesting focus and then showing the keyboard with SHOW_FORCED opens the keyboard as
        // soon as the screen appears.
        searchEditText!!.requestFocus()
        val keyboard =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        keyboard.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.image_back -> {
                finish()
            }
            R.id.img_ic_cancel -> {
                // Clearing the text triggers onTextChanged with a length of 0, which is below the
                // threshold, so no search is made.
                searchEditText!!.text.clear()
            }
        }
    }

    private fun showSearchView() {
        // Moves from the selected-dealer layout to the search layout, and does nothing if the
        // search layout is already shown.
        if (findViewById<ViewSwitcher>(ViewIds.view_service_center).currentView == selectedItemLayout) {
            findViewById<ViewSwitcher>(ViewIds.view_service_center).showNext()
        }
    }

    companion object {
        val defaultIndex = 0

    }
}
