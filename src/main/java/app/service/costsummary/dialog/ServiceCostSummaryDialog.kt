/*
 * Shows, in a full-screen dialog, a service cost breakdown passed in through the arguments bundle.
 * onCreateView copies the bundle values into fields, finds each view, and fills the parts list
 * through PartsAdapter. It then writes the formatted costs and the discount, scales two progress
 * bars against the total, and attaches a ServiceDetailClickListener to five clickable views.
 * loadTermsText fills or clears the terms text from an asset and uses termsText, so it can only
 * run after onCreateView has assigned that view.
 */
package app.service.costsummary.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.service.costsummary.adapter.PartsAdapter
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.service.service_calculator.pojo.ServiceCalculatorParts
import java.io.IOException
import java.io.InputStream
import java.nio.charset.Charset
import java.text.DecimalFormat
import java.util.ArrayList
import unnamed.ServiceDetailClickListener

class ServiceCostSummaryDialog : DialogFragment() {
    lateinit var detailsArrow: ImageView
    lateinit var costScrollView: ScrollView
    var primaryCustomerId: String = ""
    var vinNumber: String = ""
    var bookingFlag: String = ""
    var promoCode: String = ""
    var vasList: ArrayList<String>? = null
    var vasCodeList: ArrayList<String>? = null
    /**
     * The cost fields stay 0.0 unless the matching argument is set. onCreateView reads them for
     * both the cost texts and the progress bars.
     */
    var partsCost: Double = 0.0
    var labourCost: Double = 0.0
    var vasCost: Double = 0.0
    var totalCost: Double = 0.0
    var finalCost: Double = 0.0
    var discount: Double = 0.0
    /**
     * Assigned only from the "parts" argument. onCreateView passes it to PartsAdapter, so a bundle
     * without that key throws when the uninitialized property is read.
     */
    lateinit var parts: ArrayList<ServiceCalculatorParts>
    lateinit var partsRecyclerView: RecyclerView
    lateinit var partsCostText: TextView
    lateinit var finalCostText: TextView
    lateinit var vasCostText: TextView
    lateinit var totalCostText: TextView
    lateinit var labourCostText: TextView
    lateinit var discountText: TextView
    lateinit var backButton: ImageView
    lateinit var serviceDetailsLayout: RelativeLayout
    var adapter: PartsAdapter? = null
    var pendingFlag: Boolean = false
    lateinit var partsProgressBar: ProgressBar
    lateinit var labourProgressBar: ProgressBar
    lateinit var partsCostValue: TextView
    lateinit var labourCostValue: TextView
    lateinit var totalCostTitleValue: TextView
    lateinit var discountCostValue: TextView
    lateinit var termsText: TextView
    lateinit var closeButton: ImageView
    lateinit var bookServiceButton: ImageView
    var termsArrow: ImageView? = null
    lateinit var termsLayout: RelativeLayout

    /**
     * Reads the whole terms.txt asset into one buffer sized by available() and decodes it as
     * UTF-8. When isVisible is false, the text is cleared instead.
     */
    fun loadTermsText(isVisible: Boolean) {
        var text = ""
        if (isVisible) {
            val target = termsText
            try {
                var `is`: InputStream = resources.assets.open("terms.txt")
                var size = `is`.available()
                var buffer = ByteArray(size)
                var charset: Charset = Charsets.UTF_8
                `is`.read(buffer)
                `is`.close()
                text = String(buffer, charset)
            } catch (e: IOException) {
                // the terms stay empty when the asset cannot be read
            }
            // After an IOException, text is still empty at this point, so the view is set to show
            // nothing.
            target.text = text
        } else {
            termsText.text = ""
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it is called in onCreate
        // and not in onCreateView.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View = inflater.inflate(R.layout.layout_calculate_cost_new, container, false)
        // Each string and list value is copied only when it is present, so a missing key keeps the
        // field's default. If arguments is null, every copy is skipped.
        arguments?.getString("primaryCustomerId")?.let {
            primaryCustomerId = it
        }
        arguments?.getString("vinNumber")?.let {
            vinNumber = it
        }
        arguments?.getString("bookingFlag")?.let {
            bookingFlag = it
        }
        // getDouble already returns 0.0 for a missing key, so this let only guards against a null
        // arguments bundle.
        arguments?.getDouble("partsCost", 0.0)?.let {
            partsCost = it
        }
        arguments?.getDouble("labourCost", 0.0)?.let {
            labourCost = it
        }
        arguments?.getDouble("vasCost", 0.0)?.let {
            vasCost = it
        }
        arguments?.getDouble("totalCost", 0.0)?.let {
            totalCost = it
        }
        arguments?.getDouble("finalCost", 0.0)?.let {
            finalCost = it
        }
        // The cast is unchecked: whatever Serializable is stored under "parts" is taken as the
        // parts list.
        arguments?.getSerializable("parts")?.let {
            parts = it as ArrayList<ServiceCalculatorParts>
        }
        arguments?.getDouble("discount", 0.0)?.let {
            discount = it
        }
        arguments?.getString("promoCode")?.let {
            promoCode = it
        }
        arguments?.getStringArrayList("vasSelectedList")?.let {
            vasList = it
        }
        arguments?.getStringArrayList("vasSelectedCodeList")?.let {
            vasCodeList = it
        }
        partsRecyclerView = view.findViewById(R.id.recyclerViewServiceCostDetailsSummary)
        partsCostText = view.findViewById(R.id.textViewTotalPartsCost)
        finalCostText = view.findViewById(R.id.textViewFinalCostValue)
        labourCostText = view.findViewById(R.id.textViewTotalLabourCost)
        vasCostText = view.findViewById(R.id.textViewOtherServicesCost)
        totalCostText = view.findViewById(R.id.textViewTotalCostValue)
        discountCostValue = view.findViewById(R.id.textViewDiscountCost)
        closeButton = view.findViewById(R.id.imageViewCancelSummaryDialog)
        termsText = view.findViewById(R.id.textViewTermsAndCondition)
        termsLayout = view.findViewById(R.id.layoutTermsAndCondition)
        bookServiceButton = view.findViewById(R.id.imageViewBookServiceNow)
        termsArrow = view.findViewById(R.id.imageViewTermsAndConditionArrow)
        labourProgressBar = view.findViewById(R.id.progressBarLabourSection)
        partsProgressBar = view.findViewById(R.id.progressBarPartsSection)
        labourCostValue = view.findViewById(R.id.textViewLabourCostValue)
        partsCostValue = view.findViewById(R.id.textViewPartsCostValue)
        totalCostTitleValue = view.findViewById(R.id.textViewTotalCostTitleValue)
        discountText = view.findViewById(R.id.textViewDiscount)
        backButton = view.findViewById(R.id.imageBackServiceCostCalculator)
        serviceDetailsLayout = view.findViewById(R.id.relativeLayoutServiceCostDetails)
        costScrollView = view.findViewById(R.id.scrollViewSummaryCost)
        detailsArrow = view.findViewById(R.id.imageViewDetailsArrow)
        partsRecyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        // The adapter holds this same list object, so later changes to parts appear in the rows
        // only after the adapter is notified.
        adapter = PartsAdapter(parts)
        partsRecyclerView.adapter = adapter
        // Each amount is rounded to a whole number with no decimals; for example, 2345.5 becomes
        // Rs.2,346.
        labourCostText.text = "Rs." + DecimalFormat("##,##,##0").format(labourCost)
        partsCostText.text = "Rs." + DecimalFormat("##,##,##0").format(partsCost)
        vasCostText.text = "Rs." + DecimalFormat("##,##,##0").format(vasCost)
        totalCostText.text = "Rs." + DecimalFormat("##,##,##0").format(totalCost)
        finalCostText.text = "Rs." + DecimalFormat("##,##,##0").format(finalCost)
        discountText.text = "Discount against " + promoCode
        // Unlike the other amounts, the discount is shown as the raw Double string, so a discount
        // of 250 appears as 250.0.
        discountCostValue.text = discount.toString()
        labourCostValue.text = "Rs." + DecimalFormat("##,##,##0").format(labourCost)
        partsCostValue.text = "Rs." + DecimalFormat("##,##,##0").format(partsCost)
        // Both bars use totalCost as their max, so each fill is that cost's share of the total.
        // With a total of 5000 and labour of 1200, the labour bar shows 24 percent. toInt
        // truncates, so 4999.9 becomes 4999.
        labourProgressBar.max = totalCost.toInt()
        partsProgressBar.max = totalCost.toInt()
        // The false argument sets the progress without animation.
        labourProgressBar.setProgress(labourCost.toInt() , false)
        partsProgressBar.setProgress(partsCost.toInt() , false)
        totalCostTitleValue.text = "Rs." + DecimalFormat("##,##,##0").format(totalCost)

        // Each listener gets this dialog and a distinct code from 0 to 4, one per clickable view,
        // so the code is what tells the click sources apart.
        closeButton.setOnClickListener(ServiceDetailClickListener(0,this))
        termsLayout.setOnClickListener(ServiceDetailClickListener(1,this))
        bookServiceButton.setOnClickListener(ServiceDetailClickListener(2,this))
        backButton.setOnClickListener(ServiceDetailClickListener(3,this))
        serviceDetailsLayout.setOnClickListener(ServiceDetailClickListener(4,this))
        return view


    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
