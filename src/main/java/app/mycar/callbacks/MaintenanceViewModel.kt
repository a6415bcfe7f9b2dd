/*
 * Holds the LiveData for a car's maintenance screens and passes each request to an
 * UpdatePucPresenter, handing it a callback that posts the server's answer into the matching
 * LiveData. Each public method first injects sharedPreferences through the application component,
 * then replaces presenter with a new one built on the given activity, and only then starts the
 * call. This order matters because the callbacks read sharedPreferences when they reset the
 * session on a 402 status. The PUC update callback goes further than the others: it edits the
 * cached vehicle list of the logged-in customer, rewrites a TextView and rebuilds the carousel
 * pager, depending on how many days remain until the new date.
 */
package app.mycar.callbacks

import android.app.Application
import android.content.SharedPreferences
import android.os.Handler
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.callback.ApiCallback2
import app.eldaren.UpdatePucPresenter
import app.car.model.VehicleInfo
import app.dashboard.dtcu.ServicePagerAdapter as CarouselDTCUPagerAdapter
import app.network.di.SingletonCustomerLoginData
import app.util.SessionUtils
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.dongle.CarouselDonglePagerAdapter
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo.AddCarResponsePojo
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo.AddDeviceEmailOtpRequest
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo.AddDeviceEmailOtpResponse
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo.AddDeviceRequest
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo.AddDeviceUpdateMailResponse
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo.DiscountResponse
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo.DongleUnusedSubscriptionAllocateResponse
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo.DongleUnusedSubscriptionResponse
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo.MyCarResponsePojo
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo.UpdatePucRequest
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse
import com.sollavan.connectedcars.HCILConnectedCars.models.Status
import javax.inject.Inject
import okhttp3.Headers
import timber.log.Timber

/**
 * The LiveData fields are created once per view model, so repeated calls post into the same holder
 * and current observers see each new result.
 */
class MaintenanceViewModel(application: Application) : AndroidViewModel(application) {

    val myCarLiveData: MutableLiveData<MyCarResponsePojo> = MutableLiveData()
    val addCarLiveData: MutableLiveData<AddCarResponsePojo> = MutableLiveData()
    /**
     * Filled by AddDeviceCallback from addDevice.
     */
    val baseResponseLiveData: MutableLiveData<BaseResponse<*>?> = MutableLiveData()
    /**
     * updatePuc returns this holder: the response after a 200, and null after any other non-402
     * status or a failure.
     */
    val pucUpdateLiveData = MutableLiveData<BaseResponse<*>?>()
    val dongleAllocateLiveData = MutableLiveData<BaseResponse<DongleUnusedSubscriptionAllocateResponse>>()
    val addDeviceMailLiveData = MutableLiveData<BaseResponse<AddDeviceUpdateMailResponse>>()
    val emailOtpLiveData = MutableLiveData<BaseResponse<AddDeviceEmailOtpResponse>>()
    val discountLiveData = MutableLiveData<BaseResponse<DiscountResponse>>()
    val unusedSubscriptionLiveData = MutableLiveData<BaseResponse<DongleUnusedSubscriptionResponse>?>()

    /**
     * Set only by the inject call at the start of each public method, so it must not be read
     * before one of them has run.
     */
    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Replaced on every request, so it only refers to the activity of the most recent call.
     */
    @JvmField
    var presenter: UpdatePucPresenter? = null

    /**
     * Requests the car's details; MyCarCallback posts them, or null, to myCarLiveData.
     */
    fun getMyCarDetails(primaryCustomerId: String, activity: BaseActivity, vinNumber: String) {
        (activity.applicationContext as HCILApplicatioin).appComponents.inject(this)
        presenter = UpdatePucPresenter(activity)
        // The `!!` cannot fail here because the previous line has just assigned the field.
        presenter!!.getMyCarDetails(primaryCustomerId, vinNumber, MyCarCallback(this, activity))
    }

    /**
     * Registers a device to the car; the answer arrives in baseResponseLiveData.
     */
    fun addDevice(primaryCustomerId: String, activity: BaseActivity, vinNumber: String, request: AddDeviceRequest) {
        (activity.applicationContext as HCILApplicatioin).appComponents.inject(this)
        presenter = UpdatePucPresenter(activity)
        presenter!!.addDevice(primaryCustomerId, vinNumber, request, AddDeviceCallback(this, activity))
    }

    /**
     * The customer's dongle subscriptions not yet given to a car.
     */
    fun getUnusedSubscriptions(
        primaryCustomerId: String,
        activity: BaseActivity
    ): LiveData<BaseResponse<DongleUnusedSubscriptionResponse>?> {
        (activity.applicationContext as HCILApplicatioin).appComponents.inject(this)
        presenter = UpdatePucPresenter(activity)
        // The callback gets the LiveData itself, not the view model, so it can post results
        // without reaching back into this class.
        presenter!!.getUnusedSubscriptions(primaryCustomerId, DongleUnusedSubscriptionCallback(unusedSubscriptionLiveData))
        // The same instance is returned on every call, so a caller that observes on each call adds
        // a new observer every time.
        return unusedSubscriptionLiveData
    }

    /**
     * Gives an unused subscription to the car; the answer arrives in dongleAllocateLiveData.
     */
    fun associateUser(primaryCustomerId: String, subscriptionId: Int, activity: BaseActivity, vinNumber: String) {
        (activity.applicationContext as HCILApplicatioin).appComponents.inject(this)
        presenter = UpdatePucPresenter(activity)
        // The subscription id is sent together with the VIN, which ties that subscription to this
        // car.
        presenter!!.associateUser(primaryCustomerId, subscriptionId, vinNumber, AssociateDeviceCallback(this, activity))
    }

    /**
     * Posts the discount for the given operation type to discountLiveData, but only when the
     * status is 200.
     */
    fun fetchDiscount(
        primaryCustomerId: String,
        vinNumber: String,
        operationType: String,
        activity: BaseActivity
    ): LiveData<BaseResponse<DiscountResponse>> {
        (activity.applicationContext as HCILApplicatioin).appComponents.inject(this)

        presenter = UpdatePucPresenter(activity)

        // Declared inline so it can capture activity and reach sharedPreferences for a session
        // reset.
        val discountCallback = object : ApiCallback2<BaseResponse<DiscountResponse>> {
            override fun onApiSuccess(
                result: Any?,
                headers: Headers,
                status: Status
            ) {
                // A 402 status sends the user to login, while other non-200 codes post nothing, so
                // observers keep their last value.
                if (status.code == 200) {
                    discountLiveData.postValue(result as BaseResponse<DiscountResponse>)
                } else if (status.code == 402) {
                    SessionUtils.resetSessionAndGoToLogin(activity, sharedPreferences)
                }
            }

            override fun onApiFail(status: Status) {
                // Failures are only logged, and discountLiveData is left unchanged.
                Timber.i(
                    "Cost of Maintenance Service api fail error : %s",
                    status.message
                )
            }
        }

        // The safe call here never skips the request, because presenter has just been assigned.
        presenter?.getDiscount(
            primaryCustomerId,
            vinNumber,
            operationType,
            discountCallback
        )

        return discountLiveData
    }

    /**
     * Sends the email OTP for device registration and follows the same status handling as
     * fetchDiscount.
     */
    fun submitEmailOtp(
        customerId: String,
        request: AddDeviceEmailOtpRequest,
        activity: BaseActivity
    ): LiveData<BaseResponse<AddDeviceEmailOtpResponse>> {
        (activity.applicationContext as HCILApplicatioin).appComponents.inject(this)

        presenter = UpdatePucPresenter(activity)

        val emailOtpCallback = object : ApiCallback2<BaseResponse<AddDeviceEmailOtpResponse>> {
            public override fun onApiSuccess(
                result: Any?,
                headers: Headers,
                status: Status
            ) {
                if (status.code == 200) {
                    // The cast is unchecked: result is typed Any?, and this branch trusts that a
                    // 200 response has this shape.
                    emailOtpLiveData.postValue(result as BaseResponse<AddDeviceEmailOtpResponse>)
                } else if (status.code == 402) {
                    SessionUtils.resetSessionAndGoToLogin(activity, sharedPreferences)
                }
            }

            public override fun onApiFail(status: Status) {
                // No value is posted on failure, so an observer waiting for the OTP result gets no
                // signal.
                Timber.i("Email Otp Response Add Device API : %s", status.message)
            }
        }

        presenter!!.submitEmailOtp(customerId, request, emailOtpCallback)

        return emailOtpLiveData
    }

    /**
     * The view and list arguments are not used by this method. They are handed on to
     * PucUpdateCallback, which changes them in place once the server answers.
     */
    fun updatePuc(
        customerId: String,
        activity: BaseActivity,
        vinNumber: String,
        updatePucRequest: UpdatePucRequest,
        setDate: String,
        textServicePuc: TextView,
        serviceDetailList: ArrayList<String?>,
        discountInfoList: ArrayList<String?>,
        serviceDetailListButton: ArrayList<String?>,
        serviceTypeList: ArrayList<String?>,
        position: Int,
        vehRegNumber: String,
        insuranceDetails: MyCarResponsePojo.InsuranceDetails,
        vehicleType: String
    ): MutableLiveData<BaseResponse<*>?> {
        (activity.applicationContext as HCILApplicatioin).appComponents.inject(this)

        presenter = UpdatePucPresenter(activity)
        presenter!!.updatePuc(
            customerId,
            vinNumber,
            updatePucRequest,
            PucUpdateCallback(
                this,
                activity,
                setDate,
                vinNumber,
                textServicePuc,
                serviceDetailList,
                position,
                serviceDetailListButton,
                serviceTypeList,
                discountInfoList,
                customerId,
                vehRegNumber,
                insuranceDetails,
                vehicleType
            )
        )
        // The holder is returned before the request finishes, and it is filled later by the
        // callback.
        return pucUpdateLiveData
    }

    /**
     * Holds everything needed to refresh the PUC display after a successful update. The three
     * service lists, together with position, must index the same carousel item, because a past
     * date removes that index from all three.
     */
    internal class PucUpdateCallback(
        private val viewModel: MaintenanceViewModel,
        private val activity: BaseActivity,
        private val setDate: String,
        private val vinNumber: String,
        private val textServicePuc: TextView?,
        private val serviceDetailList: ArrayList<String?>,
        private val position: Int,
        private val serviceDetailListButton: ArrayList<String?>,
        private val serviceTypeList: ArrayList<String?>,
        private val discountInfoList: ArrayList<String?>?,
        private val customerId: String?,
        private val vehRegNumber: String?,
        private val insuranceDetails: MyCarResponsePojo.InsuranceDetails?,
        private val vehicleType: String
    ) : ApiCallback2<BaseResponse<*>> {
        override fun onApiSuccess(result: Any?, headers: Headers, status: Status) {
            if (status.code == 200) {
                // Only the 200 branch casts result, so other status codes can never hit a failed
                // cast here.
                val response = result as BaseResponse<*>
                val string = response.status!!.message
                // Shows the server's status message as a toast, and this happens before any date
                // handling.
                Toast.makeText(activity, string, Toast.LENGTH_SHORT).show()

                Timber.d("update date status code 200")

                // Runs when the day count from the legacy helper is between 0 and 29 and the date
                // can be formatted. For example, 10 enters this block, 45 enters neither block and
                // only toasts and posts, and -3 goes to the block below.
                if (SessionUtils.daysUntilDateLegacy(setDate).toInt() > -1 && SessionUtils.daysUntilDateLegacy(
                        setDate
                    )
                        .toInt() < 30 && SessionUtils.formatDateDisplay(
                        setDate
                    ) != null
                ) {
                    var vehicleDetailPosition = 0
                    // This is the shared, process-wide login data, so the edits below change what
                    // other screens read.
                    val loginResponse = SingletonCustomerLoginData.getInstance().singletonCustomerLoginData

                    // Finds the cached vehicle whose VIN matches. If none matches, the index stays
                    // 0 and the first vehicle's record is changed.
                    for (i in 0 until loginResponse.vehicleDetails.size) {
                        if (vinNumber == (loginResponse
                                .vehicleDetails[i] as VehicleInfo).vinNumber
                        ) {
                            vehicleDetailPosition = i
                            break
                        }
                    }
                    Timber.d("remove position puc 1")
                    // Splits the date on "-". dropLastWhile removes trailing empty parts, the same
                    // way the Java split trims them.
                    val setDatemonth: Array<String?> =
                        setDate.split("-".toRegex())
                            .dropLastWhile { it.isEmpty() }
                            .toTypedArray()
                    // A single-digit middle part gets a leading zero. For example, a part of 5 is
                    // stored as 05, while a part of 11 is stored unchanged.
                    if (setDatemonth[1]!!.toInt() < 10) {
                        // The `!!` calls will throw if the matched vehicle has no car details or
                        // no PUC details.
                        loginResponse.vehicleDetails[vehicleDetailPosition].myCarDetails!!.pucDetails!!
                            .setPucEndDate(
                                setDatemonth[0]!! + "-" +
                                        "0" + setDatemonth[1]!! + "-" +
                                        setDatemonth[2]!!
                            )
                    } else {
                        loginResponse.vehicleDetails[vehicleDetailPosition].myCarDetails!!.pucDetails!!
                            .setPucEndDate(setDate)
                    }
                    // A remaining count of "0" shows the "today" text, and any other count shows
                    // the expiry text with the number of days.
                    if (SessionUtils.daysUntilDate(setDate) == "0") {
                        textServicePuc!!.text = ""
                        textServicePuc.text = activity.resources.getString(R.string.puc_today)
                    } else {
                        textServicePuc!!.text = ""
                        textServicePuc.text = activity.resources
                            .getString(R.string.puc_expires_in) + "\n" +
                                SessionUtils.daysUntilDate(setDate) + " days"
                    }
                    // The device type of the cached vehicle decides which static pager gets
                    // refreshed, and both pagers must already be set up.
                    if ((loginResponse
                            .vehicleDetails[vehicleDetailPosition] as VehicleInfo).deviceType == "DTCU"
                    ) {
                        // Only the adapter is notified here. The item lists are left as they are,
                        // because the date is still current.
                        CarouselDTCUPagerAdapter.pager!!.adapter!!
                            .notifyDataSetChanged()
                    } else {
                        CarouselDonglePagerAdapter.pager!!.adapter!!
                            .notifyDataSetChanged()
                    }
                }
                // The same as "value is -1 or lower", meaning the date is already past.
                if (SessionUtils.daysUntilDateLegacy(setDate)
                        .toInt() < -1 || SessionUtils.daysUntilDateLegacy(
                        setDate
                    ).toInt() == -1
                ) {
                    Timber.d("remove position puc")
                    var vehicleDetailPosition = 0
                    val loginResponse = SingletonCustomerLoginData.getInstance().singletonCustomerLoginData
                    for (i in 0 until loginResponse.vehicleDetails.size) {
                        if (vinNumber == (loginResponse
                                .vehicleDetails[i] as VehicleInfo).vinNumber
                        ) {
                            vehicleDetailPosition = i
                            break
                        }
                    }
                    // This repeats the padding step from the block above, so the cached end date
                    // is stored in the same format.
                    val setDatemonth: Array<String?> =
                        setDate.split("-".toRegex())
                            .dropLastWhile { it.isEmpty() }
                            .toTypedArray()
                    if (setDatemonth[1]!!.toInt() < 10) {
                        loginResponse.vehicleDetails[vehicleDetailPosition].myCarDetails!!.pucDetails!!
                            .setPucEndDate(
                                setDatemonth[0]!! + "-" +
                                        "0" + setDatemonth[1]!! + "-" +
                                        setDatemonth[2]!!
                            )
                    } else {
                        loginResponse.vehicleDetails[vehicleDetailPosition].myCarDetails!!.pucDetails!!
                            .setPucEndDate(setDate)
                    }
                    // Removes the same index from all three lists so they stay aligned. A position
                    // outside any list's range throws.
                    serviceDetailList.removeAt(position)
                    serviceDetailListButton.removeAt(position)
                    serviceTypeList.removeAt(position)
                    // Unlike the block above, the choice here depends on the vehicleType argument
                    // and not on the device type of the cached vehicle.
                    if (vehicleType == "DTCU") {
                        // The Handler is bound to the looper of the thread running this callback.
                        // The pager is rebuilt 500 ms later, using the lists that were already
                        // shortened.
                        Handler().postDelayed({
                            // A new adapter is needed because the item count has changed. It is
                            // built from the shortened lists and the existing static pager.
                            val adapter = CarouselDTCUPagerAdapter(
                                activity,
                                activity.supportFragmentManager,
                                serviceDetailList,
                                serviceDetailListButton,
                                serviceTypeList,
                                discountInfoList,
                                customerId,
                                vinNumber,
                                vehRegNumber,
                                insuranceDetails,
                                CarouselDTCUPagerAdapter.pager!!
                            )
                            CarouselDTCUPagerAdapter.pager!!.setAdapter(adapter)
                            adapter.notifyDataSetChanged()
                            // The adapter also listens for page changes on the pager it now
                            // drives.
                            CarouselDTCUPagerAdapter.pager!!.addOnPageChangeListener(adapter)
                        }, 500)
                    } else {
                        Handler().postDelayed({
                            // The dongle adapter also receives the index of the matched vehicle in
                            // the cached list.
                            val adapter1 = CarouselDonglePagerAdapter(
                                activity,
                                activity.supportFragmentManager,
                                serviceDetailList,
                                serviceDetailListButton,
                                serviceTypeList,
                                discountInfoList,
                                CarouselDonglePagerAdapter.pager,
                                customerId,
                                vinNumber,
                                vehRegNumber,
                                insuranceDetails,
                                vehicleDetailPosition
                            )
                            CarouselDonglePagerAdapter.pager!!.setAdapter(adapter1)
                            adapter1.notifyDataSetChanged()
                            // Jumps back to the first page only when items remain, so an empty
                            // list skips setCurrentItem.
                            if (serviceDetailList.size > 0) {
                                CarouselDonglePagerAdapter.pager!!
                                    .setCurrentItem(0)
                            }
                            // Keeps up to three pages on each side of the current one alive while
                            // the user swipes.
                            CarouselDonglePagerAdapter.pager!!
                                .setOffscreenPageLimit(3)
                            CarouselDonglePagerAdapter.pager!!
                                .addOnPageChangeListener(adapter1)
                        }, 500)
                    }
                }
                // Posted for every 200, whether or not either date block ran, and before the
                // delayed pager rebuild has happened.
                viewModel.pucUpdateLiveData.postValue(response)
            } else if (status.code == 402) {
                // A 402 status resets the session and posts nothing, so observers do not get a
                // value.
                SessionUtils.resetSessionAndGoToLogin(activity, viewModel.sharedPreferences)
            } else {
                // Any other status posts null, which observers can treat as a failed update.
                viewModel.pucUpdateLiveData.postValue(null)
            }
        }

        override fun onApiFail(status: Status) {
            // A failed call posts null, the same as a non-200, non-402 status.
            viewModel.pucUpdateLiveData.postValue(null)
        }
    }
}
