/*
 * Lists trip diaries for the vehicles in the intent's vehicleList whose deviceType is "DTCU", and
 * lets the user switch between those vehicles. onCreate reads three required extras, copies the
 * DTCU vehicles into two parallel lists, and shows a fixed registration label when there is one
 * vehicle or a spinner otherwise. Choosing a spinner item copies that vehicle's VIN, device type
 * and primary customer id into the activity's fields, saves the position in SharedPreferences and
 * asks ZalveRelViewModel for the list, which ZalveRelListObserver receives. Creating and deleting
 * entries go through a name dialog and the adapter callback, and onResume rebuilds the spinner and
 * logs a screen view.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.ui

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import app.gallery.ZalveRelAdapter
import app.zalverel.listeners.DialogDismissListener
import app.zalverel.listeners.ZalveRelDeleteObserver
import app.zalverel.listeners.ZalveRelListObserver
import app.zalverel.listeners.TripNameSaveListener
import app.zalverel.viewmodel.ZalveRelViewModel
import app.car.model.VehicleInfo
import app.network.di.SingletonCustomerLoginData
import app.util.AnalyticsTracker
import app.util.SecureStorage
import app.util.SessionUtils

import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.data.ZalveRel

import javax.inject.Inject

class ZalveRelActivity : BaseActivity(), ZalveRelAdapter.ZalveRelDeleteCallback, View.OnClickListener {
    private lateinit var imageViewBackZalveRel: ImageView
    private lateinit var imageViewCreateZalveRel: ImageView
    private lateinit var recyclerViewZalveRelList: RecyclerView
    private lateinit var imageViewNoZalveRelPlaceHolder: ImageView
    var zalveRelContractPresenter: ZalveRelAdapter? = null
    /**
     * Filled in the same loop as dtcuVehicles, so index i names the same vehicle in both lists,
     * and a spinner position indexes either one.
     */
    lateinit var vehicleNumberArrayList: ArrayList<String>
    @Inject
    lateinit var sharedPreferences: SharedPreferences
    private lateinit var tripViewModel: ZalveRelViewModel
    /**
     * Stays false until onUserInteraction runs, so selections the spinner makes during setup do
     * not reset the saved trip item position.
     */
    private var userInteracted = false
    private var zalveRelList = ArrayList<ZalveRel>()
    /**
     * Starts as the intent's "selected_vin" and is replaced by the VIN of each vehicle chosen in
     * the spinner.
     */
    var selectedVin = ""
    var primaryCustomerId = ""
    private lateinit var vehicleList: ArrayList<VehicleInfo>
    private val dtcuVehicles = ArrayList<VehicleInfo>()
    /**
     * Set by the one-vehicle branch or by a spinner selection, and still empty otherwise, in which
     * case onResume takes a fallback value.
     */
    var deviceType = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_trip_diary)
        (applicationContext as HCILApplicatioin).appComponents.inject(this)
        tripViewModel =
            ViewModelProvider(this).get(ZalveRelViewModel::class.java)
        imageViewBackZalveRel = findViewById(R.id.imageViewBackZalveRel)
        imageViewCreateZalveRel = findViewById(R.id.imageViewCreateZalveRel)
        recyclerViewZalveRelList = findViewById(R.id.recyclerViewZalveRelList)
        imageViewNoZalveRelPlaceHolder = findViewById(R.id.imageViewNoZalveRelPlaceHolder)
        // Each of these three extras is required: a missing one makes the !! throw a
        // NullPointerException.
        selectedVin = intent.getStringExtra("selected_vin")!!
        primaryCustomerId = intent.getStringExtra("primaryCustomerId")!!
        vehicleList = intent.getParcelableArrayListExtra("vehicleList")!!
        imageViewBackZalveRel.setOnClickListener(this)
        imageViewCreateZalveRel.setOnClickListener(this)
        vehicleNumberArrayList = ArrayList()
        // Only DTCU vehicles reach the spinner, and onItemSelected indexes that same subset.
        for (vehicle in vehicleList) {
            if (vehicle.deviceType == "DTCU") {
                vehicleNumberArrayList.add(vehicle.vehRegNumber)
                dtcuVehicles.add(vehicle)
            }
        }
        timber.log.Timber.i("vehicleNumberArrayList : %s", vehicleNumberArrayList.size)

        // zalveRelList is still empty here, so the screen starts with the placeholder visible and
        // the RecyclerView invisible.
        if (zalveRelList.isEmpty()) {
            imageViewNoZalveRelPlaceHolder.visibility = View.VISIBLE
            recyclerViewZalveRelList.visibility = View.INVISIBLE
        }
        // One DTCU vehicle gets a plain label instead of the spinner; with none, the else branch
        // shows an empty spinner.
        if (vehicleNumberArrayList.size == 1) {
            val textVehicleNo: TextView = findViewById(R.id.text_vehicleNo)
            textVehicleNo.visibility = View.VISIBLE
            val spinner = findViewById<Spinner>(R.id.spinner_vehicle)
            spinner.visibility = View.GONE
            val triangleImage: ImageView = findViewById(R.id.img_triangle)
            triangleImage.visibility = View.GONE
            // This is always "DTCU", since the loop above copies only DTCU vehicles into
            // dtcuVehicles.
            deviceType = dtcuVehicles[0].deviceType
            val vehicleNumber: TextView = findViewById(R.id.text_vehicleNo)
            vehicleNumber.text = dtcuVehicles[0].vehRegNumber
        } else {
            val textVehicleNo: TextView = findViewById(R.id.text_vehicleNo)
            textVehicleNo.visibility = View.GONE
            val spinner = findViewById<Spinner>(R.id.spinner_vehicle)
            spinner.visibility = View.VISIBLE
            val triangleImage: ImageView = findViewById(R.id.img_triangle)
            triangleImage.visibility = View.VISIBLE

        }
        setupVehicleSpinner()
    }

    /**
     * Returns the injected field, so calling it before the inject call in onCreate throws
     * UninitializedPropertyAccessException.
     */
    fun requireSharedPreferences(): SharedPreferences {
        return sharedPreferences
    }

    override fun deleteDiary(zalveRelId: String, position: Int) {
        // The customer id kept in preferences is decrypted first; the delete call then gets both
        // it and the primary customer id of the selected vehicle.
        var customerId = SecureStorage.decrypt(this, SessionUtils.getCustomerId(sharedPreferences))
        // The result is observed against this activity's lifecycle, and ZalveRelDeleteObserver
        // gets the activity as its argument.
        tripViewModel.deleteZalveRel(primaryCustomerId, this, zalveRelId, customerId).observe(this, ZalveRelDeleteObserver(this))
    }


    fun getVehicleList(): ArrayList<VehicleInfo> {
        return vehicleList
    }

    /**
     * Runs at the end of onCreate and again in every onResume, each time giving the spinner a new
     * adapter and a new selection listener.
     */
    fun setupVehicleSpinner() {

        // Adapter over the registration numbers of the DTCU vehicles

        val vehicleNumberAdapter = ArrayAdapter(
            this@ZalveRelActivity,
            android.R.layout.simple_spinner_item, vehicleNumberArrayList
        )
        vehicleNumberAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        findViewById<Spinner>(R.id.spinner_vehicle).adapter = vehicleNumberAdapter
        findViewById<Spinner>(R.id.spinner_vehicle).setSelection(Int.MIN_VALUE, false)
        // The saved position is used only if it is a valid index, so a stored 3 with two vehicles
        // (indices 0..1) falls back to 0, and a missing key also gives 0.
        findViewById<Spinner>(R.id.spinner_vehicle).setSelection(
            requireSharedPreferences().getInt(
                "TRIP_DIARY_VEHICLE_ITEM_POSITION",
                0
            ).takeIf { it in vehicleNumberArrayList.indices } ?: 0
        )
        findViewById<Spinner>(R.id.spinner_vehicle)?.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // position is an index into dtcuVehicles, which matches the adapter's order of
                    // registration numbers.
                    selectedVin = dtcuVehicles[position].vinNumber
                    findViewById<TextView>(R.id.text_vehicleNo).text =
                        dtcuVehicles[position].vehRegNumber
                    deviceType = dtcuVehicles[position].deviceType
                    primaryCustomerId = dtcuVehicles[position].primaryCustomerId

                    // The position is saved so that onResume, and a later visit, reselect the same
                    // vehicle.
                    requireSharedPreferences().edit()
                        .putInt("TRIP_DIARY_VEHICLE_ITEM_POSITION", position)
                        .apply()
                    // Each selection starts a new observation with a new ZalveRelListObserver,
                    // loading the list for the chosen VIN and primary customer id.
                    tripViewModel.getZalveRelList(primaryCustomerId, this@ZalveRelActivity, selectedVin).observe(this@ZalveRelActivity, ZalveRelListObserver(this@ZalveRelActivity))
                    // Only reset the saved trip item position once the user has interacted with the screen
                    if (userInteracted) {
                        SessionUtils.saveZalveRelItemPosition(requireSharedPreferences(), 0)
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.imageViewBackZalveRel -> finish()
            R.id.imageViewCreateZalveRel -> {
                // Starting a new entry resets the saved trip item position to 0 before the name
                // dialog opens.
                SessionUtils.saveZalveRelItemPosition(sharedPreferences, 0)
                val dialogView = LayoutInflater.from(this@ZalveRelActivity)
                    .inflate(R.layout.layout_trip_diary_alert_input_trip_name, null)
                val builder = androidx.appcompat.app.AlertDialog.Builder(this@ZalveRelActivity)
                builder.setView(dialogView)
                val dialog = builder.show()
                // With cancelling turned off, back and outside taps do not close the dialog; only
                // the Cancel and Continue listeners handle it.
                dialog.setCancelable(false)
                dialogView.findViewById<TextView>(R.id.textViewCancel)
                    .setOnClickListener(DialogDismissListener(dialog))
                dialogView.findViewById<TextView>(R.id.textViewContinue).setOnClickListener(
                    TripNameSaveListener(
                        this@ZalveRelActivity,
                        dialogView,
                        dialog
                    )
                )
            }
        }
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        // Once set, the flag stays true for the life of this activity instance.
        userInteracted = true
    }

    override fun onResume() {
        super.onResume()
        // Rebuilding here reapplies the saved position, so returning to the screen selects the
        // last chosen vehicle again.
        setupVehicleSpinner()
        val className = ZalveRelActivity::class.java.simpleName
        // deviceType is still empty when there are no DTCU vehicles or no selection has happened
        // yet, so the singleton's value is logged instead.
        if (deviceType == "") {
            deviceType = SingletonCustomerLoginData.getInstance().deviceTypeForFirebase
        }
        AnalyticsTracker.logScreenView(this, "Trip Diary", deviceType, className)
    }
    companion object {
        /**
         * These helpers take an activity instance and hand out its private list and placeholder
         * views to code outside the class.
         */
        fun getZalveRelRecyclerView(ctx: ZalveRelActivity): RecyclerView {
            return ctx.recyclerViewZalveRelList
        }
        fun getNoZalveRelPlaceHolder(ctx: ZalveRelActivity): ImageView {
            return ctx.imageViewNoZalveRelPlaceHolder
        }
    }

}
