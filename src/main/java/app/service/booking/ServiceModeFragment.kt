/*
 * Runs the service-mode step of booking. It manages a list of free-text remark rows, a visit-type
 * choice and a list of optional value-added services whose selection is mirrored into a second
 * list. Remarks live in two parallel lists, the row objects and their strings, and are rebuilt
 * from the JSON in SessionUtils on every resume. The visit type is read from and written back to
 * SessionUtils. The host activity must implement BookingActionListener, because onAttach casts the
 * context to it. The fragment reports remark changes, selected services and the button label to
 * the host through that listener.
 */
package app.service.booking

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.ViewIds
import app.mycar.callbacks.MaintenanceViewModel
import app.service.calculator.ServiceCalculatorViewModel
import app.service.costsummary.adapter.OptionalServicesAdapter
import app.service.costsummary.adapter.SelectedServicesAdapter
import app.util.SessionUtils
import com.google.gson.Gson
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.service.book_service.pojo.GetRemarksData
import com.sollavan.connectedcars.HCILConnectedCars.features.service.book_service.pojo.RemarksPojo
import com.sollavan.connectedcars.HCILConnectedCars.features.service.book_service.service_mode.SearchableSpinnerRemark
import com.sollavan.connectedcars.HCILConnectedCars.features.service.service_calculator.pojo.OtherServicesResponse
import java.util.Collections

class ServiceModeFragment : Fragment(), View.OnClickListener, RemarksAdapter.ViewClickListener,
    OptionalServicesAdapter.OnServiceAddListener,
    SelectedServicesAdapter.OnServiceRemoveListener {
    /**
     * Assigned in onAttach by casting the context, so a host that does not implement
     * BookingActionListener fails there with a ClassCastException.
     */
    var listener: BookingActionListener? = null
    var currentRemark: RemarksPojo? = null
    /**
     * Read from the "getRemarkList" argument and handed to every RemarksAdapter built here; it
     * stays null when that argument is absent.
     */
    var remarkList: java.util.ArrayList<GetRemarksData.Remark>? = null

    lateinit var remarksAdapter: RemarksAdapter
    lateinit var linearLayoutManager: LinearLayoutManager
    lateinit var carDetailsViewModel: MaintenanceViewModel
    lateinit var serviceCalculatorViewModel: ServiceCalculatorViewModel
    private lateinit var otherServicesSelectedAdapter: SelectedServicesAdapter
    /**
     * Kept parallel with remarkStrings: each add or remove here is done to both lists, so a row's
     * index is the same in each.
     */
    var remarks = java.util.ArrayList<RemarksPojo>()
    /**
     * Updated by the radio group listener together with the drive value saved in SessionUtils.
     */
    var selectedVisitType: String = "Customer Visit"
    private var remarkStrings = java.util.ArrayList<String?>()
    var screenTitle = ""
    private var customerId = ""
    private var vinNumber = ""
    /**
     * The full set of optional services; onItemAdded indexes it by adapter position, so it must
     * match what the optional list adapter shows.
     */
    var vasArrayList: ArrayList<OtherServicesResponse> =
        ArrayList<OtherServicesResponse>()
    /**
     * vasSelectedList, vasSelectedNames and vasSelectedCodes are appended and removed together.
     * The names and codes can be seeded from arguments in onCreate while this list starts empty,
     * so the three need not have equal sizes.
     */
    var vasSelectedList: ArrayList<OtherServicesResponse> =
        ArrayList<OtherServicesResponse>()
    var vasSelectedNames: ArrayList<String> = ArrayList<String>()
    private var vasSelectedCodes: ArrayList<String> = ArrayList<String>()
    /**
     * Joins the remark strings with "#" before passing them on, so ["Noise", "Oil leak"] becomes
     * "Noise#Oil leak". A null drive value from SessionUtils makes the `!!` throw.
     */
    override fun onRemarksSaved(
        position: Int,
        listRemarks: ArrayList<RemarksPojo>,
        remarkPassDataList: ArrayList<String>
    ) {
        timber.log.Timber.d("remark selection data==")
        val remarkPassListData =
            TextUtils.join("#", remarkPassDataList)
        val getDriverValue = SessionUtils.getDriveValue()
        listener?.onRemarksSelected(
            remarkPassListData,
            getDriverValue!!,
            remarkPassDataList,
            listRemarks
        )
    }

    /**
     * Removes the name and code by value, each only its first match, and then the service object
     * itself. An out-of-range position is caught and logged, so nothing changes. This needs
     * showSelectedServicesList to have run first, because it is the only place the selected
     * adapter is assigned.
     */
    override fun onItemRemoved(position: Int) {
        try {
            if (vasSelectedList.size > 0) {
                vasSelectedNames.remove(vasSelectedList[position].name)
                vasSelectedCodes.remove(vasSelectedList.get(position).labourCode)
                vasSelectedList.remove(vasSelectedList[position])
                otherServicesSelectedAdapter.notifyDataSetChanged()
            }
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
    }

    /**
     * Forwards edits in the same form as onRemarksSaved: a "#"-joined string plus the raw lists
     * and the saved drive value.
     */
    override fun onRemarksChanged(
        position: Int,
        size: Int,
        listRemarks: ArrayList<RemarksPojo>,
        remarkPassDataList: ArrayList<String>
    ) {
        val remarkPassListData =
            TextUtils.join("#", remarkPassDataList)
        val getDriverValue = SessionUtils.getDriveValue()
        listener?.onRemarksSelected(
            remarkPassListData,
            getDriverValue!!,
            remarkPassDataList,
            listRemarks
        )
    }

    /**
     * A blank current row only shows a validation toast. Otherwise a new blank row is appended
     * while there are fewer than six. The adapter is rebuilt over the same lists rather than only
     * notified.
     */
    override fun onRemarkAddClicked(
        position: Int,
        editTextRemark: SearchableSpinnerRemark,
        icRemarkAdd: ImageView,
        deleteRemark: ImageView
    ) {
        if (editTextRemark.text.toString().length > 0) {
            timber.log.Timber.d("remark list size=== add button%s", remarks.size)
            if (remarks.size < 6) {
                currentRemark =
                    RemarksPojo("")
                remarks.add(currentRemark!!)
                remarkStrings.add("")
                remarksAdapter =
                    RemarksAdapter(remarks, remarkList, remarkStrings)
                remarksAdapter.setViewClickListener(this)
                requireView().findViewById<RecyclerView>(ViewIds.recycler_remark)
                    .setAdapter(remarksAdapter)
                // When this add makes the count five, for example going from four rows to five,
                // the row's add control is hidden and its delete control is shown.
                if (remarks.size == 5) {
                    (icRemarkAdd.parent as View).visibility = View.GONE
                    (deleteRemark.parent as View).visibility = View.VISIBLE
                }
                remarksAdapter.notifyDataSetChanged()
            } else {
                Toast.makeText(
                    requireActivity(), resources.getText(R.string.maximum_remark_validation),
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else {
            Toast.makeText(
                requireActivity(), resources.getText(R.string.blank_remark_validation),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Builds a new adapter over the full list and the shared selected list on each call.
     * Registering this fragment as its listener routes taps to onItemAdded.
     */
    fun showOptionalServicesList() {
        requireView().findViewById<RecyclerView>(ViewIds.recyclerViewServiceBookingOptionalServicesList)
            .setLayoutManager(
                LinearLayoutManager(
                    requireActivity() as BaseActivity,
                    LinearLayoutManager.VERTICAL,
                    false
                )
            )

        val optionalServicesAdapter = OptionalServicesAdapter(
            vasArrayList,
            requireActivity(), vasSelectedList
        )
        optionalServicesAdapter.listener = this
        requireView().findViewById<RecyclerView>(ViewIds.recyclerViewServiceBookingOptionalServicesList)
            .setAdapter(optionalServicesAdapter)
    }

    /**
     * The only place otherServicesSelectedAdapter is assigned. It wraps the same vasSelectedList
     * instance, so onItemAdded and onItemRemoved can mutate that list and just notify the adapter.
     */
    fun showSelectedServicesList() {
        requireView().findViewById<RecyclerView>(ViewIds.recyclerViewServiceBookingOptionalServices)
            .setLayoutManager(
                LinearLayoutManager(
                    requireActivity() as BaseActivity,
                    LinearLayoutManager.VERTICAL,
                    false
                )
            )
        otherServicesSelectedAdapter =
            SelectedServicesAdapter(requireActivity(), vasSelectedList)
        otherServicesSelectedAdapter.listener = this

        requireView().findViewById<RecyclerView>(ViewIds.recyclerViewServiceBookingOptionalServices)
            .setAdapter(otherServicesSelectedAdapter)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as BookingActionListener?
    }

    /**
     * The remark branch finds the last row's view holder; if that row is not laid out, the lookup
     * returns null and the click does nothing.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            // The panel's add acts as the last remark row's add.
            ViewIds.ic_remark_add -> requireView().findViewById<RecyclerView>(ViewIds.recycler_remark)
                .findViewHolderForAdapterPosition(remarks.size - 1)?.itemView?.findViewById<View>(R.id.ic_remark_add)?.performClick()
            // Toggles the optional-services panel. Collapsing it shows the selected list only when
            // at least one service is chosen. Expanding it hides the selected list and rebuilds
            // the optional list.
            R.id.relativeLayoutOptionalServiceServiceBooking -> if (requireView().findViewById<RecyclerView>(
                    ViewIds.recyclerViewServiceBookingOptionalServicesList
                ).visibility == View.VISIBLE
            ) {
                requireView().findViewById<RecyclerView>(ViewIds.recyclerViewServiceBookingOptionalServicesList).visibility =
                    View.GONE
                if (vasSelectedList.size > 0) requireView().findViewById<RecyclerView>(
                    ViewIds.recyclerViewServiceBookingOptionalServices
                ).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(ViewIds.imageArrowDownOptionalServiceServiceBooking)
                    .setImageResource(R.drawable.ic_arrow_down_red)
            } else {
                requireView().findViewById<ImageView>(ViewIds.imageArrowDownOptionalServiceServiceBooking)
                    .setImageResource(R.drawable.ic_arrow_up)
                requireView().findViewById<ImageView>(ViewIds.imageArrowDownOptionalServiceServiceBooking).visibility =
                    View.VISIBLE
                requireView().findViewById<RecyclerView>(ViewIds.recyclerViewServiceBookingOptionalServicesList).visibility =
                    View.VISIBLE
                requireView().findViewById<RecyclerView>(ViewIds.recyclerViewServiceBookingOptionalServices).visibility =
                    View.GONE
                showOptionalServicesList()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        remarkList = arguments?.getParcelableArrayList<GetRemarksData.Remark>("getRemarkList")
        // Calling toString on a null String? gives the text "null", so a missing argument leaves
        // customerId or vinNumber as "null" rather than empty.
        customerId = arguments?.getString("primaryCustomerId").toString()
        vinNumber = arguments?.getString("vinNumber").toString()
        // Names and codes from a previous pass replace the empty defaults only when each key is
        // present.
        if (arguments != null) if (arguments?.getStringArrayList(
                "vasSelectedList"
            ) != null
        ) vasSelectedNames =
            arguments?.getStringArrayList("vasSelectedList") as ArrayList<String>
        if (arguments?.getStringArrayList("vasCodeList") != null) vasSelectedCodes =
            arguments?.getStringArrayList("vasCodeList") as ArrayList<String>
        // Both view models are scoped to this fragment, so they live until the fragment itself is
        // destroyed.
        carDetailsViewModel = ViewModelProvider(this).get(MaintenanceViewModel::class.java)
        serviceCalculatorViewModel =
            ViewModelProvider(this).get(ServiceCalculatorViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_book_service_mode, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        timber.log.Timber.d("on Pause ServiceModeFragment")
    }

    override fun onResume() {
        super.onResume()
        // On this last step the host's action button reads "Book Service"; it is set again on
        // every resume because the host shares that button between steps.
        screenTitle = "Book Service"
        if (listener != null) listener!!.onButtonTextChanged("Book Service")
        val gson = Gson()
        var remarkListJson = SessionUtils.getRemarkList()
        val remarkPassListJson = SessionUtils.bookingPrefs.getString("RemarkPassList", "")
        val showTypeRemark = RemarkListTypeToken().type
        val showTypeRemarkString = RemarkStringListTypeToken().type
        // Saved remarks are reloaded, then padded with one blank row while there are fewer than
        // five. For example, ["A","B"] becomes ["A","B",""]. With ["A",""] the new blank raises
        // the blank count to two, so it is removed again and ["A",""] remains.
        if (remarkListJson != "") {
            remarks = gson.fromJson(remarkListJson, showTypeRemark)
            remarkStrings = gson.fromJson(remarkPassListJson, showTypeRemarkString)
            if (remarks.size < 5) {
                currentRemark = RemarksPojo("")
                remarks.add(currentRemark!!)
                remarkStrings.add("")
                // keep only one trailing blank remark
                if (Collections.frequency(remarkStrings, "") > 1) {
                    remarkStrings.removeAt(remarkStrings.size - 1)
                    remarks.removeAt(remarks.size - 1)
                }
            }
            // At five remarks the whole add-remark layout is hidden, so no further row can be
            // requested from it.
            if (remarks.size == 5) {
                requireView().findViewById<RelativeLayout>(ViewIds.layoutAddRemarks).visibility =
                    View.GONE
            }
        } else {
            // With nothing saved, the last row is replaced by a fresh blank one, so repeated
            // resumes do not stack blank rows in the in-memory lists.
            if (remarks.size < 5) {
                if (remarks.size > 0) {
                    remarks.removeAt(remarks.size - 1)
                    remarkStrings.removeAt(remarkStrings.size - 1)
                }
                currentRemark = RemarksPojo("")
                remarks.add(currentRemark!!)
                remarkStrings.add("")
            }
        }
        // A new adapter is built over the rebuilt lists, and this fragment is registered to
        // receive the remark callbacks.
        remarksAdapter = RemarksAdapter(remarks, remarkList, remarkStrings)
        remarksAdapter.setViewClickListener(this)
        requireView().findViewById<RecyclerView>(ViewIds.recycler_remark)
            .setAdapter(remarksAdapter)
        // This is observed with the fragment's view as lifecycle owner, so the observer is removed
        // when the view is destroyed.
        carDetailsViewModel.fetchDiscount(
            customerId,
            vinNumber,
            "serviceBooking",
            requireActivity() as BaseActivity
        )
            .observe(viewLifecycleOwner, DiscountObserver(this))
        // Observed with the fragment itself as owner, so each observer added on a resume stays
        // registered until the fragment is destroyed rather than when its view is.
        serviceCalculatorViewModel.loadVasServices(
            requireActivity() as BaseActivity,
            "",
            vinNumber,
            customerId
        )
            .observe(this, OptionalServicesObserver(this))
    }

    /**
     * Wires the click handlers and remark layout manager, then restores the visit type. Only the
     * saved value "Customer Visit" checks the self-drive button; any other value, including null,
     * checks the pick-up one.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ImageView>(ViewIds.ic_remark_add)
            .setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(ViewIds.relativeLayoutOptionalServiceServiceBooking)
            .setOnClickListener(this)

        linearLayoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(ViewIds.recycler_remark)
            .setLayoutManager(linearLayoutManager)
        if (SessionUtils.getDriveValue() == "Customer Visit") {
            requireView().findViewById<RadioButton>(ViewIds.radioButtonSelfDrive)
                .setChecked(true)
        } else {
            requireView().findViewById<RadioButton>(ViewIds.radioGroupPickUp).setChecked(true)
        }
        requireView().findViewById<RadioGroup>(ViewIds.radioGroup)
            ?.setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
                // Updates the field and the session value together, so the next onViewCreated
                // restores the same choice. An unrecognised id changes neither.
                override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
                    if (R.id.radioButtonSelfDrive == checkedId) {
                        selectedVisitType = "Customer Visit"
                        SessionUtils.saveDriveValue("Customer Visit")
                    } else if (R.id.radioGroupPickUp == checkedId) {
                        selectedVisitType = "Pick & Drop"
                        SessionUtils.saveDriveValue("Pick & Drop")
                    }
                }
            })
    }


    /**
     * A view of this step's layout by id (null before the view exists).
     */
    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    /**
     * Skips a service already selected; the check uses the list's equals-based contains. Otherwise
     * it appends the object, name and labour code, rebuilds the selected list, and sends the host
     * the names, codes and current offer-code description text.
     */
    override fun onItemAdded(position: Int) {
        timber.log.Timber.i("Service Mode : On Add Clicked!")
        if (!vasSelectedList.contains(vasArrayList[position])) {
            vasSelectedList.add(vasArrayList[position])
            vasSelectedNames.add(vasArrayList[position].name)
            vasSelectedCodes.add(vasArrayList[position].labourCode)
            timber.log.Timber.i("Service Mode - VAS Selected list :%s", vasSelectedNames.size)
            showSelectedServicesList()
            if (listener != null) listener!!.onVasSelected(
                vasSelectedNames,
                vasSelectedCodes,
                requireView().findViewById<TextView>(ViewIds.textViewServiceBookingOfferCodeDescription).text.toString()
            )
            otherServicesSelectedAdapter.notifyDataSetChanged()
        }
    }
}
