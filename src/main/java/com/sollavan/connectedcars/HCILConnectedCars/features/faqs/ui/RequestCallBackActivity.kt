/*
 * Runs the request-a-callback screen. onCreate reads the customer, device type, vehicle and an
 * optional preselected category and subcategory from the launching intent, routes every clickable
 * view to onClick, and starts fetching categories through FaqViewModel. The choices live in
 * selectedCategory and selectedSubCategory, and faqDataHashMap maps each category name to its
 * subcategories so populateSubCategorySpinner can refill the second spinner. An optional image
 * passes a storage-permission check, the picker launcher and a size check before its path is
 * stored in imagePath. On submit, the remarks, customer, vehicle and category values become
 * multipart parts and are sent with or without the image, depending on whether imagePath is empty.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.faqs.ui

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider

import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin
import com.sollavan.connectedcars.HCILConnectedCars.R
import app.network.di.SingletonCustomerLoginData
import com.sollavan.connectedcars.HCILConnectedCars.features.faqs.data.FaqSubCategory
import app.faqs.request.FaqViewModel
import app.car.model.VehicleInfo
import app.faq.listeners.FaqCategoriesObserver
import app.faq.listeners.HelpTouchListener
import app.faq.listeners.RemarksTextWatcher
import app.faq.listeners.SpinnerFocusClearListener
import app.util.AnalyticsTracker
import app.util.FileUtils
import app.util.Permissions

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import timber.log.Timber

import unnamed.SpinnerSelectionListener
import unnamed.TicketIdObserver

class RequestCallBackActivity : BaseActivity(), View.OnClickListener {
    private var requestCode = 1909
    var categoryNames = ArrayList<String>()
    /**
     * Rebuilt from scratch on every populateSubCategorySpinner call and handed to the subcategory
     * spinner as its data.
     */
    private var subCategoryNames = ArrayList<String>()
    /**
     * Keyed by category name; populateSubCategorySpinner looks up selectedCategory here, so a
     * category missing from the map cannot fill the subcategory list.
     */
    var faqDataHashMap = HashMap<String, ArrayList<FaqSubCategory>>()
    private lateinit var buttonRequestCallBackSubmission: Button
    private lateinit var imageViewBackRequestCallBack: ImageView
    lateinit var primaryCustomerId: String
    private lateinit var deviceType: String
    private lateinit var faqViewModel: FaqViewModel
    lateinit var textViewCategory: TextView
    lateinit var textViewSubCategory: TextView
    private lateinit var textViewAttachImageTitle: TextView
    /**
     * Becomes true on the first touch, key or trackball event that reaches the activity and is
     * never reset.
     */
    private var userInteracted = false
    /**
     * An empty string means no attachment. The submit handler picks the upload branch by testing
     * this value, so it must be cleared whenever the attachment is removed.
     */
    private var imagePath = ""
    /**
     * Both start from intent extras that default to empty strings, and empty means nothing chosen.
     * Submission requires both to be non-empty.
     */
    lateinit var selectedCategory: String
    lateinit var selectedSubCategory: String
    lateinit var vehicleDetails: VehicleInfo
    var fromHelpSection: Boolean = false
    var vehiclePosition: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_faq_request_callback)
        (applicationContext as HCILApplicatioin).appComponents.inject(this)
        faqViewModel = ViewModelProvider(this).get(FaqViewModel::class.java)
        // The `!!` makes primaryCustomerId, deviceType and vehicleDetails required extras: a
        // missing one throws NullPointerException during onCreate.
        primaryCustomerId = intent?.getStringExtra("primaryCustomerId")!!
        deviceType = intent?.getStringExtra("deviceType")!!
        // Category and subcategory extras are optional and fall back to "" when absent.
        selectedCategory = intent.getStringExtra("categoryName") ?: ""
        selectedSubCategory = intent.getStringExtra("subCategoryName") ?: ""
        vehicleDetails = intent?.getParcelableExtra<VehicleInfo>("vehicleDetails")!!
        fromHelpSection = intent.getBooleanExtra("fromHelpSection", false)
        if(intent.hasExtra("vehiclePosition")){
            vehiclePosition = intent.getIntExtra("vehiclePosition", 0)
        }

        val categoryTextView: TextView = findViewById(
            R.id.textViewCategory
        )
        val subCategoryTextView: TextView = findViewById(
            R.id.textViewSubCategory
        )
        val attachImageTextView: TextView = findViewById(
            R.id.textViewAttachImageTitle
        )

        buttonRequestCallBackSubmission = findViewById(
            R.id.buttonRequestCallBackSubmission
        )
        imageViewBackRequestCallBack = findViewById(
            R.id.imageViewBackRequestCallBack
        )

        // These lateinit fields are only assigned here, so the companion helpers that read them
        // must not run before onCreate has reached this point.
        textViewCategory = categoryTextView
        textViewSubCategory = subCategoryTextView
        textViewAttachImageTitle = attachImageTextView

        // Each of these views is sent to onClick, which chooses its action by view id.
        categoryTextView.setOnClickListener(this)
        subCategoryTextView.setOnClickListener(this)
        imageViewBackRequestCallBack.setOnClickListener(this)
        attachImageTextView.setOnClickListener(this)
        findViewById<ImageView>(R.id.imageViewRemoveSelectedImage).setOnClickListener(this)
        buttonRequestCallBackSubmission.setOnClickListener(this)

        // The integer passed to SpinnerSelectionListener tells the two spinners apart: 0 for the
        // category spinner and 1 for the subcategory spinner. The safe call skips wiring if the
        // layout lacks the view.
        findViewById<FAQSearchableSpinner>(R.id.spinnerCategory)?.setSelectionListener(SpinnerSelectionListener(0, this))
        findViewById<FAQSearchableSpinner>(R.id.spinnerSubCategory)?.setSelectionListener(
            SpinnerSelectionListener(1, this)
        )
        // The remarks field gets both a focus listener and a text watcher, each built with this
        // activity.
        findViewById<EditText>(R.id.editTextRemarks).onFocusChangeListener =
            SpinnerFocusClearListener(this)

        findViewById<EditText>(R.id.editTextRemarks).addTextChangedListener(
            RemarksTextWatcher(this)
        )

        // The map is emptied before the fetch so that only the results of this fetch, for this
        // customer and device type, are present. The returned value is observed with this activity
        // as the lifecycle owner.
        faqDataHashMap.clear()
        faqViewModel.fetchCategories(primaryCustomerId, this, deviceType).observe(this,
            FaqCategoriesObserver(this)
        )
    }

    /**
     * Declared as a property initializer, so registration happens while the activity is being
     * constructed. The Activity Result API requires this to happen before the activity is started.
     */
    private val imagePickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            // The "no image" info layout is hidden as soon as a result comes back. Each exit path
            // below either replaces it with the selection layout or shows it again.
            findViewById<RelativeLayout>(R.id.layoutImageInfo).visibility = View.GONE
            // A null Uri makes the `!!` below throw. The catch block then prints the stack trace,
            // and the info layout stays hidden.
            val imageUri: Uri? = result.data?.data
            println("Scheme type " + imageUri?.scheme)
            var imageSize = 0;
            try {
                // The size is read through the content resolver, as ACTION_PICK returns a content
                // Uri. It is narrowed to Int; a file over about 2 GB would wrap to a wrong value.
                imageSize = contentResolver.openFileDescriptor(imageUri!!, "r")?.use { it.statSize.toInt() } ?: 0
                Timber.i("File size in bytes -> %s", imageSize)

                // imagePath is set only once the size check passes, so an oversized image is
                // never uploaded on submit.
                val imagePathName = FileUtils.getRealPathFromUri(this, imageUri) ?: ""

                // The limit is 2,000,000 bytes, counted in decimal. For example, a 1,500,000-byte
                // file is accepted and its path shown. A 2,500,000-byte file triggers the toast
                // and restores the info layout, and imagePath keeps whatever value it held before,
                // including an earlier accepted image.
                if (imageSize <= 2000000) {
                    imagePath = imagePathName
                    findViewById<RelativeLayout>(R.id.layoutShowImageSelection).visibility =
                        View.VISIBLE
                    // The chosen file path is shown to the user wrapped in angle brackets.
                    findViewById<TextView>(R.id.textViewAttachedImageName).text =
                        "< $imagePathName >"
                } else {
                    showToast(getString(R.string.faq_image_size_validation_message))
                    findViewById<RelativeLayout>(R.id.layoutImageInfo).visibility = View.VISIBLE
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Logs 0 when the size could not be read.
            Timber.i("File size in bytes -> $imageSize")
        } else {
            findViewById<RelativeLayout>(R.id.layoutImageInfo).visibility = View.VISIBLE
        }
    }

    override fun onRequestPermissionsResult(
        permsRequestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only request code 0 is handled here; every other code is passed to the base
        // implementation.
        when (permsRequestCode) {
            0 -> {
                // The picker is launched once for each granted entry in the result, with the same
                // intent that onClick uses.
                grantResults.forEachIndexed { index, grantResult ->
                    val permission = permissions[index]
                    if (grantResult == PackageManager.PERMISSION_GRANTED) {
                        val imageUploadIntent =
                            Intent(Intent.ACTION_PICK)
                        imageUploadIntent.type = "image/*"
                        imagePickerLauncher.launch(imageUploadIntent, null)
                    } else {
                        // After a denial, a false result from shouldShowRequestPermissionRationale
                        // means Android will not prompt again, so the toast sends the user to
                        // settings. Otherwise the denial passes without a message.
                        if (!shouldShowRequestPermissionRationale(permission)) {
                            showToast(getString(R.string.allow_storage_permission_from_settings_message))
                        }
                    }
                }
            }
            else -> {
                super.onRequestPermissionsResult(permsRequestCode, permissions, grantResults)
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Opening the category spinner hides the subcategory spinner, so only one dropdown is
            // visible at a time. The subcategory branch below mirrors this.
            R.id.textViewCategory -> {
                findViewById<FAQSearchableSpinner>(R.id.spinnerCategory).visibility = View.VISIBLE
                findViewById<FAQSearchableSpinner>(R.id.spinnerCategory).clearListSelection()
                findViewById<FAQSearchableSpinner>(R.id.spinnerCategory).isFocusable = true
                findViewById<FAQSearchableSpinner>(R.id.spinnerCategory).showDropDown()
                findViewById<FAQSearchableSpinner>(R.id.spinnerSubCategory).visibility = View.GONE
                findViewById<FAQSearchableSpinner>(R.id.spinnerCategory)
                    .setDefaultText(getString(R.string.select_category_spinner_text))

            }

            R.id.textViewSubCategory -> {
                findViewById<FAQSearchableSpinner>(R.id.spinnerSubCategory).visibility = View.VISIBLE
                findViewById<FAQSearchableSpinner>(R.id.spinnerCategory).visibility = View.GONE
                findViewById<FAQSearchableSpinner>(R.id.spinnerSubCategory).clearListSelection()
                findViewById<FAQSearchableSpinner>(R.id.spinnerSubCategory).isFocusable = true
                findViewById<FAQSearchableSpinner>(R.id.spinnerSubCategory).showDropDown()
                findViewById<FAQSearchableSpinner>(R.id.spinnerSubCategory)
                    .setDefaultText(getString(R.string.select_sub_category_spinner_text))
            }

            R.id.imageViewBackRequestCallBack -> {
                finish()
            }

            // With permission already held, the picker opens at once. Otherwise the request's
            // answer arrives in onRequestPermissionsResult, which opens the same picker on grant.
            R.id.textViewAttachImageTitle -> {
                if (Permissions.hasStoragePermission(applicationContext)) {
                    val imageUploadIntent =
                        Intent(Intent.ACTION_PICK)
                    imageUploadIntent.type = "image/*"
                    imagePickerLauncher.launch(imageUploadIntent, null)
                } else {
                    Permissions.requestStoragePermission(this)
                }
            }

            R.id.imageViewRemoveSelectedImage -> {
                findViewById<RelativeLayout>(R.id.layoutShowImageSelection).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.layoutImageInfo).visibility = View.VISIBLE
                // Clearing imagePath sends the next submission down the no-image branch.
                imagePath = ""
            }

            // Checks run in this order: remarks, then category, then subcategory. Empty remarks
            // only reveal the validation text. Remarks with no category give "Please select a
            // Category", and remarks plus a category with no subcategory give "Please select a
            // Sub-Category".
            R.id.buttonRequestCallBackSubmission -> {
                val editText = findViewById<EditText>(R.id.editTextRemarks)
                Timber.i("Remarks Length : %s", editText.text.length)
                if (editText.text.isNotEmpty()) {
                    if (selectedCategory.isNotEmpty() && selectedSubCategory.isNotEmpty()) {
                        // When the login singleton or its customerDetails is null, no request is
                        // sent, yet the analytics event after this block is still logged.
                        SingletonCustomerLoginData.getInstance().singletonCustomerLoginData?.customerDetails?.let { customerDetails ->

                            val filePart = File(imagePath)

                            // The media type is fixed as image/jpeg whatever format the picked
                            // file has.
                            val requestFile = filePart.asRequestBody(
                                "image/jpeg".toMediaTypeOrNull()
                            )

                            val appVersion = packageManager.getPackageInfo(packageName, 1).versionName
                            val appOsVersion = Build.VERSION.RELEASE

                            val imageToSend: MultipartBody.Part =
                                MultipartBody.Part.createFormData(
                                    "image",
                                    filePart.name,
                                    requestFile
                                )

                            val firstName =
                                MultipartBody.Part.createFormData(
                                    "firstName",
                                    customerDetails.firstName
                                )
                            val lastName = MultipartBody.Part.createFormData(
                                "lastName",
                                customerDetails.lastName
                            )
                            // A null email still produces an emailId part, holding an empty value,
                            // so the form always carries that field.
                            val emailId = customerDetails.email?.let { it1 ->
                                MultipartBody.Part.createFormData(
                                    "emailId",
                                    it1
                                )
                            } ?: MultipartBody.Part.createFormData("emailId", "")
                            val phoneNumber = MultipartBody.Part.createFormData(
                                "primaryMobileNo",
                                customerDetails.primaryMobileNo
                            )
                            val remarksText = MultipartBody.Part.createFormData(
                                "remarks",
                                editText.text.toString()
                            )
                            // The part named vehRegNumber carries the registration number, while
                            // the vehicle's vinNumber is passed to submitCallBackRequest as a
                            // separate argument.
                            val vinNumber =
                                MultipartBody.Part.createFormData(
                                    "vehRegNumber",
                                    vehicleDetails.vehRegNumber
                                )
                            // This local shadows the deviceType field inside the let block: the
                            // part carries the vehicle's own device type, and the field is left
                            // for the analytics call below.
                            val deviceType =
                                MultipartBody.Part.createFormData(
                                    "deviceType",
                                    vehicleDetails.deviceType
                                )
                            val vehicleModel =
                                MultipartBody.Part.createFormData("model", vehicleDetails.model)
                            val vehicleVariant =
                                MultipartBody.Part.createFormData(
                                    "variant",
                                    vehicleDetails.variant
                                )
                            val categoryName =
                                MultipartBody.Part.createFormData("categoryName", selectedCategory)
                            val subCategoryName =
                                MultipartBody.Part.createFormData(
                                    "subCategoryName",
                                    selectedSubCategory
                                )
                            // appCreatedOn carries the Android release string, not a timestamp.
                            val appCreatedOn = appOsVersion.toString()
                            // A null deviceId is sent as an empty string.
                            val deviceId = vehicleDetails.deviceId ?: ""

                            // The two calls differ in three ways: the image part or null,
                            // appVersion converted with toString or passed as is, and the integer
                            // given to TicketIdObserver, 0 with an image and 1 without.
                            if (imagePath.isNotEmpty()) {
                                faqViewModel.submitCallBackRequest(
                                    this,
                                    primaryCustomerId,
                                    vehicleDetails.vinNumber,
                                    appVersion.toString(),
                                    deviceId,
                                    appCreatedOn,
                                    imageToSend,
                                    firstName,
                                    lastName,
                                    emailId,
                                    phoneNumber,
                                    remarksText,
                                    vinNumber,
                                    deviceType,
                                    vehicleModel,
                                    vehicleVariant,
                                    categoryName,
                                    subCategoryName
                                ).observe(this, TicketIdObserver(0, this))
                            } else {
                                val imageToSend = null
                                faqViewModel.submitCallBackRequest(
                                    this,
                                    primaryCustomerId,
                                    vehicleDetails.vinNumber,
                                    appVersion,
                                    deviceId,
                                    appCreatedOn,
                                    imageToSend,
                                    firstName,
                                    lastName,
                                    emailId,
                                    phoneNumber,
                                    remarksText,
                                    vinNumber,
                                    deviceType,
                                    vehicleModel,
                                    vehicleVariant,
                                    categoryName,
                                    subCategoryName
                                ).observe(this, TicketIdObserver(1, this))
                            }
                        }

                        //Tag Request call back button click event
                        if (deviceType.isEmpty()) {
                            // The field is overwritten with the singleton's value when empty, so
                            // later submissions reuse it. This runs after the request is started,
                            // and also when customerDetails was null.
                            deviceType =
                                SingletonCustomerLoginData.getInstance().deviceTypeForFirebase
                        }

                        // The same screen name is also logged from onResume, there with
                        // vehicleDetails.deviceType instead of this field.
                        AnalyticsTracker.logScreenView(
                            this,
                            "Request Call Back",
                            deviceType,
                            RequestCallBackActivity::class.java.simpleName
                        )

                    } else if (selectedCategory.isEmpty()) {
                        showToast("Please select a Category")
                    } else if (selectedSubCategory.isEmpty()) {
                        showToast("Please select a Sub-Category")
                    }
                } else {
                    // The validation text is only ever made visible here. Nothing in this class
                    // hides it again once remarks are entered.
                    findViewById<TextView>(R.id.textViewRemarksValidationText).visibility =
                        View.VISIBLE
                }

            }
        }

    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        userInteracted = true
    }

    /**
     * Builds subcategory names from faqDataHashMap[selectedCategory], sets them as the spinner's
     * data, then sets the subcategory label to the matching preselected name or to the prompt.
     * Example: category "A" maps to [x, y] and selectedSubCategory is "y", so the spinner gets [x,
     * y] and the label reads "y".
     */
    fun populateSubCategorySpinner() {
        try {
            subCategoryNames.clear()
            val subCategory = ArrayList<FaqSubCategory>()
            Timber.i("Category Selected Item Value : %s", selectedCategory)
            if (selectedCategory.isNotEmpty()) {
                // A category missing from the map makes the `!!` throw, as does an empty list at
                // the [0] lookup below. The catch block then leaves subCategoryNames empty and the
                // spinner's data unchanged.
                for (categoryNumber in 0 until faqDataHashMap[selectedCategory]!!.size) {
                    subCategory.add(faqDataHashMap[selectedCategory]!![categoryNumber])
                    Timber.i("Sub Category %s", faqDataHashMap[selectedCategory]!![categoryNumber].subCategoryName)
                }
                Timber.i("Category Map : %s", faqDataHashMap[selectedCategory]!![0].subCategoryName)
            }
            Timber.i("Sub Category Values %s", subCategory.size)

            subCategory.forEach {
                subCategoryNames.add(it.subCategoryName)
            }

            findViewById<FAQSearchableSpinner>(R.id.spinnerSubCategory).setData(subCategoryNames)

            // If the preselected name matches no entry, the label keeps its current text.
            if (selectedSubCategory.isNotEmpty()) {
                Timber.i("Sub category is not empty%s", selectedSubCategory)
                subCategory.forEach {
                    if (it.subCategoryName == selectedSubCategory) {
                        textViewSubCategory.text = it.subCategoryName
                    }
                }
            } else {
                textViewSubCategory.text = getString(
                    R.string.select_sub_category_spinner_text
                )
            }
        } catch (ae: Exception) {
            ae.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()

        // Requires vehicleDetails, which onCreate has already assigned, since onResume always
        // follows onCreate.
        AnalyticsTracker.logScreenView(this, "Request Call Back", vehicleDetails.deviceType, RequestCallBackActivity::class.java.simpleName)

    }

    companion object {
        /**
         * Reads a lateinit field, so it throws if called before onCreate has assigned it.
         * vehicleInfo below has the same precondition.
         */
        fun subCategoryView(context: RequestCallBackActivity): TextView {
            return context.textViewSubCategory
        }

        fun vehicleInfo(context: RequestCallBackActivity): VehicleInfo {
            return context.vehicleDetails
        }

        /**
         * Shows the success screen as a full-screen, cancelable dialog. Touches on its root layout
         * go to HelpTouchListener, which receives both the activity and the dialog instance.
         */
        fun showSuccessDialog(context: RequestCallBackActivity) {
            val callBackSuccessDialogView: View =
                LayoutInflater.from(context).inflate(R.layout.layout_faq_rcb_success_dialog, null)

            val callbackSuccessDialog =
                AlertDialog.Builder(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
            callbackSuccessDialog.setView(callBackSuccessDialogView)

            // show() returns the created AlertDialog, which the next lines need for setCancelable
            // and the touch listener.
            val callBackSuccessDialog = callbackSuccessDialog.show()

            callBackSuccessDialog.setCancelable(true)

            callBackSuccessDialogView.findViewById<RelativeLayout>(R.id.callBackSuccessLayout)
                .setOnTouchListener(
                    HelpTouchListener(
                        context,
                        callBackSuccessDialog
                    )
                )

        }
    }
}
