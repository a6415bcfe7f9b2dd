/*
 * Collects a code typed across four fields, sends it with the email address and key to update the
 * account email, and lets the user ask for a new code. onCreate reads the customer, email and key
 * values from the launching intent, creates the MaintenanceViewModel and routes both buttons to
 * onClick. Next builds a request, injects dependencies, sends it through UpdatePucPresenter and
 * observes addDeviceMailLiveData. Resend clears the fields and asks the view model to issue a new
 * code.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.my_car.activities

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.core.ViewIds
import app.mycar.listeners.EmailUpdateObserver
import app.mycar.listeners.GeneratedOtpObserver
import app.mycar.listeners.OtpFirstWatcher
import app.mycar.listeners.OtpFourthWatcher
import app.mycar.listeners.OtpSecondWatcher
import app.mycar.listeners.OtpThirdWatcher
import app.eldaren.AddDeviceUpdateMailCallback as UpdateEmailResponseCallback
import app.eldaren.UpdatePucPresenter
import app.mycar.callbacks.AddDeviceUpdateMailCallback
import app.mycar.callbacks.MaintenanceViewModel
import app.util.SecureStorage
import app.util.SessionUtils
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo.AddDeviceEmailOtpRequest
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo.AddDeviceUpdateEmailRequest

/**
 * Every tap on either button reaches onClick, which picks the flow by view id.
 */
class EnterOtpActivity : BaseActivity(), View.OnClickListener
{

    // Created in onCreate and shared by both click paths; Next injects it and gives it a new
    // presenter on every tap before sending.
    lateinit var myCarViewModel: MaintenanceViewModel

    // These values are set once in onCreate from intent extras.
    var primaryCustomerId: String = ""
    var emailAddress: String = ""
    var emailOtp: String = ""
    var key: String = ""
    var vinNumber: String = ""
    var vehicleType: String = ""
    var validityDate: String = ""
    var vehiclePosition = 0

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_add_device_email_otp)
        // Each string extra must be present: getStringExtra returns null for a missing key and the
        // !! then throws, so onCreate stops there.
        primaryCustomerId = intent?.getStringExtra("primaryCustomerId")!!
        emailAddress = intent?.getStringExtra("emailAddress")!!
        emailOtp = intent?.getStringExtra("emailOtp")!!
        key = intent?.getStringExtra("key")!!
        vinNumber = intent?.getStringExtra("vinNumber")!!
        vehicleType = intent?.getStringExtra("vehicleType")!!
        validityDate = intent?.getStringExtra("validityDate")!!
        // getIntExtra already returns an Int and falls back to 0 when the key is absent, so this
        // !! cannot fail.
        vehiclePosition = intent?.getIntExtra("vehicle_selected_position", 0)!!
        myCarViewModel = ViewModelProvider(this)[MaintenanceViewModel::class.java]



        val textViewEmailOtpResend: TextView = findViewById(ViewIds.textViewEmailOtpResend)
        textViewEmailOtpResend.setOnClickListener(this)

        val imageButtonNext: TextView = findViewById(ViewIds.imageButtonNext)
        imageButtonNext.setOnClickListener(this)

        val editTextOtpFirst: EditText = findViewById(ViewIds.editTextOtpFirst)
        editTextOtpFirst.addTextChangedListener(OtpFirstWatcher(this))

        val editTextOtpSecond: EditText = findViewById(ViewIds.editTextOtpSecond)
        editTextOtpSecond.addTextChangedListener(OtpSecondWatcher(this))

        val editTextOtpThird: EditText = findViewById(ViewIds.editTextOtpThird)
        editTextOtpThird.addTextChangedListener(OtpThirdWatcher(this))

        val editTextOtpFourth: EditText = findViewById(ViewIds.editTextOtpFourth)
        editTextOtpFourth.addTextChangedListener(OtpFourthWatcher(this))

    }

    // A null view or any id other than Next and Resend matches no branch and does nothing.
    override fun onClick(view: View?)
    {
        when (view?.id)
        {
            R.id.imageButtonNext ->
            {
                val addDeviceUpdateMailRequest = AddDeviceUpdateEmailRequest()
                addDeviceUpdateMailRequest.setEmailId(emailAddress)
                // The code is the four field texts joined in order with no separator, e.g. 1, 2,
                // 3, 4 gives "1234"; an empty field simply makes the string shorter.
                addDeviceUpdateMailRequest.setOtp(listOf(ViewIds.editTextOtpFirst, ViewIds.editTextOtpSecond, ViewIds.editTextOtpThird, ViewIds.editTextOtpFourth)
                    .joinToString("") { findViewById<EditText>(it).text.toString() })
                addDeviceUpdateMailRequest.setKey(key)

                (applicationContext as HCILApplicatioin).appComponents.inject(myCarViewModel)
                // A new presenter is built on each tap and assigned to the view model, so the view
                // model holds the presenter from the latest tap.
                val updatePucPresenter = UpdatePucPresenter(this)
                myCarViewModel.presenter = updatePucPresenter
                // The presenter is injected on the next line, before its isOffline, apiService and
                // sharedPreferences are read below.
                val addDeviceUpdateMailCallback = AddDeviceUpdateMailCallback(myCarViewModel, this)
                (updatePucPresenter.activity.applicationContext as HCILApplicatioin).appComponents.inject(updatePucPresenter)

                // When offline only a toast is shown and nothing is sent, yet the observer
                // registration below still runs.
                if (updatePucPresenter.isOffline)
                {
                    updatePucPresenter.showToast("Internet Connection Unavailable")
                } else
                {
                    updatePucPresenter.showProgress(R.string.loading)

                    // The arguments go in this order: decrypted refresh token, primaryCustomerId,
                    // decrypted customer id, then the request; both secrets are read from the
                    // presenter's sharedPreferences.
                    updatePucPresenter.apiService.updateEmail(SecureStorage.decrypt(updatePucPresenter.activity, SessionUtils.getRefreshToken(updatePucPresenter.sharedPreferences)), primaryCustomerId, SecureStorage.decrypt(updatePucPresenter.activity, SessionUtils.getCustomerId(updatePucPresenter.sharedPreferences)), addDeviceUpdateMailRequest)
                        .enqueue(UpdateEmailResponseCallback(updatePucPresenter, addDeviceUpdateMailCallback))
                }

                // The observer is registered after the first request is sent and only once, so
                // repeated taps reuse the same observer on the LiveData.
                if (!myCarViewModel.addDeviceMailLiveData.hasObservers())
                    myCarViewModel.addDeviceMailLiveData.observe(this, EmailUpdateObserver(this))
            }

            // Resend empties all four fields and moves focus back to the first, so old digits are
            // not combined with the new code.
            R.id.textViewEmailOtpResend ->
            {
                val editTextOtpFirst: EditText = findViewById(ViewIds.editTextOtpFirst)
                editTextOtpFirst.setText("")

                val editTextOtpSecond: EditText = findViewById(ViewIds.editTextOtpSecond)
                editTextOtpSecond.setText("")

                val editTextOtpThird: EditText = findViewById(ViewIds.editTextOtpThird)
                editTextOtpThird.setText("")

                val editTextOtpFourth: EditText = findViewById(ViewIds.editTextOtpFourth)
                editTextOtpFourth.setText("")

                findViewById<EditText>(ViewIds.editTextOtpFirst).requestFocus()

                // Each Resend tap adds another GeneratedOtpObserver, owned by this activity, to
                // the LiveData that submitEmailOtp returns.
                val addDeviceEmailOtpRequest = AddDeviceEmailOtpRequest()
                addDeviceEmailOtpRequest.setEmailId(emailAddress)

                // Only the email is sent to regenerate the code; the new emailOtp and key replace
                // those from the intent, so a later Next submits the new key.
                myCarViewModel.submitEmailOtp(primaryCustomerId, addDeviceEmailOtpRequest, this).observe(this, GeneratedOtpObserver(this))
            }
        }
    }
}
