/*
 * Loads the vehicle's logs for a customer and VIN taken from the host activity's intent, groups
 * them by a date-derived key and shows them in a RecyclerView. onCreate reads the intent extras
 * and starts a fetch: a presenter is attached to the fragment-scoped view model and the view
 * model's ixroVia LiveData drives what is shown. As the adapter's IxroViaUpdater, the fragment
 * sends delete requests through updateIxroVia. Each statusResponse emission shows a toast and
 * starts another fetch.
 */
package app.ixrovia.adapter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.ixrovia.IxroViaCallback
import app.ixrovia.IxroViaPresenter
import app.ixrovia.IxroViaViewModel
import app.ixrovia.LoggingBaseResponseCallback

import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo.AddIxroViaRequest
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo.IxroViaListInterface
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo.IxroViaResponsePojo
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo.IxroViaResponsePojo.IxroVia

import kotlinx.android.synthetic.main.layout_fuel_log_list_view.*

import timber.log.Timber

/**
 * The views read in the ixroVia observer come from onCreateView, while observation starts in
 * onCreate. LiveData delivers only once the fragment is started, so the views exist by then.
 */
class IxroViaFragment: Fragment(), IxroViaAdapter.IxroViaUpdater {
    companion object {
        private const val DEFAULT_INDEX = 0
    }

    /**
     * Set in onCreate from intent extras; the !! there throws if an extra is missing.
     */
    private lateinit var vinNumber: String
    private lateinit var primaryCustomerId:String
    /**
     * Replaced by a new adapter each time ixroVia emits non-null data.
     */
    private var ixroViaAdapter: IxroViaAdapter ?= null
    private lateinit var ixroViaViewModel: IxroViaViewModel

    private lateinit var fuelList: RecyclerView
    private lateinit var cardFuelList: RelativeLayout
    private var listener: IxroViaListInterface? = null

    /**
     * LinkedHashMap keeps insertion order, so groups appear in the order their first entry arrives
     * in the response.
     */
    private var fuelLogsByMonth = LinkedHashMap<String, ArrayList<IxroVia>>()
    private var vehicleType = ""
    private var fuelLogs = ArrayList<IxroVia>()
    /**
     * Filled from fuelLogsByMonth's keys after each regrouping and handed to the adapter along
     * with the map.
     */
    private val monthKeys = ArrayList<String>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // If the host activity does not implement IxroViaListInterface, listener stays null
            // and list-state updates are skipped.
            listener = context as IxroViaListInterface
        }
        catch (ignore: Exception)
        {

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the same view model instance backs both the fetch and the
        // delete paths.
        ixroViaViewModel = ViewModelProvider(this).get(IxroViaViewModel::class.java)
        vinNumber=requireActivity().intent.getStringExtra("vinNumber")!!
        primaryCustomerId=requireActivity().intent.getStringExtra("primaryCustomerId")!!
        vehicleType=requireActivity().intent.getStringExtra("vehicleType")!!
        fetchFuelLogs(vinNumber)
        // Every emission, whatever its value, shows the delete-success message and reloads the
        // list for the same VIN.
        ixroViaViewModel.statusResponse.observe(this) {
            Toast.makeText(activity, resources.getString(R.string.delete_success), Toast.LENGTH_SHORT).show()
            fetchFuelLogs(vinNumber)
        }
    }

    /**
     * Uses a fresh presenter and a LoggingBaseResponseCallback on the same view model. ixroViaVal
     * is sent as the id of the entry to delete.
     */
    override fun updateIxroVia(primaryCustomerId: String, activity: BaseActivity, vinNumber: String, ixroViaVal: String, addIxroViaRequest: AddIxroViaRequest) {
        (activity.applicationContext as HCILApplicatioin).appComponents.inject(ixroViaViewModel)
        val myLogPresenter = IxroViaPresenter(activity)
        ixroViaViewModel.presenter=myLogPresenter
        val callback = LoggingBaseResponseCallback(ixroViaViewModel, activity)
        myLogPresenter.deleteIxroVia(primaryCustomerId = primaryCustomerId, vinNumber = vinNumber, id = ixroViaVal, addIxroViaRequest = addIxroViaRequest, apiInterfaceListener = callback)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val mView = inflater.inflate(R.layout.layout_fuel_log_list_view, container, false)
        fuelList=mView.findViewById(R.id.fuelList)
        cardFuelList=mView.findViewById(R.id.cardFuelList)
        return mView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun fetchFuelLogs(vinNumber: String) {
        // The host must be a BaseActivity and its application must be an HCILApplicatioin, or
        // these casts throw.
        val activity = this.activity as BaseActivity
        (activity.applicationContext as HCILApplicatioin).appComponents.inject(ixroViaViewModel)
        val myLogPresenter = IxroViaPresenter(activity)
        ixroViaViewModel.presenter=myLogPresenter
        val callback = IxroViaCallback(ixroViaViewModel, activity)
        // Uses primaryCustomerId from the intent, so onCreate must assign it before this call.
        myLogPresenter.getFuelLogs(primaryCustomerId,vinNumber, callback)

        // Bound to the fragment's lifecycle, so updates stop once the fragment is destroyed.
        ixroViaViewModel.ixroVia.observe(this, object: Observer<IxroViaResponsePojo> {
            override fun onChanged(ixroViaResponsePojo: IxroViaResponsePojo) {
                if (ixroViaResponsePojo.ixroVia!=null) {
                    Timber.i("Fuel Log is Not Null")
                    layoutNoFuel.visibility = View.GONE
                    cardFuelList.visibility = View.VISIBLE
                    // Cleared and refilled in place, so the listener and adapter receive the same
                    // list instance.
                    fuelLogs.clear()
                    fuelLogs.addAll(ixroViaResponsePojo.ixroVia)
                    listener?.updateIxroViaList(true, fuelLogs)
                    Timber.i("Fuel Log size : %s",fuelLogs.size)
                    fuelLogsByMonth.clear()
                    monthKeys.clear()
                    for (ixroVia in ixroViaResponsePojo.ixroVia)
                    {
                       // Entries whose date is "Invalid date" stay in fuelLogs but are left out of
                       // the groups. Any other date needs at least two '-' separators, or the
                       // split index below throws.
                       if (ixroVia.fuelFillDate!="Invalid date")
                       {
                           // group logs by the second and third parts of the date
                           val monthKey=ixroVia.fuelFillDate.split("-",ignoreCase = true)[1] +"-"+ixroVia.fuelFillDate.split("-",ignoreCase = true)[2]
                           // For a date such as 05-03-2024 the key is 03-2024. The first entry
                           // with a key starts a new list, and later entries with that key are
                           // appended to it.
                           if (fuelLogsByMonth[monthKey]==null)
                           {
                               val temp=ArrayList<IxroVia>()
                               temp.add(ixroVia)
                               fuelLogsByMonth[monthKey]=temp
                           }
                           else
                           {
                               fuelLogsByMonth[monthKey]?.add(ixroVia)
                           }
                       }
                    }
                    // A copy of the map's keys in insertion order, which the adapter gets as a
                    // separate list.
                    monthKeys.addAll(ArrayList(fuelLogsByMonth.keys))
                    fuelList.layoutManager=LinearLayoutManager(requireContext())
                    val activity1 = this@IxroViaFragment.activity as BaseActivity
                    // Passing this fragment as the updater sends the adapter's delete actions to
                    // updateIxroVia.
                    ixroViaAdapter = IxroViaAdapter(primaryCustomerId, activity1,vinNumber, ixroViaViewModel, fuelLogsByMonth, monthKeys, vehicleType, fuelLogs, this@IxroViaFragment)
                    fuelList.adapter= ixroViaAdapter
                }
                else {
                    // The empty state is shown only when ixroVia is null. A non-null empty list
                    // takes the branch above and shows an empty card.
                    fuelLogs.clear()
                    // layoutNoFuel is resolved through the synthetic view import of
                    // layout_fuel_log_list_view.
                    layoutNoFuel.visibility=View.VISIBLE
                    cardFuelList.visibility = View.GONE
                    listener?.updateIxroViaList(false, fuelLogs)
                }
            }
        })
    }
}
