/*
 * Runs a form for adding or editing one fuel entry: date, station, city, litres, odometer reading,
 * amount, and full or partial fill. onCreate reads the intent extras, wires the pickers and, when
 * the fuelData extra is present, prefills the fields from its first entry. Pressing save in
 * onClick checks the fields in order. checkOdometerRange and isOdometerValidForDate then compare
 * the reading with the all_fuel_log entries grouped by date, and showOdometerRangeError explains a
 * rejection. A passing form becomes an AddIxroViaRequest handed to saveIxroVia. screenType,
 * selectedCalendarDate and fuelFilledType carry state between these steps.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.my_car.fuel_log

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo.AddIxroViaRequest
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo.IxroViaResponsePojo.IxroVia
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.rsa_ew.spinner.PolicySpinner
import com.sollavan.connectedcars.HCILConnectedCars.features.service.service_calculator.pojo.SearchableSpinner
import com.sollavan.connectedcars.HCILConnectedCars.features.service.service_calculator.pojo.ServiceCityResponsePojo.City
import app.ixrovia.CityObserver
import app.ixrovia.FuelDateSetListener
import app.ixrovia.IxroViaViewModel
import app.ixrovia.LabelArrayAdapter
import app.service.calculator.ServiceCalculatorViewModel
import app.util.SessionUtils
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections

/**
 * One activity serves both create and edit. The screenType extra picks the mode, and the fuelData
 * extra supplies the entry being edited.
 */
class CreateIxroViaActivity : BaseActivity(), View.OnClickListener {

    /**
     * Set from a required extra in onCreate and forwarded both to the save call and back to
     * IxroViaActivity.
     */
    lateinit var vinNumber: String
    lateinit var primaryCustomerId: String

    /**
     * Exactly "createIxroVia" selects create mode in saveIxroVia and isOdometerValidForDate. Any
     * other value is treated as edit.
     */
    lateinit var screenType: String
    /**
     * Stays 0 when the extra is absent. The save path branches on whether the odometerReading
     * extra exists, not on this number.
     */
    var lastOdometerReading: Int = 0
    var vehicleType = ""

    lateinit var serviceCalculatorViewModel: ServiceCalculatorViewModel
    lateinit var ixroViaViewModel: IxroViaViewModel
    lateinit var ixroViaDataList: ArrayList<IxroVia>
    /**
     * Lateinit and set only when the all_fuel_log extra is present. checkOdometerRange reads it,
     * so saving with an odometer check needs that extra or the property access throws.
     */
    lateinit var allFuelDataLogs: ArrayList<IxroVia>
    /**
     * Index 0 is the complete-fill label and index 1 the partial-fill label, in the order added in
     * onCreate.
     */
    val fuelFilledOptions = ArrayList<String>()

    /**
     * Must hold a dd-MM-yyyy string at save time, because both range checks parse it with that
     * pattern. It stays empty until set.
     */
    var selectedCalendarDate = ""
    /**
     * Holds "full" or "partial" once an option is chosen or prefilled. It is sent as is in the
     * request.
     */
    var fuelFilledType = ""

    companion object {
        /**
         * Reads vinNumber and primaryCustomerId, which are lateinit, so it may only run after
         * onCreate has assigned them.
         */
        fun startIxroViaActivity(activity: CreateIxroViaActivity) {
            val intent = Intent(activity, IxroViaActivity::class.java)
            intent.putExtra("vinNumber", activity.vinNumber)
            intent.putExtra("vehicleType", activity.vehicleType)
            intent.putExtra("primaryCustomerId", activity.primaryCustomerId)
            // FLAG_ACTIVITY_CLEAR_TOP reuses an existing IxroViaActivity in the task and drops
            // this screen from above it, so Back does not return to the form.
            intent.flags = (Intent.FLAG_ACTIVITY_CLEAR_TOP)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.create_fule_log_activity)

        // ViewModelProvider(this) scopes both view models to this activity, so they outlive
        // configuration changes such as rotation.
        serviceCalculatorViewModel = ViewModelProvider(this).get(ServiceCalculatorViewModel::class.java)
        ixroViaViewModel = ViewModelProvider(this).get(IxroViaViewModel::class.java)

        if (intent.hasExtra("odometerReading")) {
            lastOdometerReading = intent.getIntExtra("odometerReading", 0)

            Timber.d("odometerReadingLastValue=$lastOdometerReading")

        }

        // ixroViaDataList is set only when "fuelData" is present. Every later use is guarded by
        // hasExtra("fuelData").
        if (intent.hasExtra("fuelData")) {
            ixroViaDataList = intent.getParcelableArrayListExtra<IxroVia>("fuelData")!!
        }

        if (intent.hasExtra("all_fuel_log")) {
            allFuelDataLogs = intent.getParcelableArrayListExtra<IxroVia>("all_fuel_log")!!
            if (allFuelDataLogs.size > 0) {
                Timber.i("Size of fuel log${allFuelDataLogs.size.toString()}----")
            } else
                Timber.i("Size of fuel log-----Empty-------")
        }

        // All four string extras are required: a missing one makes !! throw a NullPointerException
        // during onCreate.
        vinNumber = intent.getStringExtra("vinNumber")!!
        primaryCustomerId = intent.getStringExtra("primaryCustomerId")!!
        screenType = intent.getStringExtra("screenType")!!
        vehicleType = intent.getStringExtra("vehicleType")!!
        setSupportActionBar(findViewById(R.id.toolbar))
        findViewById<Toolbar>(R.id.toolbar).title = ""
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        findViewById<RelativeLayout>(R.id.layoutFuelFilled).setOnClickListener(this)
        findViewById<SearchableSpinner>(R.id.edit_txt_select_city).setOnClickListener(this)
        findViewById<ImageView>(R.id.imageCalendar).setOnClickListener(this)
        findViewById<TextView>(R.id.buttonSaveFuel).setOnClickListener(this)
        findViewById<ImageView>(R.id.imageBack).setOnClickListener(this)
        // The order added here sets the spinner positions, and setSelection(0) below starts on the
        // complete-fill label.
        fuelFilledOptions.add(resources.getString(R.string.complete_filled))
        fuelFilledOptions.add(resources.getString(R.string.partial_filled))
        val fuelFilledAdapter =
            LabelArrayAdapter(
                this,
                android.R.layout.simple_spinner_item,
                fuelFilledOptions)
        fuelFilledAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        findViewById<PolicySpinner>(R.id.spinnerFuelFilled).adapter = fuelFilledAdapter
        findViewById<PolicySpinner>(R.id.spinnerFuelFilled).setSelection(0)
        // loadCities returns LiveData that CityObserver watches for as long as this activity's
        // lifecycle is active.
        val cityResponseObserver = serviceCalculatorViewModel.loadCities(primaryCustomerId, this)
        cityResponseObserver.observe(this, CityObserver(this))

        // Selecting a city turns the arrow back down. The click handler for edit_txt_select_city
        // turns it up when the dropdown opens.
        findViewById<SearchableSpinner>(R.id.edit_txt_select_city).setSelectionListener(object : SearchableSpinner.SelectionListener {
            override fun onSelect(position: Int, id: Int, string: City) {
                Timber.d("string value==${string}")
                findViewById<ImageView>(R.id.imageCityArrow).setImageResource(R.drawable.ic_arrow_down_golden)
            }
        })
        // A selection hides the spinner and shows the chosen label in textFuelOption, reversing
        // what the layoutFuelFilled click did. Only the exact text "Completely Filled" maps to
        // "full". Every other label becomes "partial".
        findViewById<PolicySpinner>(R.id.spinnerFuelFilled).setEventListener(
            object : PolicySpinner.PolicySelectionListener {
                override fun onPolicySelected(value: String, position: Int) {
                    findViewById<TextView>(R.id.textFuelOption).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.textFuelOption).text = value
                    findViewById<PolicySpinner>(R.id.spinnerFuelFilled).visibility = View.INVISIBLE
                    if (value == "Completely Filled")
                        fuelFilledType = "full"
                    else
                        fuelFilledType = "partial"
                }
            })

        // Prefills the form from the first entry of ixroViaDataList. selectedCalendarDate is taken
        // from the log so validation and the request use the stored date even if the user never
        // opens the picker.
        if (intent.hasExtra("fuelData")) {
            if (ixroViaDataList != null) {
                Timber.d("fuel station==%s", ixroViaDataList[0].fuelStation)
                // Prefill happens only when the stored date can be formatted for display.
                // Otherwise every field, selectedCalendarDate and fuelFilledType stay at their
                // defaults.
                if (SessionUtils.formatDateDisplay(ixroViaDataList[0].fuelFillDate) != null) {
                    findViewById<TextView>(R.id.txt_date_value).text = SessionUtils.formatDateDisplay(ixroViaDataList[0].fuelFillDate)
                    findViewById<EditText>(R.id.edit_txt_fuel_station).setText(ixroViaDataList[0].fuelStation)
                    findViewById<SearchableSpinner>(R.id.edit_txt_select_city).setText(ixroViaDataList[0].fuelStationCity)
                    findViewById<EditText>(R.id.edit_txt_fuel_litre).setText(ixroViaDataList[0].litresOfFuel)
                    findViewById<EditText>(R.id.edit_txt_odometer_reading).setText(ixroViaDataList[0].odometerReading)
                    findViewById<EditText>(R.id.edit_txt_fuel_amount).setText(ixroViaDataList[0].fuelAmount)
                    selectedCalendarDate = ixroViaDataList[0].fuelFillDate
                    // Any stored value other than "full" is shown and kept as partial.
                    if (ixroViaDataList[0].fuelFilled == "full") {
                        findViewById<TextView>(R.id.textFuelOption).text = resources.getString(R.string.complete_filled)
                        fuelFilledType = "full"
                    } else {
                        findViewById<TextView>(R.id.textFuelOption).text = resources.getString(R.string.partial_filled)
                        fuelFilledType = "partial"
                    }
                }
            }

        }
    }

    /**
     * Looks only at entries on the same calendar day. Any equal reading rejects the entry. In
     * create mode, a reading below the highest same-day reading also rejects it. Example: same-day
     * readings 1300 and 1350. Create: 1350 gives false (duplicate), 1320 gives false (below 1350),
     * 1400 gives true. Edit: 1320 gives true and 1350 gives false. A day with no entries always
     * passes.
     */
    fun isOdometerValidForDate(allFuelDataLogs: ArrayList<IxroVia>, enteredOdo: Int, selectedCalendarDate: String): Boolean {
        val sameDateIxroVia: ArrayList<IxroVia> = ArrayList()
        val odometerList: ArrayList<Int> = ArrayList()
        val sdf = SimpleDateFormat("dd-MM-yyyy")
        for (oldFuel in allFuelDataLogs) {
            // The pattern has no time part, so two dates parse to equal Date values exactly when
            // they name the same day. A string in another format throws ParseException, and so
            // does an odometer text that is not an integer at toInt.
            if (sdf.parse(oldFuel.fuelFillDate) == sdf.parse(selectedCalendarDate)) {
                sameDateIxroVia.add(oldFuel)
                odometerList.add(oldFuel.odometerReading.toInt())
            }
        }
        Timber.i("Date--------------------------------------------------------------------")
        for (oldFuel in sameDateIxroVia) {
            Timber.i("Date${oldFuel.fuelFilled}----------${oldFuel.odometerReading}")
        }
        if (sameDateIxroVia.size >= 1) {
            for (oldFuel in sameDateIxroVia) {
                Timber.i("Date inside samedate${oldFuel.fuelFilled}----------${oldFuel.odometerReading}")
                if (enteredOdo == oldFuel.odometerReading.toInt()) {
                    return false
                }
            }
            // odometerList gets one value per same-day entry, so it is non-empty here and
            // Collections.max cannot throw.
            val maxodo = Collections.max(odometerList)
            val minodo = Collections.min(odometerList)
            Timber.i("Date max same odo ----${maxodo}")
            Timber.i("Date min same odo ----${minodo}")
            if (screenType == "createIxroVia") {
                if (enteredOdo < maxodo) return false
                else return true
            } else {
                return true
            }
        } else return true

    }

    /**
     * Splits entries from other days into earlier and later. The lower bound is the highest
     * earlier reading and the upper bound is the lowest later reading, with 0 meaning no entry on
     * that side. Example: earlier 1000 and 1200, later 1800 and 2500, so the bounds are 1200 and
     * 1800. Entering 1500 goes on to the same-day check, while 1900 or 1200 gives (false, 1200,
     * 1800). The bounds are returned whatever the result, for the error message.
     */
    fun checkOdometerRange(selectedCalendarDate: String, enteredOdo: Int): Triple<Boolean, Int, Int> {
        Timber.i("Date-----------------------${selectedCalendarDate}   ${enteredOdo}")
        var minodo = 0
        var maxodo = 0
        val b4fuelfillupdate: ArrayList<IxroVia> = ArrayList()
        val aftrfuelfillupdate: ArrayList<IxroVia> = ArrayList()
        val b4fuelfill: ArrayList<Int> = ArrayList()
        val aftrfuelfill: ArrayList<Int> = ArrayList()
        val sdf = SimpleDateFormat("dd-MM-yyyy")

        for (oldFuel in allFuelDataLogs) {
            // Same-day entries are left out here and handled only by isOdometerValidForDate.
            if (sdf.parse(oldFuel.fuelFillDate) != sdf.parse(selectedCalendarDate)) {
                if (sdf.parse(oldFuel.fuelFillDate).after(sdf.parse(selectedCalendarDate))) {
                    aftrfuelfillupdate.add(oldFuel)
                    aftrfuelfill.add(oldFuel.odometerReading.toInt())
                } else {
                    b4fuelfillupdate.add(oldFuel)
                    b4fuelfill.add(oldFuel.odometerReading.toInt())
                }
            }
        }
        Timber.i("Date total items-----------${allFuelDataLogs.size}")
        Timber.i("Date b4-----------${b4fuelfillupdate.size}")
        Timber.i("Date after-----------${aftrfuelfillupdate.size}")
        for (oldFuel in b4fuelfillupdate) {
            Timber.i("Date b4 items ${oldFuel.fuelFillDate}   ${oldFuel.odometerReading}")
        }
        for (oldFuel in aftrfuelfillupdate) {
            Timber.i("Date after items ${oldFuel.fuelFillDate}   ${oldFuel.odometerReading}")
        }
        // The size checks are needed because Collections.max and min throw NoSuchElementException
        // on an empty list.
        minodo = if (b4fuelfill.size > 0) Collections.max(b4fuelfill) else 0
        maxodo = if (aftrfuelfill.size > 0) Collections.min(aftrfuelfill) else 0
        Timber.i("Date minodo--------------------${minodo}")
        Timber.i("Date maxodo --------------------${maxodo}")
        // With no later entry, the reading only has to be strictly above the lower bound. Example:
        // with lower bound 1200, 1201 passes this step and 1200 does not.
        if (maxodo == 0 && enteredOdo > minodo) {
            //value greater than last odo(modo)
            return Triple(isOdometerValidForDate(allFuelDataLogs, enteredOdo, selectedCalendarDate), minodo, maxodo)
        } else if (enteredOdo > minodo && enteredOdo < maxodo) {
            return Triple(isOdometerValidForDate(allFuelDataLogs, enteredOdo, selectedCalendarDate), minodo, maxodo)
        }

        return Triple(false, minodo, maxodo)
    }

    /**
     * In create mode, the LiveData returned by createIxroVia is observed. In edit mode,
     * updateIxroVia is started and the separate updateIxroVia LiveData on the view model is
     * observed instead. Either way, the first emission returns to IxroViaActivity, whatever that
     * emission holds.
     */
    fun saveIxroVia(vinNumber: String, addIxroViaRequest: AddIxroViaRequest, id: String) {
        if (screenType == "createIxroVia") {
            // The id argument is ignored in create mode. The activity moves on whatever the
            // emission holds.
            ixroViaViewModel.createIxroVia(primaryCustomerId, this, vinNumber, addIxroViaRequest).observe(this,
                Observer {
                    startIxroViaActivity(this)
                })
        } else {
            ixroViaViewModel.updateIxroVia(primaryCustomerId, this, vinNumber, id, addIxroViaRequest)


            // Inside run, a plain this is the view model, so the activity is named as
            // this@CreateIxroViaActivity both as lifecycle owner and for navigation.
            ixroViaViewModel.run {
                updateIxroVia.observe(this@CreateIxroViaActivity, Observer {
                    startIxroViaActivity(this@CreateIxroViaActivity)
                })
            }
        }

    }

    /**
     * The message depends on which bounds are non-zero. Example: (1200, 1800) gives the between
     * message, (0, 1800) the lesser message, and (1200, 0) the greater message with 1200. With
     * both bounds 0, as when only a same-day duplicate exists, no dialog appears and only
     * layoutInvalidOdometer is shown.
     */
    fun showOdometerRangeError(minOdometerReading: Int, maxOdometerReading: Int) {
        if (minOdometerReading != 0 && maxOdometerReading != 0) {
            val string = getString(R.string.create_fuel_log_message_between)
            val message = String.format(string, minOdometerReading, maxOdometerReading)
            showAlertDialog(message)
        } else if (minOdometerReading == 0 && maxOdometerReading > 0) {
            val string = getString(R.string.create_fuel_log_message_lesser)
            val message = String.format(string, maxOdometerReading)
            showAlertDialog(message)
        } else if (minOdometerReading > 0 && maxOdometerReading == 0) {
            val string = getString(R.string.create_fuel_log_message_greater)
            val message = String.format(string, minOdometerReading)
            showAlertDialog(message)
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.imageBack -> finish()
            R.id.layoutFuelFilled -> {
                findViewById<TextView>(R.id.textFuelOption).visibility = View.INVISIBLE
                findViewById<PolicySpinner>(R.id.spinnerFuelFilled).visibility = View.VISIBLE
                // performClick opens the spinner's dropdown at once, so the user needs a single
                // tap to choose.
                findViewById<PolicySpinner>(R.id.spinnerFuelFilled).performClick()
            }
            R.id.edit_txt_select_city -> {
                findViewById<ImageView>(R.id.imageCityArrow).setImageResource(R.drawable.ic_arrow_up_golden)
                findViewById<SearchableSpinner>(R.id.edit_txt_select_city).showDropDown()
            }
            R.id.imageCalendar -> {
                // The picker always opens on today's date, not on selectedCalendarDate.
                // Calendar.MONTH is zero-based, which is what DatePickerDialog expects.
                val calendar = Calendar.getInstance()
                val year = calendar.get(Calendar.YEAR)
                val month = calendar.get(Calendar.MONTH)
                val day = calendar.get(Calendar.DAY_OF_MONTH)
                DatePickerDialog(
                    this,
                    FuelDateSetListener(this),
                    year,
                    month,
                    day
                )
                    .show()
            }

            R.id.buttonSaveFuel -> {
                // The checks run in order and the first failure shows one toast and stops. This
                // relies on txt_date_value keeping the layout text "Select Date" until a date is
                // shown. Amount and fill option are checked only after the odometer passes.
                if (findViewById<TextView>(R.id.txt_date_value).text.toString() == "Select Date") {
                    shortToast(resources.getString(R.string.validate_date))
                } else if (findViewById<EditText>(R.id.edit_txt_fuel_station).text.toString() == "") {
                    shortToast(resources.getString(R.string.validate_fuel_station))
                } else if (findViewById<SearchableSpinner>(R.id.edit_txt_select_city).text.toString() == "") {
                    shortToast(resources.getString(R.string.validate_city))
                } else if (findViewById<EditText>(R.id.edit_txt_fuel_litre).text.toString() == "") {
                    shortToast(resources.getString(R.string.validate_fuel_liter))
                } else if (findViewById<EditText>(R.id.edit_txt_odometer_reading).text.toString() == "") {
                    shortToast(resources.getString(R.string.validate_fuel_odometer))
                } else {
                    // When the odometerReading extra is present, the range check always runs.
                    // Without it, an edit that keeps both the stored reading and the stored date
                    // skips the check.
                    if (intent.hasExtra("odometerReading")) {

                        var isOdometerReadingValid: Triple<Boolean, Int, Int>
                        // Readings that are not plain integers are rejected with the odometer
                        // validation message.
                        val enteredOdometer = findViewById<EditText>(R.id.edit_txt_odometer_reading).text.toString().toIntOrNull()
                        if (enteredOdometer == null) {
                            shortToast(resources.getString(R.string.validate_fuel_odometer))
                            return
                        }
                        // checkOdometerRange and the date parsing here are not inside a try block,
                        // so a badly formatted stored date or reading throws out of onClick.
                        isOdometerReadingValid = checkOdometerRange(selectedCalendarDate, enteredOdometer)
                        if (isOdometerReadingValid.first) {
                            findViewById<RelativeLayout>(R.id.layoutInvalidOdometer).visibility = View.INVISIBLE
                            if (findViewById<EditText>(R.id.edit_txt_fuel_amount).text.toString() != "") {
                                // The amount is parsed as a decimal and truncated, so "499.9" is
                                // sent as 499. Text that is not a number throws
                                // NumberFormatException.
                                val amount = findViewById<EditText>(R.id.edit_txt_fuel_amount).text.toString().toDouble().toInt()

                                // "Select Filling Options" is the layout's placeholder in
                                // textFuelOption, so matching it means no fill type was chosen.
                                if (findViewById<TextView>(R.id.textFuelOption).text.toString() != "Select Filling Options") {
                                    val addIxroViaRequest =
                                        AddIxroViaRequest(
                                            selectedCalendarDate, findViewById<EditText>(R.id.edit_txt_fuel_station).text.toString(),
                                            findViewById<SearchableSpinner>(R.id.edit_txt_select_city).text.toString(),
                                            findViewById<EditText>(R.id.edit_txt_odometer_reading).text.toString(),
                                            amount, fuelFilledType,
                                            findViewById<EditText>(R.id.edit_txt_fuel_litre).text.toString().toFloat())

                                    if (intent.hasExtra("fuelData")) {
                                        // An edit updates the first fuelData entry by its id.
                                        // Create passes an empty id, which saveIxroVia does not
                                        // use in create mode.
                                        saveIxroVia(vinNumber, addIxroViaRequest, ixroViaDataList.get(0).id.toString())
                                    } else {
                                        saveIxroVia(vinNumber, addIxroViaRequest, "")
                                    }

                                } else {
                                    shortToast(resources.getString(R.string.validate_fuel_option))
                                }
                            } else {
                                shortToast(resources.getString(R.string.validate_fuel_amount))
                            }
                        } else {
                            findViewById<RelativeLayout>(R.id.layoutInvalidOdometer).visibility = View.VISIBLE
                            // The bounds shown come from checkOdometerRange even when the same-day
                            // check caused the rejection, so the message names the
                            // neighbouring-day range.
                            val minOdometerReading = isOdometerReadingValid.second
                            val maxOdometerReading = isOdometerReadingValid.third
                            showOdometerRangeError(minOdometerReading, maxOdometerReading)
                        }
                    } else {

                        // Used only to compare the chosen date with the stored date of the edited
                        // entry.
                        val sdf = SimpleDateFormat("dd-MM-yyyy")

                        findViewById<RelativeLayout>(R.id.layoutInvalidOdometer).visibility = View.INVISIBLE
                        if (findViewById<EditText>(R.id.edit_txt_fuel_amount).text.toString() != "") {
                            val amount = findViewById<EditText>(R.id.edit_txt_fuel_amount).text.toString().toDouble().toInt()

                            if (findViewById<TextView>(R.id.textFuelOption).text.toString() != "Select Filling Options") {
                                try {
                                    // An entry kept unchanged in edit mode bypasses the checks. If
                                    // it is also in allFuelDataLogs, isOdometerValidForDate would
                                    // find its own reading on the same day and reject it.
                                    if (intent.hasExtra("fuelData") && (findViewById<EditText>(R.id.edit_txt_odometer_reading).text.toString() == ixroViaDataList[0].odometerReading) && (sdf.parse(selectedCalendarDate) == sdf.parse(ixroViaDataList[0].fuelFillDate))) {
                                        //No error proceed to save
                                        findViewById<RelativeLayout>(R.id.layoutInvalidOdometer).visibility =
                                            View.INVISIBLE
                                        val addIxroViaRequest =
                                            AddIxroViaRequest(
                                                selectedCalendarDate, findViewById<EditText>(R.id.edit_txt_fuel_station).text.toString(),
                                                findViewById<SearchableSpinner>(R.id.edit_txt_select_city).text.toString(),
                                                findViewById<EditText>(R.id.edit_txt_odometer_reading).text.toString(),
                                                amount, fuelFilledType,
                                                findViewById<EditText>(R.id.edit_txt_fuel_litre).text.toString().toFloat())

                                        if (intent.hasExtra("fuelData")) {
                                            saveIxroVia(vinNumber, addIxroViaRequest, ixroViaDataList.get(0).id.toString())
                                        } else {
                                            saveIxroVia(vinNumber, addIxroViaRequest, "")
                                        }

                                    } else {
                                        // toInt throws NumberFormatException on text that is not
                                        // an integer, such as "12.5". The catch below handles it,
                                        // so nothing is saved and no toast appears.
                                        val isOdometerReadingValid = checkOdometerRange(selectedCalendarDate, findViewById<EditText>(R.id.edit_txt_odometer_reading).text.toString().toInt())
                                        if (isOdometerReadingValid.first) {
                                            //No error proceed to save
                                            findViewById<RelativeLayout>(R.id.layoutInvalidOdometer).visibility =
                                                View.INVISIBLE
                                            val addIxroViaRequest =
                                                AddIxroViaRequest(
                                                    selectedCalendarDate, findViewById<EditText>(R.id.edit_txt_fuel_station).text.toString(),
                                                    findViewById<SearchableSpinner>(R.id.edit_txt_select_city).text.toString(),
                                                    findViewById<EditText>(R.id.edit_txt_odometer_reading).text.toString(),
                                                    amount, fuelFilledType,
                                                    findViewById<EditText>(R.id.edit_txt_fuel_litre).text.toString().toFloat())

                                            if (intent.hasExtra("fuelData")) {
                                                saveIxroVia(vinNumber, addIxroViaRequest, ixroViaDataList.get(0).id.toString())
                                            } else {
                                                saveIxroVia(vinNumber, addIxroViaRequest, "")
                                            }

                                        } else {
                                            findViewById<RelativeLayout>(R.id.layoutInvalidOdometer).visibility =
                                                View.VISIBLE
                                            val minOdometerReading = isOdometerReadingValid.second
                                            val maxOdometerReading = isOdometerReadingValid.third
                                            showOdometerRangeError(minOdometerReading, maxOdometerReading)
                                        }
                                    }
                                } catch (e: NumberFormatException) {
                                    e.printStackTrace()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }


                            } else {
                                shortToast(resources.getString(R.string.validate_fuel_option))
                            }
                        } else {
                            shortToast(resources.getString(R.string.validate_fuel_amount))
                        }
                    }

                }
            }
        }
    }

}
