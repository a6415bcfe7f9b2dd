/*
 * Reads the customer id, the category and sub-category names and an optional vehicle from the
 * starting intent, and shows the sub-category title. It asks FaqViewModel for the sub-category's
 * questions, which FaqQuestionsObserver receives. The request-call-back text is hidden when there
 * is no vehicle. With a vehicle, a tap forwards the ids, the names, the vehicle and its device
 * type to RequestCallBackActivity.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.faqs.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.car.model.VehicleInfo
import app.faq.adapter.FaqQuestionAdapter
import app.faq.listeners.FaqQuestionsObserver
import app.faqs.request.FaqViewModel
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.R

/**
 * The questions and answers of one FAQ sub-category, opened from FaqActivity. With a vehicle the
 * customer can ask for a call back about this sub-category.
 */
class FaqSubCategoryActivity : BaseActivity() {
    val subCategoryMap = HashMap<String, ArrayList<String?>>()
    var faqApiService: FaqQuestionAdapter? = null
    /**
     * This field is lateinit, so reading it before onCreate's findViewById assignment throws
     * UninitializedPropertyAccessException. It is set before the observer is registered.
     */
    lateinit var expandableListViewFaqSubCategory: ExpandableListView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_faq_sub_category)
        // Missing extras become empty strings, so later code and the started screen never receive
        // null for these three values.
        val primaryCustomerId = intent.getStringExtra("primaryCustomerId") ?: ""
        val categoryName = intent.getStringExtra("categoryName") ?: ""
        val subCategoryName = intent.getStringExtra("subCategoryName") ?: ""
        val vehicleDetails = intent.getParcelableExtra<VehicleInfo>("vehicleDetails")

        expandableListViewFaqSubCategory = findViewById(R.id.expandableListViewFaqQuestions)
        findViewById<TextView>(R.id.textViewSubCategoryTitle).text = subCategoryName
        findViewById<ImageView>(R.id.imageViewBackFaqSubCategory).setOnClickListener { finish() }
        val requestCallBack = findViewById<TextView>(R.id.textViewRequestCallBack)
        if (vehicleDetails == null) {
            requestCallBack.visibility = View.GONE
        } else {
            requestCallBack.setOnClickListener {
                // This local intent shadows the activity's intent inside the listener. The fetch
                // below still reads subCategoryId from the activity's own intent.
                val intent = Intent(this, RequestCallBackActivity::class.java)
                intent.putExtra("primaryCustomerId", primaryCustomerId)
                intent.putExtra("deviceType", vehicleDetails.deviceType)
                intent.putExtra("vehicleDetails", vehicleDetails)
                intent.putExtra("categoryName", categoryName)
                intent.putExtra("subCategoryName", subCategoryName)
                startActivity(intent)
            }
        }

        // The ViewModel is scoped to this activity, so a configuration change keeps the same
        // FaqViewModel instance. A missing subCategoryId is sent as an empty string.
        ViewModelProvider(this).get(FaqViewModel::class.java)
            .fetchQuestions(primaryCustomerId, this, intent.getStringExtra("subCategoryId") ?: "")
            .observe(this, FaqQuestionsObserver(this))
    }
}
