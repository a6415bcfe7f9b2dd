/*
 * Collects an email address and asks MaintenanceViewModel to send an OTP for the customer named in
 * the launching intent. onCreate reads the identifiers, obtains the view model and wires the send
 * view. onClick checks the input, builds an AddDeviceEmailOtpRequest and observes the result with
 * EmailOtpObserver.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.my_car.activities

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.core.ViewIds
import app.mycar.callbacks.MaintenanceViewModel
import app.mycar.listeners.EmailOtpObserver
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo.AddDeviceEmailOtpRequest

class EnterEmailAddressActivity : BaseActivity(), View.OnClickListener {

    /**
     * Assigned in onCreate before the click listener is set, so onClick can rely on it.
     */
    private lateinit var myCarViewModel: MaintenanceViewModel


    /**
     * Read from the intent in onCreate. vinNumber and vehicleType are required there, while
     * validityDate stays empty when absent.
     */
    var primaryCustomerId: String = ""
    var vinNumber: String = ""
    var vehicleType: String = ""
    var validityDate: String = ""
    var vehicleSelectedPosition: Int = 0


    override fun onClick(v: View?) {
        when (v?.id) {

            R.id.imageViewSentOtpForEmail -> {
                val editTextEmailAddress = findViewById<EditText>(ViewIds.editTextEmailAddress)

                // The length check runs on the untrimmed text. Input made only of spaces passes
                // the check and is sent as an empty emailId after trim.
                if (editTextEmailAddress.text.length > 0) {
                    val addDeviceEmailOtpRequest = AddDeviceEmailOtpRequest()

                    addDeviceEmailOtpRequest.emailId =
                        editTextEmailAddress.text.toString().trim()

                    //Now call Enter email Address Service

                    val observer = myCarViewModel.submitEmailOtp(
                        primaryCustomerId,
                        addDeviceEmailOtpRequest,
                        this
                    )
                    // Every click registers another EmailOtpObserver, each bound to this
                    // activity's lifecycle.
                    observer.observe(this, EmailOtpObserver(this))


                } else {
                    showToast(getString(R.string.email_validation_message))
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.layout_add_device_email)

        myCarViewModel = ViewModelProvider(this).get(MaintenanceViewModel::class.java)

        primaryCustomerId = intent?.getStringExtra("primaryCustomerId")!!
        vinNumber = intent?.getStringExtra("vinNumber")!!
        vehicleType = intent?.getStringExtra("vehicleType")!!
        intent?.getStringExtra("validityDate")?.let { validityDate = it }
        // getIntExtra returns 0 when the extra is missing, so the !! only matters if intent itself
        // is null.
        vehicleSelectedPosition = intent?.getIntExtra("vehicle_selected_position", 0)!!

        // A click on this view triggers the OTP request through onClick.
        val imageViewSentOtpForEmail = findViewById<TextView>(ViewIds.imageViewSentOtpForEmail)

        imageViewSentOtpForEmail.setOnClickListener(this)

    }
}
