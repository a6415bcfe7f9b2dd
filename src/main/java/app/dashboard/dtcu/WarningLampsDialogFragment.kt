/*
 * Shows the instruction dialog for one warning lamp. onCreateView copies the lamp key, title, VIN,
 * device type and customer id from the arguments, wires three views to CallBackClickListener, then
 * enqueues the warning-lamps request. The enqueued call gets a WarningLampsInstructionCallback
 * wrapping a WarningLampsApiCallback that holds the view model. WarningLampsObserver then reacts
 * to warningLampsResult by filling the title, the instructions and the contact number, and it sets
 * which buttons show. The argument fields must be filled before the request is built, because the
 * call reads them at once.
 */
package app.dashboard.dtcu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.util.SecureStorage
import app.util.SessionUtils
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin
import com.sollavan.connectedcars.HCILConnectedCars.R
import unnamed.CallBackClickListener

class WarningLampsDialogFragment : DialogFragment() {

    lateinit var textViewInstructionsText: TextView
    lateinit var textViewRequestCallBackWl: TextView
    lateinit var textViewRsaWl: TextView
    lateinit var buttonWlOkay: Button
    @JvmField var primaryCustomerId = ""
    var warningLampKey = ""
    var title = ""
    /**
     * Stays empty until WarningLampsObserver copies in the first call-center provider's number.
     */
    @JvmField var contactNumber = ""
    /**
     * The 0 default matches the fallback onCreateView passes to getInt when the key is missing.
     */
    @JvmField var vehiclePosition = 0
    @JvmField var deviceType = ""
    var vinNumber = ""

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dtcuViewModel: DashboardViewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, which is why it sits in onCreate rather
        // than onCreateView.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {


        val rootView = inflater.inflate(R.layout.layout_warning_lamps_dashboard_dialog, container, false)
        (requireActivity().applicationContext as HCILApplicatioin).appComponents.inject(this)

        // Each argument replaces its default only when present; a missing bundle or key leaves the
        // empty string.
        arguments?.getString("primaryCustomerId")?.let {
            primaryCustomerId = it
        }

        arguments?.getString("title")?.let {
            title = it
        }

        arguments?.getString("warningLampKey")?.let {
            warningLampKey = it
        }

        arguments?.getString("deviceType")?.let {
            deviceType = it
        }

        // getInt never returns null, so ?.let only guards a missing bundle; a missing key yields
        // 0.
        arguments?.getInt("vehiclePosition", 0)?.let {
            vehiclePosition = it
        }

        arguments?.getString("vinNumber")?.let {
            vinNumber = it
        }

        textViewRequestCallBackWl = rootView.findViewById(R.id.textViewRequestCallBackWl)
        // The three listeners differ only by index 0, 1 or 2, and each gets this fragment, so one
        // listener class serves all three views.
        textViewRequestCallBackWl.setOnClickListener(CallBackClickListener(0, this))
        textViewRsaWl = rootView.findViewById(R.id.textViewRsaWl)
        textViewRsaWl.setOnClickListener(CallBackClickListener(1, this))
        buttonWlOkay = rootView.findViewById(R.id.buttonWlOkay)
        buttonWlOkay.setOnClickListener(CallBackClickListener(2, this))
        textViewInstructionsText = rootView.findViewById(R.id.textViewInstructionsText)

        val dashboardView = NoOpWarningLampsView()
        val factory = DashboardViewModelFactory(activity as BaseActivity, dashboardView)
        // A ViewModelProvider scoped to this fragment returns its existing DashboardViewModel if
        // there is one, so the factory and its view are used only on first creation.
        dtcuViewModel = ViewModelProvider(this, factory).get(DashboardViewModel::class.java)


        val vehicleId = primaryCustomerId
        val vin = vinNumber
        val warningAlert = warningLampKey
        val dashboardPresenter = RemotePresenter(activity as BaseActivity)
        // The same presenter also supplies apiService, activity and preferences for the request
        // below.
        dtcuViewModel.remoteService = dashboardPresenter

        // Credentials are stored encrypted and decrypted per request.
        val action = dashboardPresenter.apiService.getWarningLamps(
                SecureStorage.decrypt(dashboardPresenter.activity, SessionUtils.getRefreshToken(dashboardPresenter.preferences)),
                vehicleId, vin,
                SecureStorage.decrypt(dashboardPresenter.activity, SessionUtils.getCustomerId(dashboardPresenter.preferences)),
                warningAlert)
        val callback = WarningLampsApiCallback(dtcuViewModel, activity as BaseActivity)
        // enqueue returns at once and the reply arrives later, so nothing on screen depends on it
        // before the observer below runs.
        action.enqueue(WarningLampsInstructionCallback(dashboardPresenter, callback))

        // LiveData delivers to this observer only while the fragment is at least started, by which
        // time the view that onChanged looks up exists.
        dtcuViewModel.warningLampsResult.observe(this, WarningLampsObserver(this))

        return rootView

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_THEME = 0
    }
}
