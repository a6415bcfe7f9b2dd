/*
 * Provides the screen for editing an existing trip diary: its name, the trips merged into it, and
 * a photo grid that mixes server images, files stored on the device and newly picked pictures.
 * onCreate reads the intent extras and loads the locally stored image paths. It then either asks
 * ZalveRelViewModel for the trip detail or, when arriving from the trip history list, rebuilds its
 * state from extras. Grid callbacks from GalleryAdapter view, delete or retry-upload photos, and
 * deletions are only recorded until Save. Save removes queued local files, sends one delete
 * request for removed server image ids, then sends the edit request. allImagesList is the shared
 * backing list, and every grid position refers to an index in it.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.gallery.GalleryAdapter
import app.zalverel.listeners.DeleteImagesObserver
import app.zalverel.listeners.GridSpacingDecoration
import app.zalverel.listeners.SaveImagesObserver
import app.zalverel.listeners.TripDetailObserver
import app.zalverel.listeners.ZalveRelFullImageDialog
import app.zalverel.viewmodel.ZalveRelViewModel
import app.util.Permissions
import app.util.SecureStorage
import app.util.SessionUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.trip.response.TripHistory
import com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.data.BitmapInfo
import com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.data.ZalveRelDeleteImageRequest
import com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.data.ZalveRelEditData
import com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.data.ZalveRelImageResponse
import com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.service.RetryImageUploadService
import com.sollavan.connectedcars.HCILConnectedCars.utility.gligerlib.ui.ImagePickerActivity
import java.io.File
import java.lang.reflect.Type
import javax.inject.Inject

/**
 * Edit screen for one trip diary, acting as click listener for its buttons and as GalleryAdapter's
 * action listener for the photo grid. allImagesList, deletedImageIds, localFilePaths and
 * bitmapInfoArrayList are the mutable state that the callbacks change and Save consumes.
 */
class EditZalveRelActivity : BaseActivity(), View.OnClickListener,
    GalleryAdapter.GalleryActionListener {

    /**
     * Passed to startActivityForResult for the image picker and compared again in
     * onActivityResult, so both must keep using this same value.
     */
    var requestCode: Int = 1

    /**
     * Server image records; onItemDelete matches a deleted http(s) path against each record's
     * imageThumbnailUrl to find its imageId.
     */
    @JvmField var tripImages: ArrayList<ZalveRelImageResponse>? = ArrayList()

    @JvmField var imagePaths: ArrayList<String> = ArrayList()
    /**
     * One entry per newly picked image, pairing the decoded bitmap with its URI string;
     * onItemDelete drops entries whose path matches a removed image.
     */
    @JvmField var bitmapInfoArrayList: ArrayList<BitmapInfo> = ArrayList()
    @JvmField var listTripsMerged: ArrayList<TripHistory>? = ArrayList()
    /**
     * Backing list of the photo grid, holding http(s) URLs, local file paths and picked URI
     * strings together; adapter positions index directly into it.
     */
    @JvmField var allImagesList: ArrayList<String>? = ArrayList()
    /**
     * Image paths saved on the device for this diary, loaded in onCreate and appended to
     * allImagesList unless the list came from the trip history screen.
     */
    @JvmField var storedImagesList: ArrayList<String>? = ArrayList()
    val gsonvar: Gson = Gson()
    val listType: Type = object : TypeToken<ArrayList<String>>() {}.type
    /**
     * Server image ids removed in the grid; they are sent in a single delete request only when
     * Save is tapped, so Back or Cancel discards them.
     */
    var deletedImageIds: ArrayList<String> = ArrayList()

    /**
     * Local files removed in the grid; they are deleted from disk only on Save.
     */
    var localFilePaths: ArrayList<String> = ArrayList()

    var localImageName: String? = null
    @Inject
    lateinit var context: Context
    /**
     * Progress bar of the most recent retry; the receiver hides only this one, so an earlier
     * concurrent retry keeps its own bar.
     */
    var progressBar: ProgressBar? = null
    @Inject
    lateinit var sharedPreferences: SharedPreferences
    /**
     * Passed to RetryImageUploadService in every retry intent so the service can report the
     * outcome back to this activity.
     */
    lateinit var uploadResultReceiver: UploadResultReceiver
    @JvmField var primaryCustomerId: String? = null
    @JvmField var vinNumber: String? = null
    var tripName: String? = null

    lateinit var editTextTripName: EditText
    lateinit var textViewTripDate: TextView
    lateinit var textViewMergeMoreTrips: TextView
    lateinit var textViewTripsMerged: TextView
    lateinit var textViewAddPhotos: TextView
    lateinit var textViewCancel: TextView
    lateinit var textViewSave: TextView
    lateinit var textViewStartLocation: TextView
    lateinit var textViewEndLocation: TextView

    lateinit var recyclerViewEditZalveRelPhotos: RecyclerView
    lateinit var imageViewBackZalveRelEdit: ImageView
    var adapter: GalleryAdapter? = null

    @JvmField var zalveRelId: String? = null

    /**
     * True when opened from the trip history list; onCreate then takes the trips, images and dates
     * from extras instead of fetching trip detail.
     */
    @JvmField var fromTripHistoryList: Boolean = false

    lateinit var viewModel: ZalveRelViewModel
    /**
     * Retries the upload of the grid image at position. The file name is the text after the last
     * "/": "/a/b/pic.jpg" gives "pic.jpg", and a path with no "/" gives -1 + 1 = 0, so the whole
     * string is used.
     */
    override fun onItemProgress(position: Int, progressBar: ProgressBar) {
        this.progressBar = progressBar
        val image: String =
            allImagesList!![position].substring(allImagesList!![position].lastIndexOf("/") + 1)
        localImageName = image
        timber.log.Timber.i("Local Image Name ---> $localImageName")
        // The service receives the trip diary id under the "zalveRelId" key, despite this local's
        // name.
        val uploadingImageFilePath: String? = zalveRelId
        val tripPhotoFilePath: String = allImagesList!![position]
        val intent = Intent(this, RetryImageUploadService::class.java).apply {
            putExtra("vinNumber", vinNumber)
            putExtra("receiver", uploadResultReceiver)
            putExtra("zalveRelId", uploadingImageFilePath)
            putExtra("tripPhotoToBeReUploaded", tripPhotoFilePath)
            putExtra("primaryCustomerId", primaryCustomerId)
            putExtra("localImageName", localImageName)
        }
        RetryImageUploadService.enqueueRetryUpload(this, intent)
    }

    override fun onItemDelete(position: Int) {
        try {
            val images = allImagesList
            if (images != null && images.size > 0) {
                // App external files directory as a string; a path that starts with it is treated
                // as a stored local image instead of a newly picked one.
                val imageFilePath: String = this@EditZalveRelActivity.getExternalFilesDir(null).toString()

                // Remote images are recognised by their scheme; their ids are queued for server
                // deletion rather than deleted at once.
                if (images[position].startsWith("https:") || images[position]
                        .startsWith("http:")
                ) {
                    try {
                        val responses: ArrayList<ZalveRelImageResponse> = tripImages!!
                        var count = 0
                        while (count < responses.size) {
                            // Matching uses contains, so every record whose thumbnail URL occurs
                            // in the path adds its id, and duplicates are possible.
                            if (images[position].contains(responses[count].imageThumbnailUrl)) {
                                deletedImageIds.add(responses[count].imageId)
                            }
                            ++count
                        }
                    } catch (e: IndexOutOfBoundsException) {
                        e.printStackTrace()
                    }
                } else if (images[position].startsWith(imageFilePath)
                    && images[position].contains(SessionUtils.getZalveRelId(sharedPreferences))
                ) {
                    // A stored file is only queued here; the file stays on disk until Save.
                    localFilePaths.add(images[position])
                } else {
                    // Otherwise the image was picked in this session, and its cached bitmap entry
                    // is dropped by a case-insensitive path match.
                    var i = 0
                    while (i < bitmapInfoArrayList.size) {
                        if (images[position].equals(bitmapInfoArrayList[i].bitMapFilePath, true)) {
                            bitmapInfoArrayList.remove(bitmapInfoArrayList[i])
                        }
                        i++
                    }
                }
                // Removal happens after the bookkeeping above, which reads images[position]; a bad
                // position throws IndexOutOfBoundsException, and the outer catch shows a toast.
                images.removeAt(position)
                adapter!!.notifyItemRemoved(position)
                adapter!!.notifyDataSetChanged()
            }
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
            this@EditZalveRelActivity.showToast(this@EditZalveRelActivity.getString(R.string.unable_to_delete_photo_message))
        }
    }

    /**
     * Opens the picker only while fewer than 25 images are shown, and allows at most 10 per pick.
     */
    fun openImagePicker() {
        val images = allImagesList
        if (images != null && images.size < 25) {
            val intent = Intent()
            // Limit is min(10, 25 - size): with 18 images it is 7, and with 5 images 20 exceeds
            // 10, so it is 10.
            if (25 - images.size <= 10) {
                intent.putExtra("limit", 25 - images.size)
            } else {
                intent.putExtra("limit", 10)
            }
            intent.putExtra("camera_direct", false)
            intent.putExtra("disable_camera", false)
            intent.setClass(this, ImagePickerActivity::class.java)
            this.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Click handling depends on this call; onCreate makes it only on the trip-history path when
     * merged trips are present.
     */
    fun bindClickListeners() {
        textViewMergeMoreTrips.setOnClickListener(this)
        textViewAddPhotos.setOnClickListener(this)
        textViewCancel.setOnClickListener(this)
        textViewSave.setOnClickListener(this)
        imageViewBackZalveRelEdit.setOnClickListener(this)
    }

    /**
     * Builds a new GalleryAdapter over allImagesList with this activity as listener and attaches
     * it, replacing any previous adapter; allImagesList must be non-null here.
     */
    fun refreshAdapter() {
        timber.log.Timber.i("All Image List : %s ", allImagesList!!.size)
        adapter = GalleryAdapter(this, allImagesList, true, false).apply {
            this.listener =
                this@EditZalveRelActivity
        }
        recyclerViewEditZalveRelPhotos.adapter = adapter
    }

    /**
     * Start and end times of the diary, taken from the oldest and newest merged trips and sent
     * unchanged in the edit request.
     */
    @JvmField var tripStartDate: String? = null

    @JvmField var tripEndDate: String? = null

    /**
     * Fills the header views from tripName, listTripsMerged and the date fields, which must
     * already be set.
     */
    fun bindTripDetails() {
        editTextTripName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                tripName = s.toString()
            }
        })

        // The watcher is added first, so this setText also passes through onTextChanged and leaves
        // tripName unchanged.
        tripName?.let { editTextTripName.setText(it) }

        val tripsMerged = listTripsMerged
        if (tripsMerged != null && tripsMerged.size > 0) {
            // Index 0 is treated as the newest trip and the last index as the oldest, matching how
            // onCreate picks the end and start dates.
            textViewEndLocation.text = tripsMerged[0].tripEndLocation
            textViewStartLocation.text = tripsMerged[tripsMerged.size - 1].tripStartLocation
            // The merged count appears only for two or more trips; for three trips the text is "3"
            // followed by the string resource.
            if (tripsMerged.size > 1) {
                val text: String =
                    tripsMerged.size.toString() + this.resources.getString(R.string.trips_were_merged_text)
                textViewTripsMerged.text = text
            }
        }
        textViewTripDate.text =
            SessionUtils.formatDateRange(tripStartDate, tripEndDate)
    }

    /**
     * Shows a full-screen dialog from position, replacing any dialog already shown under the same
     * tag.
     */
    override fun onItemView(position: Int) {
        timber.log.Timber.i("Position :  %s", position)
        val images = allImagesList
        if (images != null && images.size > 0) {
            // The dialog receives a copy, so later grid edits do not change what it shows.
            val fullImageList = ArrayList(images)
            val dialog = ZalveRelFullImageDialog()
            val transaction = supportFragmentManager.beginTransaction()
            val fragment: Fragment? = supportFragmentManager.findFragmentByTag("fullImageDialog")
            if (fragment != null) {
                transaction.remove(fragment)
            }
            val bundle = Bundle()
            bundle.putStringArrayList("fullImageList", fullImageList)
            bundle.putInt("listPosition", position)
            dialog.arguments = bundle
            transaction.addToBackStack(null)
            dialog.show(transaction, "fullImageDialog")
        }
    }

    /**
     * Receives the picker result and appends each returned URI string to the grid and to
     * bitmapInfoArrayList.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        try {
            // Each picked URI is appended to the grid and decoded at full size into a bitmap, so
            // a large selection keeps every bitmap in memory until the activity ends.
            if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK
                && data != null
            ) {
                if (data.extras != null) {
                    val mImageUris: Array<String>? =
                        data.extras!!.getStringArray("images")
                    if (mImageUris != null) {
                        timber.log.Timber.i(
                            "Path List size : %s",
                            mImageUris.size
                        )
                        val count = mImageUris.size
                        for (index in 0 until count) {
                            val mImageUri = mImageUris[index]
                            // Each image is added and announced before decoding, so an exception
                            // later in the loop leaves earlier images in place; the catch below
                            // only logs it.
                            allImagesList!!.add(mImageUri)
                            adapter?.notifyItemInserted(allImagesList!!.size - 1)
                            timber.log.Timber.i("allImagesList size : %s", allImagesList!!.size)
                            // decodeStream returns null for data it cannot decode, and the
                            // BitmapInfo then holds a null bitmap.
                            val bitMap: Bitmap? = BitmapFactory.decodeStream(
                                contentResolver.openInputStream(
                                    Uri.parse(
                                        mImageUri
                                    )
                                )
                            )
                            val bitmapInfo: BitmapInfo = BitmapInfo().apply {
                                this.bitmap = bitMap
                                this.bitMapFilePath = mImageUri
                            }
                            bitmapInfoArrayList.add(bitmapInfo)
                            timber.log.Timber.i("bitmapInfoArrayList size : %s", bitmapInfoArrayList.size)
                        }
                    }
                }
                // super is called only for the picker's own successful result.
                super.onActivityResult(requestCode, resultCode, data)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Runs on every result, including cancel, so the grid is rebuilt each time.
        refreshAdapter()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.imageViewBackZalveRelEdit -> {
                finish()
            }

            // Hands all current state to the trip history screen and closes this one; the extra
            // keys match the ones onCreate reads when fromTripHistoryList is true.
            R.id.textViewEditMergeMoreTrips -> {
                val intent = Intent(this, ZalveRelTripHistoryListActivity::class.java).apply {
                    putExtra("vinNumberFromZalveRel", vinNumber)
                    putExtra("primaryCustomerId", primaryCustomerId)
                    putExtra("zalveRelId", zalveRelId)
                    putExtra("tripName", tripName)
                    putParcelableArrayListExtra("tripImagesList", tripImages)
                    putExtra("listTripsMerged", listTripsMerged)
                    putExtra("storedImagesList", allImagesList)
                    putExtra("isFromEditZalveRel", true)
                }
                startActivity(intent)
                this@EditZalveRelActivity.finish()
            }

            // Both branches open the picker or request storage permission in the same way; they
            // differ only in the toast shown at the 20-image mark.
            R.id.textViewEditZalveRelAddPhotos -> {
                val images = allImagesList
                if (images != null) {
                    timber.log.Timber.i("Image Count : %s ", images.size)
                    if (allImagesList!!.size < 20) {
                        showToast(this@EditZalveRelActivity.resources.getString(R.string.trip_diary_image_selection_validation_before_20))
                        if (Permissions.hasStoragePermission(applicationContext)) {
                            openImagePicker()
                        } else {
                            Permissions.requestStoragePermission(this)
                        }
                    } else {
                        showToast(this@EditZalveRelActivity.resources.getString(R.string.trip_diary_image_selection_validation_after_20))
                        if (Permissions.hasStoragePermission(applicationContext)) {
                            openImagePicker()
                        } else {
                            Permissions.requestStoragePermission(this)
                        }
                    }
                }

                // Checked again after the picker was started, so this toast appears whenever more
                // than 25 images are already listed.
                val currentImages = allImagesList
                if (currentImages != null && currentImages.size > 25) {
                    showToast(this@EditZalveRelActivity.resources.getString(R.string.trip_diary_image_selection_validation_after_20))
                }
            }

            R.id.textViewEditZalveRelCancel -> {
                finish()
            }

            // Save performs three steps in order: delete queued local files, request deletion of
            // queued server images, then send the edit. The last two requests are not chained to
            // each other.
            R.id.textViewEditZalveRelSave -> {
                var index: Int
                var size: Int
                // Files that no longer exist are skipped; a failed delete is only logged.
                if (localFilePaths.size > 0) {
                    index = 0
                    size = localFilePaths.size
                    while (index < size) {
                        timber.log.Timber.i("File path : %s", localFilePaths[index])
                        val file = File(localFilePaths[index])
                        if (file.exists()) {
                            if (file.delete()) {
                                timber.log.Timber.d(TAG, "File deleted :%s", file.path)
                            } else {
                                timber.log.Timber.d(TAG, "File not deleted :%s", file.path)
                            }
                        }
                        ++index
                    }
                }
                if (deletedImageIds.size > 0) {
                    // The id is read from shared preferences here, not from the zalveRelId extra.
                    val zalveRelId: String = SessionUtils.getZalveRelId(sharedPreferences)
                    val request = ZalveRelDeleteImageRequest()
                    request.setImageId(deletedImageIds)
                    viewModel.deleteZalveRelImages(primaryCustomerId!!, this, zalveRelId, request)
                        .observe(this@EditZalveRelActivity, DeleteImagesObserver(this))
                }

                val customerId = this@EditZalveRelActivity.primaryCustomerId
                val vinNumber = this@EditZalveRelActivity.vinNumber
                val zalveRelEditData: ZalveRelEditData = ZalveRelEditData()
                zalveRelEditData.operation = this@EditZalveRelActivity.resources.getString(R.string.trip_diary_edit_api_operation_name)
                zalveRelEditData.zalveRelId = SessionUtils.getZalveRelId(sharedPreferences)
                zalveRelEditData.tripName = editTextTripName.text.toString()
                zalveRelEditData.tripStartDate = tripStartDate
                zalveRelEditData.tripEndDate = tripEndDate
                // Trip ids are collected in listTripsMerged order; setTripId is called on each
                // pass with the same growing list, so the last call holds every id. With no merged
                // trips, it is never set.
                val tripId: ArrayList<String> = ArrayList()
                val tripsMerged = listTripsMerged
                if (tripsMerged != null && tripsMerged.size > 0) {
                    index = 0
                    size = tripsMerged.size
                    while (index < size) {
                        val value = tripsMerged[index].tripId
                        tripId.add(value)
                        zalveRelEditData.setTripId(tripId)
                        ++index
                    }
                }

                // Throws if the primaryCustomerId or vinNumber extra was missing.
                viewModel.editZalveRel(customerId!!, this, vinNumber!!, zalveRelEditData)
                    .observe(this@EditZalveRelActivity, SaveImagesObserver(this))
            }
        }
    }

    /**
     * Injection must come before any use of context or sharedPreferences, which the stored-image
     * load below depends on.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_trip_diary_edit)
        (applicationContext as HCILApplicatioin).appComponents.inject(this)
        viewModel = ViewModelProvider(this).get(ZalveRelViewModel::class.java)
        // Handler() is bound to the looper of the thread running onCreate, so upload results are
        // delivered there.
        uploadResultReceiver =
            UploadResultReceiver(Handler())
        vinNumber = intent.getStringExtra("vinNumber")
        primaryCustomerId = intent.getStringExtra("primaryCustomerId")
        zalveRelId = intent.getStringExtra("zalveRelId")

        // ACCESS_MEDIA_LOCATION exists only on API 29 and above, so the request is made only
        // there.
        if (ContextCompat.checkSelfPermission(
                this, "android.permission.ACCESS_MEDIA_LOCATION"
            ) != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
        ) {
            ActivityCompat.requestPermissions(
                this, arrayOf("android.permission.ACCESS_MEDIA_LOCATION"), 1
            )
        }

        // The stored image list needs the decrypted customer id; a null result from decrypt throws
        // here.
        val diaryId = zalveRelId
        if (diaryId != null) {
            storedImagesList = SessionUtils.getZalveRelImages(
                context,
                diaryId, SecureStorage.decrypt(
                    context,
                    SessionUtils.getCustomerId(sharedPreferences)
                )!!
            ) as ArrayList<String>
        } else {
            timber.log.Timber.i("Trip diary id not available so cannot load photos from local")
        }

        tripName = intent.getStringExtra("tripName")
        editTextTripName = this.findViewById(R.id.editTextInputZalveRelName)
        textViewTripDate = this.findViewById(R.id.textViewEditTripDateTime)
        textViewMergeMoreTrips = this.findViewById(R.id.textViewEditMergeMoreTrips)
        textViewTripsMerged = this.findViewById(R.id.zalveRelEditTripsMerged)
        textViewAddPhotos = this.findViewById(R.id.textViewEditZalveRelAddPhotos)
        textViewCancel = this.findViewById(R.id.textViewEditZalveRelCancel)
        textViewSave = this.findViewById(R.id.textViewEditZalveRelSave)
        textViewStartLocation = this.findViewById(R.id.textViewStartLocation)
        textViewEndLocation = this.findViewById(R.id.textViewEndLocation)
        recyclerViewEditZalveRelPhotos = this.findViewById(R.id.recyclerViewEditZalveRelPhotos)
        imageViewBackZalveRelEdit = this.findViewById(R.id.imageViewBackZalveRelEdit)
        recyclerViewEditZalveRelPhotos.layoutManager = GridLayoutManager(this, 3)
        recyclerViewEditZalveRelPhotos.addItemDecoration(GridSpacingDecoration(3, 0, true))

        // When this is false, trip detail is fetched from the server. That path needs the vin,
        // customer and diary id extras to be non-null, or the !! operators throw.
        fromTripHistoryList = intent.getBooleanExtra("fromTripHistoryList", false)
        if (!this@EditZalveRelActivity.fromTripHistoryList) {
            tripImages?.clear()
            viewModel.fetchTripDetail(primaryCustomerId!!, this, vinNumber!!, this.zalveRelId!!).observe(
                this@EditZalveRelActivity, TripDetailObserver(this@EditZalveRelActivity)
            )
        }

        // Read for both paths; it may be null when the extra is absent.
        listTripsMerged =
            intent.getParcelableArrayListExtra("listTripsMerged")

        if (fromTripHistoryList) {
            val tripsMerged = listTripsMerged
            if (tripsMerged != null && tripsMerged.size > 0) {
                // The oldest trip, last in the list, supplies the start time and the newest,
                // first, supplies the end time.
                tripStartDate = tripsMerged[tripsMerged.size - 1].tripStartTime
                tripEndDate = tripsMerged[0].tripEndTime
                bindTripDetails()
                bindClickListeners()
            } else {
                showToast(this@EditZalveRelActivity.resources.getString(R.string.no_data_found))
            }
        }

        if (fromTripHistoryList) {
            // Clears the current lists before they are replaced by the lists passed back from the
            // trip history screen.
            allImagesList?.clear()
            tripImages?.clear()
            tripImages = intent.getParcelableArrayListExtra("tripImagesList")
            allImagesList =
                intent.getStringArrayListExtra("storedImagesList")
            refreshAdapter()
        }

        // Stored local images are appended only when no list was restored above, since a restored
        // list already holds them. The adapter is rebuilt once per image.
        val localImages = storedImagesList
        // The adapter is rebuilt on every pass over the stored images.
        if (!fromTripHistoryList && localImages != null && localImages.size > 0) {
            var count = 0
            while (count < localImages.size) {
                allImagesList!!.add(localImages[count])
                this@EditZalveRelActivity.refreshAdapter()
                ++count
            }
        }
    }

    /**
     * Only request code 0 is handled here; the media-location request made in onCreate uses 1, so
     * its result goes to super.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == 0) {
            var i = 0
            val count = grantResults.size
            while (i < count) {
                // 0 is PackageManager.PERMISSION_GRANTED; only a granted WRITE_EXTERNAL_STORAGE
                // reopens the picker, and other permissions are ignored.
                if (grantResults[i] == 0) {
                    if (permissions[i] == "android.permission.WRITE_EXTERNAL_STORAGE") {
                        this@EditZalveRelActivity.openImagePicker()
                    }
                } else {
                    timber.log.Timber.i(this@EditZalveRelActivity.getString(R.string.storage_permission_not_granted_text))
                }
                ++i
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Receives the retry result from RetryImageUploadService on the handler passed in onCreate.
     */
    inner class UploadResultReceiver(handler: Handler?) :
        android.support.v4.os.ResultReceiver(handler) {
        override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
            // Code 2 means success and code 3 means failure; any other code is ignored.
            if (resultCode != 2) {
                if (resultCode == 3) {
                    Toast.makeText(
                        this@EditZalveRelActivity.applicationContext,
                        R.string.error_in_uploading_image_message,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                try {
                    Toast.makeText(
                        this@EditZalveRelActivity.applicationContext,
                        R.string.image_upload_success_message,
                        Toast.LENGTH_SHORT
                    ).show()
                    // Hides only the progress bar saved by the last onItemProgress call, and only
                    // while it is shown.
                    if (this@EditZalveRelActivity.progressBar != null && this@EditZalveRelActivity.progressBar!!.isShown) {
                        this@EditZalveRelActivity.progressBar!!.visibility = View.GONE
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    companion object {
        /**
         * Class simple name, passed to the Timber calls in the Save branch.
         */
        @JvmField val TAG: String = EditZalveRelActivity::class.java.simpleName
    }
}
