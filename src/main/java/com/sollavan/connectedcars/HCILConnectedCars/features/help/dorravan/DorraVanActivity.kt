/*
 * Hosts BookServiceFragment for a help-section flow. onCreate copies dealer, customer, vehicle and
 * device details from the launching intent into a Bundle and adds the fragment to R.id.frameLayout
 * on the back stack. As a BookingActionListener, the activity stores dealer selections in its own
 * fields and saves remark selections through SessionUtils, while the other callbacks do nothing.
 * Both the back icon and system back finish the activity rather than popping the fragment.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.help.dorravan

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import app.service.booking.BookingActionListener
import app.service.booking.ServiceViewModel
import app.booking.servicecentre.BookServiceFragment
import app.util.SessionUtils

import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.service.book_service.pojo.RemarksPojo

import kotlinx.android.synthetic.main.activity_find_dealer.*

import timber.log.Timber

import java.util.TimeZone

class DorraVanActivity : BaseActivity(),View.OnClickListener, BookingActionListener {
    /**
     * The dealer fields start from intent extras and are overwritten by onDealerSelected; only the
     * values present during onCreate reach the fragment's arguments.
     */
    private var dealerName: String? = null
    private var dealerCode: String? = null
    private var dealerAddress: String? = null
    private var dealerPhoneNo: String? = null

    private var vinNumber: String? = null
    /**
     * True only when the intent carries "fromHelpSection" set to true; a missing extra leaves it
     * false.
     */
    private  var fromHelpSection = false
     /**
      * onCreate reads this with !!, so launching without a "primaryCustomerId" extra throws
      * NullPointerException.
      */
     var primaryCustomerId:String = ""
    /**
     * Replaced by a fresh instance in onCreate before it is given arguments or added.
     */
    private var dorraVanFragment = BookServiceFragment()

    private var dealer_operation_request = ArrayList<String>()
    /**
     * Becomes true when the "type_screen" extra is a non-empty string, and is passed to the
     * fragment as "dealer_selected_service_type".
     */
    private var dealerSelectedServiceType : Boolean = false

    private var timeZone : TimeZone = TimeZone.getTimeZone("UTC")
    /**
     * These keep their empty-string defaults when the matching extra is missing or null, so the
     * Bundle never carries null for these three keys.
     */
    private var vehicleType : String = ""

    private var deviceId : String = ""
    private var dongleProductOwnId : String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorBlack));
        setContentView(R.layout.activity_find_dealer)
        dealerName = intent.getStringExtra("dealerName")
        dealerPhoneNo = intent.getStringExtra("dealerPhoneNo")
        dealerCode = intent.getStringExtra("dealerCode")
        dealerAddress = intent.getStringExtra("dealerAddress")
        intent.getStringExtra("dealer_selected_service_type")

        fromHelpSection = intent.hasExtra("fromHelpSection");
        if (fromHelpSection) {
            fromHelpSection = intent.getBooleanExtra("fromHelpSection", false);
        }

        // Each extra is read only when it is present and non-null, so the !! that follows cannot
        // throw for these keys.
        if (intent.hasExtra("vehicleType") && intent.getStringExtra("vehicleType") != null) {
            vehicleType = intent.getStringExtra("vehicleType")!!;
        }
        if (intent.hasExtra("deviceId") && intent.getStringExtra("deviceId") != null) {
            deviceId = intent.getStringExtra("deviceId")!!;
        }
        if (intent.hasExtra("dongleProductOwnId") && intent.getStringExtra("dongleProductOwnId") != null) {
            dongleProductOwnId = intent.getStringExtra("dongleProductOwnId")!!;
        }

        val serviceViewModel: ServiceViewModel =
            ViewModelProvider(this).get(ServiceViewModel::class.java)

        // For example, "type_screen" = "x" sets dealerSelectedServiceType to true, while a null,
        // empty or missing value leaves it false.
        if (intent.hasExtra("type_screen")) {
            if (intent.getStringExtra("type_screen") != null) {
                if (intent.getStringExtra("type_screen") != "") {
                    val type_screen = intent.getStringExtra("type_screen")
                    if (type_screen?.isNotEmpty()!!) {
                        dealerSelectedServiceType = true
                    }
                }
            }
        }

        // image_back comes from the synthetic import of activity_find_dealer, and its clicks go to
        // onClick below.
        image_back!!.setOnClickListener(this)
        vinNumber = intent.getStringExtra("vinNumber");
        primaryCustomerId = intent.getStringExtra("primaryCustomerId")!!;
        val bookingFlag = intent.getStringExtra("bookingFlag");

        val onSelectServiceCenter = getString(R.string.help_find_dealer_operation_request_name)
        val onCodeServiceCenter = getString(R.string.help_find_dealer_code)

        // The intent's dealerCode is replaced with the R.string.help_find_dealer_code text, so the
        // fragment receives that value instead of the extra.
        dealerCode = onCodeServiceCenter

        dorraVanFragment = BookServiceFragment()
        val bundle = Bundle()
        bundle.putString("vinNumber", vinNumber)
        bundle.putString("primaryCustomerId", primaryCustomerId)
        bundle.putString("dealerName", dealerName)
        bundle.putString("dealerPhoneNo", dealerPhoneNo)
        bundle.putString("dealerCode", dealerCode)
        bundle.putString("dealerAddress", dealerAddress)
        bundle.putBoolean("fromHelpSection",fromHelpSection)
        bundle.putBoolean("dealer_selected_service_type", dealerSelectedServiceType)
        bundle.putString("vehicleType", vehicleType)
        bundle.putString("deviceId", deviceId)
        bundle.putString("dongleProductOwnId", dongleProductOwnId)

        // Arguments are attached before the transaction commits, so the fragment has them when it
        // is created.
        dorraVanFragment.setArguments(bundle)

        val fragmentManager = this.supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        // The tag "find_dealer_fragment" lets the fragment be looked up with findFragmentByTag.
        fragmentTransaction.add(R.id.frameLayout,dorraVanFragment,"find_dealer_fragment")
        // onBackPressed is overridden to finish, so system back closes the activity instead of
        // popping this entry.
        fragmentTransaction.addToBackStack(null)
        fragmentTransaction.commit()
    }

    override fun onDateSelected(data: String) {

    }

    override fun onRemarksSelected(
        data: String, modeOfVisit: String, remarkDataList: ArrayList<String>, arrayList: ArrayList<RemarksPojo>
    ) {

        // Both remark lists are persisted through SessionUtils, but the remark text and mode of
        // visit passed in are not kept.
        SessionUtils.saveRemarkList(arrayList)
        SessionUtils.saveRemarkPassList(remarkDataList)
    }

    override fun onButtonTextChanged(buttonText: String) {

    }

    public override fun onResume() {
        super.onResume()
    }

    override fun onVasSelected(data: ArrayList<String>, vasCodeList: ArrayList<String>, discountInfo: String) {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // On request code 111 with RESULT_OK, only the length of the returned "dealerCode" is
        // logged; data!! throws if the result carries no Intent.
        if (requestCode == 111) {
            if (resultCode == Activity.RESULT_OK) {
                val serviceCenter = data!!.getStringExtra("dealerCode")
                Timber.i("Help : %s", serviceCenter?.length)

            }
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.image_back -> {
                finish()
            }

        }
    }

    /**
     * Updates only the activity's fields; the fragment arguments built in onCreate keep their
     * earlier values.
     */
    override fun onDealerSelected(
        dealerName: String,
        dealerCode: String,
        dealerPhone: String,
        dealerAddress: String,
        selected_service_type: String
    ) {
        this.dealerCode = dealerCode
        this.dealerPhoneNo = dealerPhone
        this.dealerName = dealerName
        this.dealerAddress = dealerAddress
    }

    /**
     * Finishes directly, bypassing the fragment back stack entry added in onCreate.
     */
    override fun onBackPressed() {
        finish()
    }
}
