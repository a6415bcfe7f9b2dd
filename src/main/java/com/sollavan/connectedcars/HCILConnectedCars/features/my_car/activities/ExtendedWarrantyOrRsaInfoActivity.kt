/*
 * Shows the selected vehicle's VIN, color and engine number before an extended warranty or RSA
 * purchase, fetches the customer's address, and sends the user on to the matching buy screen.
 * onCreate reads the launch extras and takes the vehicle texts from the extras or from the stored
 * profile, depending on fromMyCar. It then sets the toolbar title from operation, sends the
 * address request through RsaPresenter and observes the result. onClick either passes the
 * identifying extras to RsaBuyActivity or ExtendedWarrantyBuyActivity and closes this screen, or
 * just closes it.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.my_car.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.core.ViewIds
import app.mycar.listeners.ExtendedWarrantyAddressObserver
import app.mycar.listeners.LastLoginUserObserver
import app.eldaren.EwRsaInfoCallback
import app.eldaren.RsaPresenter
import app.mycar.callbacks.EwRsaInfoAddressCallback
import app.mycar.callbacks.RsaViewModel
import app.splash.RecordViewModel
import app.network.di.AppConfig
import app.util.SecureStorage
import app.util.SessionUtils
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.rsa_ew.data.EwRsaInfoAddressResponse
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.rsa_ew.ExtendedWarrantyBuyActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.rsa_ew.RsaBuyActivity

/**
 * The activity is the click listener for the accept, decline and back views.
 */
class ExtendedWarrantyOrRsaInfoActivity : BaseActivity(), View.OnClickListener
{
    // "rsa" selects the RSA flow; any other value, including the empty default, is handled as
    // extended warranty.
    private var operation = ""
    private var primaryCustomerId = ""
    private var vinNumber = ""
    private var vehicleType = ""
    private lateinit var infoViewModel: RecordViewModel
    // These three texts are for display only; they stay empty when neither the extras nor the
    // profile supply them.
    private var vinNumberText = ""
    private var engineNumberText = ""
    private var carColorText = ""
    private var vehiclePosition = DEFAULT_POSITION
    // Decides where the display texts come from, and is passed unchanged to the buy screen.
    private var fromMyCar = false
    private lateinit var rsaProviderViewModel: RsaViewModel


    companion object
    {
        const val DEFAULT_POSITION = 0
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_ew_rsa_info_confirmation)
        rsaProviderViewModel = ViewModelProvider(this)[RsaViewModel::class.java]
        infoViewModel = ViewModelProvider(this)[RecordViewModel::class.java]
        if (intent != null)
        {
            // Each extra is read only when its key exists, so an absent key keeps the field
            // default; a key whose value is not a String still makes getStringExtra return null
            // and the !! throw.
            if (intent.extras?.get("operation") != null)
            {
                operation = intent.getStringExtra("operation")!!
            }
            if (intent.extras?.get("primaryCustomerId") != null)
            {
                primaryCustomerId = intent.getStringExtra("primaryCustomerId")!!
            }
            if (intent.extras?.get("vinNumber") != null)
            {
                vinNumber = intent.getStringExtra("vinNumber")!!
            }
            if (intent.extras?.get("vehicleType") != null)
            {
                vehicleType = intent.getStringExtra("vehicleType")!!
            }
            if (intent.extras?.get("vehiclePosition") != null)
            {
                vehiclePosition = intent.getIntExtra("vehiclePosition", DEFAULT_POSITION)
            }
            if (intent.extras?.get("fromMyCar") != null)
            {
                fromMyCar = intent.getBooleanExtra("fromMyCar", false)
                timber.log.Timber.i("EWRSAInfo fromMyCar 1 --> : %s", fromMyCar)
            }
            timber.log.Timber.i("EWRSAInfo fromMyCar 2 --> : %s", fromMyCar)
        }

        // With fromMyCar true the texts come from the caller's extras; otherwise they are read
        // from the cached profile's vehicle entries at vehiclePosition.
        if (fromMyCar)
        {
            if (intent.extras?.get("vinNumberTextValue") != null)
            {
                vinNumberText = intent.getStringExtra("vinNumberTextValue")!!
            }
            if (intent.extras?.get("carColorTextValue") != null)
            {
                carColorText = intent.getStringExtra("carColorTextValue")!!
            }
            if (intent.extras?.get("engineNumberTextValue") != null)
            {
                engineNumberText = intent.getStringExtra("engineNumberTextValue")!!
            }
        } else
        {
            // Fetch Profile Details
            val loginResponseProfile = AppConfig.instance.profile
            // If vehicleDetails is null the three texts stay empty; otherwise vehiclePosition is
            // the index, e.g. 1 picks the second vehicle, and an index past the end throws.
            loginResponseProfile.vehicleDetails?.let {
                vinNumberText = it[vehiclePosition].vinNumber
                carColorText = it[vehiclePosition].color
                engineNumberText = it[vehiclePosition].engineNumber
            }
        }
        //Toolbar
        val textToolbarTitle: TextView = findViewById(ViewIds.toolbarTitleEwRsaInfo)
        if (operation == "rsa")
        {
            textToolbarTitle.text = getString(R.string.title_rsa)
        } else
        {
            textToolbarTitle.text = getString(R.string.title_ew)
        }

        // When items is null the ?. skips the call and no LastLoginUserObserver is attached.
        infoViewModel.items?.observe(this, LastLoginUserObserver(this))

        //Vin Number
        val textVinNumber: TextView = findViewById(ViewIds.textVinNumberEwRsaInfo)
        // Each label is a fixed prefix plus its text, e.g. "VIN : " followed by the VIN; an empty
        // text leaves only the prefix.
        textVinNumber.text = buildString {
            append("VIN : ")
            append(vinNumberText)
        }

        //Car Color
        val textCarColor: TextView = findViewById(ViewIds.textCarColorEwRsaInfo)
        textCarColor.text = buildString {
            append("Color : ")
            append(carColorText)
        }

        //Engine Number
        val textEngineNumber: TextView = findViewById(ViewIds.textEngineNumberEwRsaInfo)
        textEngineNumber.text = buildString {
            append("Engine No : ")
            append(engineNumberText)
        }

        (applicationContext as HCILApplicatioin).appComponents.inject(rsaProviderViewModel)
        // The view model is injected first and then given a new presenter as its helper; the
        // presenter is itself injected before its isOffline, rsaRepository and sharedPreferences
        // are read below.
        val rsaPresenter = RsaPresenter(this)
        rsaProviderViewModel.helper = rsaPresenter
        // This LiveData lives only in onCreate: the address callback writes the result into it,
        // and it is observed further down.
        val rsaProviderInfoLiveData = MutableLiveData<BaseResponse<EwRsaInfoAddressResponse>?>()
        val ewRsaInfoAddressCallback = EwRsaInfoAddressCallback(rsaProviderInfoLiveData)
        (rsaPresenter.activity.applicationContext as HCILApplicatioin).appComponents.inject(rsaPresenter)

        // When offline only a toast is shown, no request is sent, and the LiveData observed below
        // gets no value from this screen.
        if (rsaPresenter.isOffline)
        {
            rsaPresenter.showToast(rsaPresenter.getString(R.string.no_network_toast_message))
        } else
        {
            rsaPresenter.showProgress(R.string.loading)
            val ewCallback = EwRsaInfoCallback(rsaPresenter, ewRsaInfoAddressCallback)
            // The arguments are primaryCustomerId, the decrypted customer id, vinNumber and the
            // decrypted refresh token, in that order; EwRsaInfoCallback receives the presenter and
            // the address callback.
            rsaPresenter.rsaRepository.getCustomerAddress(primaryCustomerId, SecureStorage.decrypt(rsaPresenter.activity, SessionUtils.getCustomerId(rsaPresenter.sharedPreferences)), vinNumber, SecureStorage.decrypt(rsaPresenter.activity, SessionUtils.getRefreshToken(rsaPresenter.sharedPreferences))).enqueue(ewCallback)
        }
        // Registering after enqueue still works, because LiveData gives its latest value to an
        // observer once that observer becomes active.
        rsaProviderInfoLiveData.observe(this, ExtendedWarrantyAddressObserver(this))

        val buttonAccept: TextView = findViewById(ViewIds.buttonAcceptEwRsaInfo)
        buttonAccept.setOnClickListener(this)

        val buttonDecline: TextView = findViewById(ViewIds.buttonDeclineEwRsaInfo)
        buttonDecline.setOnClickListener(this)

        val imageBack: ImageView = findViewById(ViewIds.imageBackEwRsaInfo)
        imageBack.setOnClickListener(this)
    }


    // Accept sends the same five extras to whichever buy screen operation selects and finishes
    // this one, so going back from the buy screen does not return here; decline and back only
    // finish.
    override fun onClick(view: View?)
    {
        when (view?.id)
        {
            R.id.buttonAcceptEwRsaInfo ->
            {
                if (operation == "rsa")
                {
                    // The vinNumber extra from the intent is passed on, not the displayed
                    // vinNumberText.
                    val intent = Intent(this, RsaBuyActivity::class.java)
                    intent.putExtra("vinNumber", vinNumber)
                    intent.putExtra("primaryCustomerId", primaryCustomerId)
                    intent.putExtra("vehicleType", vehicleType)
                    intent.putExtra("vehiclePosition", vehiclePosition)
                    intent.putExtra("fromMyCar", fromMyCar)
                    startActivity(intent)
                    finish()
                } else
                {
                    val intent = Intent(this, ExtendedWarrantyBuyActivity::class.java)
                    intent.putExtra("vinNumber", vinNumber)
                    intent.putExtra("primaryCustomerId", primaryCustomerId)
                    intent.putExtra("vehicleType", vehicleType)
                    intent.putExtra("vehiclePosition", vehiclePosition)
                    intent.putExtra("fromMyCar", fromMyCar)
                    startActivity(intent)
                    finish()
                }
            }

            R.id.buttonDeclineEwRsaInfo, R.id.imageBackEwRsaInfo ->
            {
                finish()
            }
        }
    }
}
