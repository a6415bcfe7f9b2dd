/*
 * Shows one vehicle's RSA or warranty purchase history and lets the user ask for a policy invoice
 * by email. onCreate reads four required intent extras, gets three activity-scoped view models and
 * puts an RsaPresenter into the RsaViewModel. When the device is online, it queues a
 * transaction-history request whose response handler wraps that presenter and a
 * TransactionHistoryCallback bound to the same view model. The view model's transactionHistory
 * LiveData is observed with the shared transactionsList. onResume picks the toolbar title and
 * analytics screen name from historyType, and sendEmail is called back by the adapter.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.my_car.activities

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.splash.RecordViewModel
import app.mycar.transactions.TransactionHistoryAdapter
import app.mycar.listeners.CustomerEmailObserver
import app.mycar.listeners.TransactionHistoryObserver
import app.mycar.listeners.TransactionHistoryObserver2 as TransactionListObserver
import app.eldaren.RsaPresenter
import app.eldaren.TransactionHistoryCallback as TransactionHistoryResponseHandler
import app.mycar.callbacks.RsaViewModel
import app.mycar.callbacks.TransactionHistoryCallback
import app.network.di.SingletonCustomerLoginData
import app.util.AnalyticsTracker
import app.util.SecureStorage
import app.util.SessionUtils
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.rsa_ew.data.ServiceInfoResponseData
import com.sollavan.connectedcars.HCILConnectedCars.features.service.service_history.ServiceHistoryViewModel
import com.sollavan.connectedcars.HCILConnectedCars.features.service.service_history.pojo.ReqBody
import com.sollavan.connectedcars.HCILConnectedCars.features.service.service_history.pojo.ServiceHistoryRequestObject

class TransactionHistoryListActivity : BaseActivity(), TransactionHistoryAdapter.OnEmailSendListener {

    /**
     * These three fields are set only in onCreate from intent extras; because they are lateinit,
     * reading them before onCreate runs throws UninitializedPropertyAccessException.
     */
    private lateinit var vinNumber: String
    private lateinit var primaryCustomerId:String
    private lateinit var historyType:String


    //declare all the views here
    private lateinit var textViewToolBarHeading:TextView
    lateinit var recyclerViewTransactionHistory:RecyclerView
    lateinit var transactionHistoryAdapter: TransactionHistoryAdapter
    private lateinit var serviceHistoryViewModel: ServiceHistoryViewModel
    private lateinit var imageBackTransactionHistory: ImageView
    private lateinit var mCustomerViewModel: RecordViewModel
    private lateinit var rsaProviderViewModel: RsaViewModel

    /**
     * Nothing in this class assigns lastSelection, so any read would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var lastSelection:String
    var vehicleType :String = ""
    var customerEmail: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transaction_history)

        // Each extra is forced with !!, so a caller that leaves out historyType, vinNumber,
        // primaryCustomerId or vehicleType crashes the activity here with a NullPointerException.
        historyType =intent.getStringExtra("historyType")!!
        vinNumber = intent.getStringExtra("vinNumber")!!
        primaryCustomerId = intent.getStringExtra("primaryCustomerId")!!
        vehicleType = intent.getStringExtra("vehicleType")!!

        // ViewModelProvider(this) ties each view model to this activity, so the same instances
        // come back after a configuration change instead of new ones.
        serviceHistoryViewModel = ViewModelProvider(this).get(ServiceHistoryViewModel::class.java)
        rsaProviderViewModel = ViewModelProvider(this).get(RsaViewModel::class.java)
        mCustomerViewModel = ViewModelProvider(this).get(RecordViewModel::class.java)

        textViewToolBarHeading = findViewById(R.id.textViewTransactionHistoryTitle)
        recyclerViewTransactionHistory = findViewById(R.id.recyclerViewTransactionHistory)

        val lMgr = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recyclerViewTransactionHistory.layoutManager = lMgr
        // Tells the RecyclerView that adapter content changes do not alter its own size, so it can
        // skip a full layout pass on item updates.
        recyclerViewTransactionHistory.setHasFixedSize(true)

        // This list starts empty and is handed to the transactionHistory observer below, which
        // gets this same instance rather than a copy.
        val transactionsList = arrayListOf<ServiceInfoResponseData>()

        // load the purchase history through the RSA presenter
        (applicationContext as HCILApplicatioin).appComponents.inject(rsaProviderViewModel)
        var mRsaPresenter = RsaPresenter(this)
        // The presenter is put into the view model before the request is queued, so the view model
        // and the response handler hold the same presenter.
        rsaProviderViewModel.helper = mRsaPresenter
        var transactionHistoryCallback =
            TransactionHistoryCallback(rsaProviderViewModel, this)
        (mRsaPresenter.activity.applicationContext as HCILApplicatioin).appComponents.inject(mRsaPresenter)
        // When offline, the user sees only a toast: no progress indicator is shown and no request
        // is sent, so transactionsList stays empty.
        if (mRsaPresenter.isOffline()) {
            mRsaPresenter.showToast("No internet connection.")
        } else {
            mRsaPresenter.showProgress(R.string.loading)
            val activity = mRsaPresenter.activity
            activity.applicationContext
            // The refresh token and customer id are read from shared preferences and decrypted
            // before they are sent along with primaryCustomerId, vinNumber and historyType;
            // enqueue runs the call asynchronously, and the result goes to the response handler.
            mRsaPresenter.rsaRepository.getServiceTransactionHistory(SecureStorage.decrypt(activity,
                            SessionUtils.getRefreshToken(mRsaPresenter.sharedPreferences)
                    ),
                            SecureStorage.decrypt(mRsaPresenter.activity,
                                    SessionUtils.getCustomerId(mRsaPresenter.sharedPreferences)
                            ),
                            primaryCustomerId, vinNumber, historyType)
                    .enqueue(TransactionHistoryResponseHandler(mRsaPresenter, transactionHistoryCallback))

        }



        // The observer is registered after the request is queued; because LiveData hands its
        // latest value to an observer once the lifecycle is active, a response that arrives first
        // is still delivered.
        rsaProviderViewModel.transactionHistory.observe(this, TransactionListObserver(this, transactionsList))


        //register the livedata
        val testData = mCustomerViewModel.items
        // items may be null, and the CustomerEmailObserver is attached only when it is not.
        if (testData != null) {
            testData.observe(this, CustomerEmailObserver(this))
        }


        imageBackTransactionHistory = findViewById(R.id.imageBackTransactionHistory)

        imageBackTransactionHistory.setOnClickListener(){
            finish()
        }
    }

    override fun onResume() {
        super.onResume()

        val className = TransactionHistoryListActivity::class.java.simpleName

        // vehicleType is a required extra, so this fallback to the singleton's device type applies
        // only when the caller passed an empty string.
        if (vehicleType.isEmpty()) {
            vehicleType =
                    SingletonCustomerLoginData.getInstance().deviceTypeForFirebase
        }
        
        // Only the exact string "RSA" picks the RSA heading and the "RSA View" event; any other
        // historyType gets the title_ew_purchase_history heading and the "Warranty View" event.
        if (historyType == "RSA"){
            textViewToolBarHeading.text = resources.getString(R.string.title_rsa_purchase_history)
            AnalyticsTracker.logScreenView(this, "RSA View",vehicleType,className)

        } else {
            textViewToolBarHeading.text = resources.getString(R.string.title_ew_purchase_history)
            AnalyticsTracker.logScreenView(this, "Warranty View",vehicleType,className)


        }
    }


    /**
     * Called by the adapter through OnEmailSendListener; it shows a progress indicator with an
     * empty message, wraps the email and policy name in a ReqBody under the invoice-email
     * operation name, and sends it with the flag true.
     */
    override fun sendEmail(email: String, policyName: String) {
        showProgress("")
        var reqBody = ReqBody()
        reqBody.setEmailId(email)
        reqBody.PolicyName = policyName
        var requestObject = ServiceHistoryRequestObject(
                getString(R.string.ew_rsa_email_invoice_operation_name),
                reqBody
        )

        // Each call gets a new LiveData from the view model and attaches a new
        // TransactionHistoryObserver to it, so every send request is observed on its own for this
        // activity's lifecycle.
        serviceHistoryViewModel.getServiceHistory(primaryCustomerId, requestObject,this, true).observe(this, TransactionHistoryObserver(this))
    }
}
