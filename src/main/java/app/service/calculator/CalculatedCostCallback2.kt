/*
 * Fills a service cost breakdown screen from a calculated-cost API result. When the status flag is
 * true and the code is 200, it casts the payload to CalculatedCostPojo and sizes and fills the
 * parts and labour progress bars. It then shows or hides one row per cost item, depending on
 * whether that item's price is present, and writes the grand total. Finally it publishes the
 * response through the view model's calculatedCostResponse LiveData. A 402 code goes to the
 * session reset, and a false or missing flag shows a generic error toast.
 */
package app.service.calculator

import android.annotation.SuppressLint
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import app.api.callback.ApiCallback2
import app.util.SessionUtils
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.service.service_calculator.pojo.CalculatedCostPojo
import com.sollavan.connectedcars.HCILConnectedCars.features.service.service_calculator.pojo.ServiceCalculatorCostEnum
import com.sollavan.connectedcars.HCILConnectedCars.models.Status
import okhttp3.Headers

/**
 * Lint's SetTextI18n warning is suppressed because every price is built by concatenating the rupee
 * sign with a value. For each cost item the constructor takes the row layout to show or hide, plus
 * its name and price views, followed by the summary views, both bars and the activity used for
 * toasts.
 */
@SuppressLint("SetTextI18n")
class CalculatedCostCallback2(
    val presenter: ServiceCalculatorViewModel,
    private val engineOilLayout: RelativeLayout,
    private val engineOilName: TextView,
    private val engineOilPrice: TextView,
    private val drainWasherLayout: RelativeLayout,
    private val drainWasherName: TextView,
    private val drainWasherPrice: TextView,
    private val eoFilterLayout: RelativeLayout,
    private val eoFilterName: TextView,
    private val eoFilterPrice: TextView,
    private val airFilterLayout: RelativeLayout,
    private val airFilterName: TextView,
    private val airFilterPrice: TextView,
    private val pollenFilterLayout: RelativeLayout,
    private val pollenFilterName: TextView,
    private val pollenFilterPrice: TextView,
    private val fuelFilterLayout: RelativeLayout,
    private val fuelFilterName: TextView,
    private val fuelFilterPrice: TextView,
    private val sparkPlugLayout: RelativeLayout,
    private val sparkPlugName: TextView,
    private val sparkPlugPrice: TextView,
    private val brakeFluidLayout: RelativeLayout,
    private val brakeFluidName: TextView,
    private val brakeFluidPrice: TextView,
    private val transmissionFluidLayout: RelativeLayout,
    private val transmissionFluidName: TextView,
    private val transmissionFluidPrice: TextView,
    private val engineCoolantLayout: RelativeLayout,
    private val engineCoolantName: TextView,
    private val engineCoolantPrice: TextView,
    private val totalPartsLayout: RelativeLayout,
    private val totalPartsPrice: TextView,
    private val labourLayout: RelativeLayout,
    private val labourPrice: TextView,
    private val finalOutputPrice: TextView,
    private val labourSummaryPrice: TextView,
    private val totalPartsSummaryPrice: TextView,
    private val labourBar: ProgressBar,
    private val partsBar: ProgressBar,
    private val activity: BaseActivity
) : ApiCallback2<CalculatedCostPojo> {
    // When the code is 200, data must be a CalculatedCostPojo or the cast below throws. Views are
    // written directly, so this has to run on the main thread.
    override fun onApiSuccess(data: Any?, headers: Headers, status: Status) {

        // Comparing with true treats both false and a null flag as failure, which falls through to
        // the toast at the end.
        if (status.status == true) {
            // Only 200 fills the screen and only 402 has a handler. Any other code with a true
            // flag leaves the views unchanged and publishes nothing.
            when (status.code) {
                200 -> {
                    val response = data as CalculatedCostPojo
                    // Supplies the display label for each row; the prices come from the response.
                    val obj = ServiceCalculatorCostEnum()

                    // Missing values count as 0, so the bars always receive an Int.
                    val totalPartsSynProgress =
                        response.calculatedCost.totalPartsSynthetic ?: 0
                    val labourProgress =
                        response.calculatedCost.labour ?: 0
                    val finalOutPut = response.calculatedCost.finalOutputSynthetic

                    // Both bars share one maximum, the synthetic grand total, so each fill shows
                    // its share of that total. Example: a total of 5000, parts of 3000 and labour
                    // of 2000 fill the parts bar to 60% and the labour bar to 40%.
                    if (finalOutPut == null) {
                        partsBar.max = 0
                        labourBar.max = 0
                    } else {

                        partsBar.max = finalOutPut
                        labourBar.max = finalOutPut
                    }
                    // The maximum is set first because ProgressBar clamps progress into its range.
                    // With a maximum of 0, both bars show empty.
                    partsBar.progress = totalPartsSynProgress
                    labourBar.progress = labourProgress


                    // Engine oil shows at most one price. The synthetic value wins when both are
                    // present, the second variant is used only when the first is null, and the row
                    // is hidden when neither exists. Example: only engineOilSynthetic2 = 1800
                    // shows its label with "₹ 1800".
                    if (response.calculatedCost.engineOilSynthetic != null) {
                        engineOilLayout.visibility = View.VISIBLE
                        engineOilName.text = obj.engineOilSynthetic
                        engineOilPrice.text = "₹ " +
                                response.calculatedCost.engineOilSynthetic
                    } else if (response.calculatedCost.engineOilSynthetic2 != null) {
                        engineOilLayout.visibility = View.VISIBLE
                        engineOilName.text =
                            obj.engineOilSynthetic2
                        engineOilPrice.text = "₹ " +
                                response.calculatedCost.engineOilSynthetic2
                    } else {
                        engineOilLayout.visibility = View.GONE
                    }
                    // Each remaining item follows the same rule: a non-null price makes its row
                    // visible and writes the label and "₹ " plus the value. A null price hides the
                    // row with GONE, so it takes no space in the layout.
                    if (response.calculatedCost.drainWasher != null) {
                        drainWasherLayout.visibility = View.VISIBLE
                        drainWasherName.text = obj.drainWasher
                        drainWasherPrice.text = "₹ " +
                                response.calculatedCost.drainWasher
                    } else {
                        drainWasherLayout.visibility = View.GONE
                    }
                    if (response.calculatedCost.eOFilter != null) {
                        eoFilterLayout.visibility = View.VISIBLE
                        eoFilterName.text = obj.eOFilter
                        eoFilterPrice.text = "₹ " + response.calculatedCost.eOFilter
                    } else {
                        eoFilterLayout.visibility = View.GONE
                    }
                    if (response.calculatedCost.airFilter != null) {
                        airFilterLayout.visibility = View.VISIBLE
                        airFilterName.text = obj.airFilter
                        airFilterPrice.text = "₹ " + response.calculatedCost.airFilter
                    } else {
                        airFilterLayout.visibility = View.GONE
                    }
                    if (response.calculatedCost.pollenFilter != null) {
                        pollenFilterLayout.visibility = View.VISIBLE
                        pollenFilterName.text = obj.pollenFilter
                        pollenFilterPrice.text = "₹ " +
                                response.calculatedCost.pollenFilter
                    } else {
                        pollenFilterLayout.visibility = View.GONE
                    }
                    if (response.calculatedCost.fuelFilter != null) {
                        fuelFilterLayout.visibility = View.VISIBLE
                        fuelFilterName.text = obj.fuelFilter
                        fuelFilterPrice.text = "₹ " + response.calculatedCost.fuelFilter
                    } else {
                        fuelFilterLayout.visibility = View.GONE
                    }
                    if (response.calculatedCost.sparkPlug != null) {
                        sparkPlugLayout.visibility = View.VISIBLE
                        sparkPlugName.text = obj.sparkPlug
                        sparkPlugPrice.text = "₹ " + response.calculatedCost.sparkPlug
                    } else {
                        sparkPlugLayout.visibility = View.GONE
                    }
                    if (response.calculatedCost.brakeFluid != null) {
                        brakeFluidLayout.visibility = View.VISIBLE
                        brakeFluidName.text = obj.brakeFluid
                        brakeFluidPrice.text = "₹ " + response.calculatedCost.brakeFluid
                    } else {
                        brakeFluidLayout.visibility = View.GONE
                    }
                    if (response.calculatedCost.transmissionFluid != null) {
                        transmissionFluidLayout.visibility = View.VISIBLE
                        transmissionFluidName.text = obj.transmissionFluid
                        transmissionFluidPrice.text = "₹ " +
                                response.calculatedCost.transmissionFluid
                    } else {
                        transmissionFluidLayout.visibility = View.GONE
                    }
                    if (response.calculatedCost.engineCoolant != null) {
                        engineCoolantLayout.visibility = View.VISIBLE
                        engineCoolantName.text = obj.engineCoolant
                        engineCoolantPrice.text = "₹ " + response.calculatedCost.engineCoolant
                    } else {
                        engineCoolantLayout.visibility = View.GONE
                    }
                    // The parts total feeds both its row and the summary field, with the synthetic
                    // figure taking precedence over the second variant. When neither exists, the
                    // row is hidden and the parts bar is set to empty.
                    if (response.calculatedCost.totalPartsSynthetic != null) {
                        totalPartsLayout.visibility = View.VISIBLE
                        totalPartsPrice.text = "₹ " +
                                response.calculatedCost.totalPartsSynthetic
                        totalPartsSummaryPrice.text = "₹ " +
                                response.calculatedCost.totalPartsSynthetic
                    } else {

                        if (response.calculatedCost.totalPartsSynthetic2 != null) {
                            totalPartsLayout.visibility = View.VISIBLE
                            totalPartsPrice.text = "₹ " +
                                    response.calculatedCost.totalPartsSynthetic2
                            totalPartsSummaryPrice.text = "₹ " +
                                    response.calculatedCost.totalPartsSynthetic2
                        } else {
                            partsBar.progress = 0
                            totalPartsLayout.visibility = View.GONE
                        }
                    }
                    // Labour fills its row, the summary field and the labour bar; a null labour
                    // empties the bar and hides the row.
                    if (response.calculatedCost.labour != null) {
                        labourLayout.visibility = View.VISIBLE
                        labourPrice.text = "₹ " + response.calculatedCost.labour
                        labourSummaryPrice.text = "₹ " + response.calculatedCost.labour
                        labourBar.progress = response.calculatedCost.labour ?: 0
                    } else {
                        labourBar.progress = 0
                        labourLayout.visibility = View.GONE
                    }

                    // The grand total text prefers finalOutputSynthetic and falls back to the
                    // second variant. When both are null, the total text is left as it was.
                    if (response.calculatedCost.finalOutputSynthetic == null) {

                        if (response.calculatedCost.finalOutputSynthetic2 != null) {
                            finalOutputPrice.text =
                                "₹ ${response.calculatedCost.finalOutputSynthetic2}"
                            labourBar.max =
                                response.calculatedCost.finalOutputSynthetic2 ?: 0
                        }
                    } else {

                        finalOutputPrice.text = "₹ ${
                            response.calculatedCost.finalOutputSynthetic
                        }"

                        // After this, the response is published by casting calculatedCostResponse
                        // to MutableLiveData and setting its value. That requires the object
                        // behind it to be mutable and the call to be on the main thread.
                        labourBar.max =
                            response.calculatedCost.finalOutputSynthetic ?: 0
                    }

                    (presenter.calculatedCostResponse as MutableLiveData<CalculatedCostPojo>).value = data
                }
                else -> {
                    when (status.code) {
                        402 -> {
                            // 402 goes to SessionUtils.resetSessionAndGoToLogin with the activity
                            // and the view model's preferences.
                            SessionUtils.resetSessionAndGoToLogin(activity, presenter.sharedPreferences)
                        }
                    }

                }
            }

        } else {
            // Reached whenever the status flag is not true, whatever the code.
            Toast.makeText(activity, activity.resources.getString(R.string.erro_message), Toast.LENGTH_SHORT).show()
        }

    }

    override fun onApiFail(message: Status) {

    }
}
