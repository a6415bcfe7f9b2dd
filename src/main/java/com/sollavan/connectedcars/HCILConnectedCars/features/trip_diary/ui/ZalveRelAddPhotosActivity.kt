/*
 * Shows a summary of the trips passed in through the intent, lets the user pick photos for them,
 * and sends a create request built from those trips. onCreate binds the views, reads the trip
 * list, VIN and customer id extras, and adds up score, distance, speed and duration for the
 * header. onClick sends taps to the picker, the create call or closing the screen. Picked paths
 * come back through onActivityResult into selectedImagePaths and bitmapInfoList, and onItemDelete
 * removes entries from both. After each change, setupImageList rebuilds the grid and
 * refreshImagePreview redraws the thumbnail.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.gallery.GalleryAdapter
import app.zalverel.listeners.GridSpacingDecoration
import app.zalverel.listeners.ZalveRelCreateObserver
import app.zalverel.listeners.ZalveRelFullImageDialog
import app.zalverel.viewmodel.ZalveRelViewModel
import api.ConnectedCarsApi
import app.util.Permissions
import app.util.SessionUtils

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.trip.response.TripHistory
import com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.data.BitmapInfo
import com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.data.ZalveRelInfo
import com.sollavan.connectedcars.HCILConnectedCars.utility.gligerlib.ui.ImagePickerActivity
import com.makeramen.roundedimageview.RoundedImageView

import timber.log.Timber

import java.lang.reflect.Type
import java.text.DecimalFormat
import javax.inject.Inject

/**
 * Implements both the view click listener and GalleryAdapter.GalleryActionListener, so taps on the
 * screen's views and on grid items are all handled here.
 */
class ZalveRelAddPhotosActivity : BaseActivity(), View.OnClickListener, GalleryAdapter.GalleryActionListener {
    lateinit var titleText: TextView
    lateinit var dateTimeText: TextView
    lateinit var startLocationText: TextView
    lateinit var endLocationText: TextView
    lateinit var durationText: TextView
    lateinit var averageSpeedText: TextView
    lateinit var distanceText: TextView
    lateinit var progressCounterText: TextView
    lateinit var progressBar: ProgressBar

    lateinit var mergedTripsText: TextView
    lateinit var addPhotoText: TextView
    lateinit var mapImageView: RoundedImageView
    lateinit var picsRecycler: RecyclerView
    lateinit var addPhotoFirstTimeLayout: RelativeLayout
    lateinit var addMorePicsLayout: RelativeLayout
    lateinit var confirmButton: Button
    lateinit var confirmButtonLayout: RelativeLayout
    lateinit var backImageView: ImageView
    lateinit var context: Context
    lateinit var activity: BaseActivity
    @JvmField var pendingTitle = ""
    /**
     * Only ever set to a new empty list in onCreate; nothing shown here adds to it.
     */
    @JvmField var pendingImagePaths = ArrayList<String>()
    /**
     * Holds one decoded bitmap per picked path, and onItemDelete matches entries to
     * selectedImagePaths by path, ignoring case.
     */
    @JvmField var bitmapInfoList = ArrayList<BitmapInfo>()
    /**
     * The list the GalleryAdapter is built on, and the count that the 25-photo cap in
     * openImagePicker and the 20-photo toast choice are checked against.
     */
    var selectedImagePaths = ArrayList<String>()
    /**
     * Passed to the picker and checked in onActivityResult. The media location permission request
     * also uses 1, and onRequestPermissionsResult sends that code to super because it only handles
     * code 0.
     */
    var imagePickRequestCode = 1
    var mergedTrips: ArrayList<TripHistory>? = ArrayList()
    @JvmField var tempImagePaths = ArrayList<String>()
    var gson = Gson()
    /**
     * Holds the full generic type ArrayList<String>, which Gson needs because type arguments are
     * erased at runtime.
     */
    var stringListType: Type = object : TypeToken<ArrayList<String>>() {}.type
    /**
     * Both injected fields are filled by appComponents.inject in onCreate and must not be read
     * before that call.
     */
    @Inject
    lateinit var apiService: ConnectedCarsApi
    @Inject
    lateinit var sharedPreferences: SharedPreferences

    lateinit var adapter: GalleryAdapter
    lateinit var zalveRelViewModel: ZalveRelViewModel
    /**
     * Both come from intent extras, and the confirm branch of onClick dereferences them with !!,
     * so a missing extra throws when confirm is tapped.
     */
    @JvmField var vinNumber: String? = null
    @JvmField var primaryCustomerId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before any findViewById below, or the lookups find nothing.
        setContentView(R.layout.layout_trip_diary_add_photos)
        (application as HCILApplicatioin).appComponents.inject(this)
        addPhotoFirstTimeLayout = findViewById(R.id.layoutAddPhotoFirstTime)
        addMorePicsLayout = findViewById(R.id.layoutAddMorePics)
        picsRecycler = findViewById(R.id.recyclerPics)
        addPhotoText = findViewById(R.id.textAddPhoto)
        mergedTripsText = findViewById(R.id.textMergedTrips)
        progressCounterText = findViewById(R.id.textViewProgressCounter)
        progressBar = findViewById(R.id.progressBarZalveRelHistory)
        distanceText = findViewById(R.id.textViewDistanceValue)
        averageSpeedText = findViewById(R.id.textViewAverageSpeed)
        durationText = findViewById(R.id.textViewTripDurationValue)
        startLocationText = findViewById(R.id.textViewStartLocation)
        endLocationText = findViewById(R.id.textViewEndLocation)
        dateTimeText = findViewById(R.id.textViewTripDateTime)
        titleText = findViewById(R.id.textViewZalveRelTitle)
        confirmButton = findViewById(R.id.buttonZalveRelCreateConfirm)
        confirmButtonLayout = findViewById(R.id.layoutConfirmButton)
        mapImageView = findViewById(R.id.imageViewMapSnapshot)
        backImageView = findViewById(R.id.imageViewBackZalveRelAddPhotos)

        // Kept as a BaseActivity reference for the picker launch and as the lifecycle owner of the
        // create observer.
        activity = this@ZalveRelAddPhotosActivity
        addPhotoFirstTimeLayout.setOnClickListener(this)
        addPhotoText.setOnClickListener(this)
        confirmButton.setOnClickListener(this)
        mapImageView.setOnClickListener(this)
        backImageView.setOnClickListener(this)

        // Requests ACCESS_MEDIA_LOCATION only on API 29 or later.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_MEDIA_LOCATION)
                != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ActivityCompat.requestPermissions(this,
                    Array(1) { Manifest.permission.ACCESS_MEDIA_LOCATION }, 1)
        }
        // Every list starts empty here, before the intent extras are read.
        tempImagePaths = ArrayList()
        bitmapInfoList = ArrayList()
        mergedTrips = ArrayList()
        selectedImagePaths = ArrayList()
        pendingImagePaths = ArrayList()

        // getParcelableArrayListExtra returns null when the extra is absent, so mergedTrips can be
        // null after this line, and then the header block below is skipped.
        mergedTrips = intent.getParcelableArrayListExtra<TripHistory>("listTripsMerged")
        vinNumber = intent.getStringExtra("vinNumber")
        primaryCustomerId = intent.getStringExtra("primaryCustomerId")

        zalveRelViewModel = ViewModelProvider(this).get(ZalveRelViewModel::class.java)

        val trips = mergedTrips
        if (trips != null && trips.size > 0) {
            // The merged count is shown only for more than one trip, e.g. 3 trips give "3"
            // followed by the resource text.
            if (trips.size > 1) mergedTripsText.text = trips.size.toString() + resources.getString(R.string.trips_were_merged_text)
            if (trips.size > 0) {
                // The list is ordered newest first, so the journey starts at the last trip
                startLocationText.setText(trips[trips.size - 1].tripStartLocation)
                endLocationText.setText(trips[0].tripEndLocation)
                dateTimeText.setText(SessionUtils.formatDateRange(trips[trips.size - 1].tripStartTime, trips[0].tripEndTime))
                // The title set here is read back as tripName when the create request is built.
                titleText.setText(SessionUtils.getZalveRelName(sharedPreferences))
                var totalDriveScore = 0
                var driveScore = 0.0
                var tripHours = 0
                var tripMinutes = 0
                var totalAvgSpeed = 0.0
                var totalDistance = 0.0
                var tripDurationSplit: Array<String>
                // Each trip adds its score, distance, average speed and "h:m" duration. A
                // NumberFormatException skips the rest of that trip, but values it already added
                // remain, e.g. a good distance followed by a bad averageSpeed keeps the distance.
                for (i in 0 until trips.size) {
                    try {
                        if (trips[i].dalreRen != null) {
                            totalDriveScore += Integer.parseInt(trips[i].dalreRen)
                        }
                        if (trips[i].tripSummary != null) {
                            totalDistance += java.lang.Double.parseDouble(trips[i].tripSummary.tripDistance)
                            totalAvgSpeed += java.lang.Double.parseDouble(trips[i].tripSummary.averageSpeed)
                            // The duration text is split on ":" and its first two parts are taken
                            // as hours and minutes, e.g. "1:45" adds 1 hour and 45 minutes.
                            tripDurationSplit = trips[i].tripSummary.tripDuration.split(":".toRegex()).toTypedArray()
                            tripHours += Integer.parseInt(tripDurationSplit[0])
                            tripMinutes += Integer.parseInt(tripDurationSplit[1])
                        }
                    } catch (e: NumberFormatException) {
                        e.printStackTrace()
                    }
                }
                // Whole hours are carried out of the summed minutes, e.g. 50 + 40 minutes gives 1 hour
                // and 30 minutes.
                val totalHour = tripHours + tripMinutes / 60
                tripMinutes %= 60
                // Minutes are shown only when the total is under an hour. Otherwise only whole
                // hours are shown, e.g. 90 minutes in total displays "1 hour".
                if (totalHour < 1) {
                    Timber.d("Time : %s", tripMinutes)
                    durationText.setText("$tripMinutes mins")
                } else if (totalHour == 1) {
                    durationText.setText("$totalHour hour")
                } else if (totalHour > 1) {
                    durationText.setText("$totalHour hours")
                }
                // Trips that have no dalreRen still count in the divisor.
                driveScore = totalDriveScore.toDouble() / trips.size
                // This is the plain mean of the per-trip averages, not weighted by distance, e.g.
                // 40 and 60 km/hr give 50.
                totalAvgSpeed /= trips.size.toDouble()
                // The "#.##" pattern keeps at most two decimals and drops trailing zeros, e.g.
                // 72.456 prints "72.46" and 80.0 prints "80".
                progressCounterText.setText("" + decimalFormat!!.format(driveScore))
                // The progress bar takes only the integer part, e.g. a score of 72.9 sets 72.
                progressBar.progress = driveScore.toInt()
                distanceText.setText(decimalFormat!!.format(totalDistance) + " km")
                averageSpeedText.setText(decimalFormat!!.format(totalAvgSpeed) + " km/hr")

                // The map snapshot is centred on the end coordinates of the last list element,
                // which under the newest-first ordering is the first trip of the journey.
                Glide.with(this)
                        .load(HCILApplicatioin.mapServicesUrl + "advancedmaps/v1/MAP_API_KEY/still_image?" +
                                "center=${trips[trips.size - 1].tripEndLat},${trips[trips.size - 1].tripEndLong}" +
                                "&zoom=${12F}" +
                                "&size=800x480&ssf=1")
                        .into(mapImageView)
            }
        }

    }

    /**
     * The limit works out to the smaller of 10 and the room left under 25, e.g. 18 photos allow 7
     * more and 12 allow 10. At 25 or more nothing opens.
     */
    fun openImagePicker() {
        // At most 25 photos in total and at most 10 per pick
        if (selectedImagePaths.size < 25) {
            if (25 - selectedImagePaths.size < 10) {
                val limit = 25 - selectedImagePaths.size
                ImagePickerActivity.showImages(activity, limit, false, false, imagePickRequestCode)
            } else if (25 - selectedImagePaths.size >= 10) ImagePickerActivity.showImages(activity, 10, false, false, imagePickRequestCode)
        }
    }

    /**
     * Shows the most recently picked image with a count badge. With no images only the badge is
     * hidden, and the thumbnail keeps whatever it last showed.
     */
    fun refreshImagePreview() {

        val roundedImageView: RoundedImageView = findViewById(R.id.imageMapWindow)
        val layoutCount: RelativeLayout = findViewById(R.id.layoutCount)
        val textCount: TextView = findViewById(R.id.picCount);
        if (selectedImagePaths.size > 0) {
            Glide.with(this)
                    .load(selectedImagePaths.lastOrNull())
                    .placeholder(R.drawable.image_92)
                    .into(roundedImageView)
            layoutCount.visibility = View.VISIBLE
            textCount.text = selectedImagePaths.size.toString() + ""
        } else {

            layoutCount.visibility = View.INVISIBLE
        }

    }

    /**
     * Switches from the first-time layout to the grid. It is called after every pick and delete
     * and builds a new adapter each time over the same selectedImagePaths list.
     */
    fun setupImageList() {
        picsRecycler.visibility = View.VISIBLE
        addMorePicsLayout.visibility = View.VISIBLE
        confirmButtonLayout.visibility = View.VISIBLE
        addPhotoFirstTimeLayout.visibility = View.GONE
        picsRecycler.layoutManager = GridLayoutManager(this, 3)
        picsRecycler.addItemDecoration(GridSpacingDecoration(3, 0, true))
        adapter = GalleryAdapter(this, selectedImagePaths, true, true)
        this.adapter.listener = this
        picsRecycler.adapter = adapter
    }

    override fun onItemProgress(progress: Int, progressBar: ProgressBar) {

    }

    /**
     * Removes bitmap entries whose path matches the deleted item, then the path itself, and
     * redraws the grid and preview.
     */
    override fun onItemDelete(position: Int) {
        var i = 0
        while (i < this.bitmapInfoList.size) {
            if (selectedImagePaths[position].equals(this.bitmapInfoList[i].bitMapFilePath, ignoreCase = true)) {
                this.bitmapInfoList.remove(bitmapInfoList[i])
            }
            i++
        }
        // The path is removed only after the loop, because the loop compares against
        // selectedImagePaths[position].
        selectedImagePaths.removeAt(position)
        adapter.notifyItemRemoved(position)
        setupImageList()
        refreshImagePreview()
    }

    /**
     * Opens a full-screen dialog on the tapped position. Any dialog already shown under the same
     * tag is removed in the same transaction, so only one is open at a time.
     */
    override fun onItemView(position: Int) {
        Timber.d("Position :  %s", position)
        if (selectedImagePaths.size > 0) {
            Timber.tag(TAG).d("storedImageList : %s", selectedImagePaths.size)
            val bundle = Bundle()
            val zalveRelFullImageDialog = ZalveRelFullImageDialog()
            val ft = getSupportFragmentManager().beginTransaction()
            val prev = getSupportFragmentManager().findFragmentByTag("fullImageDialog")
            if (prev != null) ft.remove(prev)
            // A separate list is handed to the dialog, so later picks or deletes do not change the
            // list it was opened with.
            val fullImageList: ArrayList<String> = ArrayList(selectedImagePaths)
            Timber.tag(TAG).d("fullImageList : %s", fullImageList)
            bundle.putStringArrayList("fullImageList", fullImageList)
            bundle.putInt("listPosition", position)
            zalveRelFullImageDialog.setArguments(bundle)
            ft.addToBackStack(null)
            zalveRelFullImageDialog.show(ft, "fullImageDialog")
        }
    }

    /**
     * Picker results append each returned path and its decoded bitmap. The grid and preview are
     * refreshed after every result, including cancelled ones and other request codes, and super
     * runs only inside the picker branch.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        try {
            if (requestCode == imagePickRequestCode && resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    if (data.extras != null) {
                        val editimagePath = data.extras?.getStringArray("images")
                        if (editimagePath != null) {
                            Timber.d("Path List size : %s", editimagePath.size)
                            for (path in editimagePath) {
                                selectedImagePaths.add(path)
                                Timber.d("selectedImagesList size : %s", selectedImagePaths.size)
                                // The path is added to selectedImagePaths before decoding, so if
                                // opening or decoding throws, that path and any earlier ones stay,
                                // the rest of the batch is dropped, and the failing path has no
                                // BitmapInfo.
                                val image_list = BitmapFactory.decodeStream(contentResolver.openInputStream(Uri.parse(path)))
                                val bitmapInfo = BitmapInfo()
                                bitmapInfo.setBitmap(image_list)
                                bitmapInfo.setBitMapFilePath(path)
                                bitmapInfoList.add(bitmapInfo)
                                Timber.d("bitmapInfoArrayList size : %s", bitmapInfoList.size)
                            }
                        }
                    }
                    super.onActivityResult(requestCode, resultCode, data)
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        setupImageList()
        refreshImagePreview()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    /**
     * Both add-photo branches behave the same except for the toast text: the 20-photo threshold
     * only picks the message, and the actual cap is enforced in openImagePicker.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.textAddPhoto, R.id.layoutAddPhotoFirstTime -> {
                Timber.d("Image Count : %s ", selectedImagePaths.size)
                if (selectedImagePaths.size < 20) {
                    showToast(resources.getString(R.string.trip_diary_image_selection_validation_before_20))
                    if (Permissions.hasStoragePermission(applicationContext)) {
                        openImagePicker()
                    } else {
                        Permissions.requestStoragePermission(this)
                    }
                } else {
                    showToast(resources.getString(R.string.trip_diary_image_selection_validation_after_20))
                    if (Permissions.hasStoragePermission(applicationContext)) {
                        openImagePicker()
                    } else {
                        Permissions.requestStoragePermission(this)
                    }
                }
                if (selectedImagePaths.size > 25) {
                    showToast(resources.getString(R.string.trip_diary_image_selection_validation_after_20))
                }
            }
            R.id.buttonZalveRelCreateConfirm -> {
                // The create call returns an observable result that is watched with this activity
                // as lifecycle owner, and ZalveRelCreateObserver handles the outcome.
                zalveRelViewModel.createZalveRel(primaryCustomerId!!, this, vinNumber!!, getZalveRelInfo()).observe(activity, ZalveRelCreateObserver(this))
            }
            R.id.imageViewBackZalveRelAddPhotos -> {
                finish()
            }
        }

    }

    /**
     * Builds the create request: the title text as the name, the start time of the last trip, the
     * end time of the first, and every trip id in list order. It throws if mergedTrips is null or
     * empty.
     */
    private fun getZalveRelInfo(): ZalveRelInfo {
        val trips = mergedTrips!!
        var zalveRel = ZalveRelInfo()
        var list: java.util.ArrayList<String> = ArrayList();
        zalveRel.operation = "create"
        zalveRel.tripName = titleText.text.toString()
        zalveRel.tripStartDate = trips[trips.size - 1].tripStartTime
        zalveRel.tripEndDate = trips[0].tripEndTime
        for (k in 0 until trips.size) {
            Timber.tag(TAG).d("Trip Id : %s", trips[k].tripId)
            list.add(trips[k].tripId)
        }
        zalveRel.zalveRel = list
        return zalveRel
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Only request code 0 is handled here, and any granted WRITE_EXTERNAL_STORAGE opens the
     * picker. All other codes, including the media location request, go to super.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == 0) {
            for (i in grantResults.indices) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    if (permissions[i] == "android.permission.WRITE_EXTERNAL_STORAGE") {
                        openImagePicker()
                    }
                }
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * TAG labels the Timber logs, and decimalFormat is a single formatter shared by all instances
     * of this activity.
     */
    companion object {
        @JvmField val TAG: String = ZalveRelAddPhotosActivity::class.java.simpleName
        var decimalFormat: DecimalFormat? = DecimalFormat("#.##")
    }

}
