/*
 * Fills a service-cost breakdown screen from a mineral cost API response. On a 200 result it first
 * sizes two progress bars against the synthetic final total. It then shows or hides each part row
 * depending on whether that price is present, and posts the response body to the view model. A 402
 * result clears the session and opens login, and a false status shows a toast. Every view it
 * writes to arrives through the constructor, and the binder keeps no state of its own between
 * responses.
 */
package app.service.calculator

import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import app.api.callback.ApiCallback2
import app.util.SessionUtils
import app.util2.AppUtils
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.service.service_calculator.pojo.CalculatedCostMineralPojo
import com.sollavan.connectedcars.HCILConnectedCars.features.service.service_calculator.pojo.ServiceCalculatorCostMineralEnum
import com.sollavan.connectedcars.HCILConnectedCars.models.Status
import okhttp3.Headers

/**
 * Passed as the callback of a request, so all the rows, labels, price texts and bars given here
 * are written directly from the response thread's callback.
 */
class CalculatedCostMineralBinder(
    private val viewModel: ServiceCalculatorViewModel,
    private val engineOilRow: RelativeLayout,
    private val engineOilLabel: TextView,
    private val engineOilPrice: TextView,
    private val drainWasherRow: RelativeLayout,
    private val drainWasherLabel: TextView,
    private val drainWasherPrice: TextView,
    private val eoFilterRow: RelativeLayout,
    private val eoFilterLabel: TextView,
    private val eoFilterPrice: TextView,
    private val airFilterRow: RelativeLayout,
    private val airFilterLabel: TextView,
    private val airFilterPrice: TextView,
    private val pollenFilterRow: RelativeLayout,
    private val pollenFilterLabel: TextView,
    private val pollenFilterPrice: TextView,
    private val fuelFilterRow: RelativeLayout,
    private val fuelFilterLabel: TextView,
    private val fuelFilterPrice: TextView,
    private val sparkPlugRow: RelativeLayout,
    private val sparkPlugLabel: TextView,
    private val sparkPlugPrice: TextView,
    private val brakeFluidRow: RelativeLayout,
    private val brakeFluidLabel: TextView,
    private val brakeFluidPrice: TextView,
    private val transmissionFluidRow: RelativeLayout,
    private val transmissionFluidLabel: TextView,
    private val transmissionFluidPrice: TextView,
    private val engineCoolantRow: RelativeLayout,
    private val engineCoolantLabel: TextView,
    private val engineCoolantPrice: TextView,
    private val totalPartsRow: RelativeLayout,
    private val totalPartsPriceTop: TextView,
    private val labourRow: RelativeLayout,
    private val labourPriceTop: TextView,
    private val finalOutputPrice: TextView,
    private val labourPriceBottom: TextView,
    private val totalPartsPriceBottom: TextView,
    private val labourProgressBar: ProgressBar,
    private val partsProgressBar: ProgressBar,
    private val baseActivity: BaseActivity
) : ApiCallback2<CalculatedCostMineralPojo> {
    // Views change only when status is true and the code is 200; a true status with any code other
    // than 200 or 402 falls through the when and leaves the screen untouched.
    override fun onApiSuccess(data: Any?, headers: Headers, status: Status) {
        if (status.status == true) {
            when (status.code) {
                200 -> {
                    // The cast throws if data is null or of another type, before any view is
                    // changed.
                    val body = data as CalculatedCostMineralPojo
                    val textLabels = ServiceCalculatorCostMineralEnum()
                    val responseValue: CalculatedCostMineralPojo.CalculatedCost = body.calculatedCost
                    // Missing parts or labour amounts become 0 so the bars always get an Int.
                    // Example: totalPartsSynthetic 1500, labour 500, finalOutputSynthetic 2000
                    // gives both bars max 2000, parts at 1500 (75%), labour at 500 (25%).
                    val parts = responseValue.totalPartsSynthetic ?: 0
                    val labour = responseValue.labour ?: 0
                    val total = responseValue.finalOutputSynthetic
                    // Both bars share the final total as their scale; with no total both maxes are
                    // 0.
                    total?.let {
                        partsProgressBar.max = it
                        labourProgressBar.max = it

                    } ?: run {
                        partsProgressBar.max = 0
                        labourProgressBar.max = 0
                    }
                    // Progress is set after max because ProgressBar clamps progress to its current
                    // range; with max 0 both bars end up at 0 whatever the amounts.
                    partsProgressBar.apply { progress = parts }
                    labourProgressBar.apply { progress = labour }
                    // Each part row follows the same rule: a non-null price makes the row visible
                    // with its label and a "₹ " prefixed amount, and a null hides it with GONE so
                    // it takes no space in the layout.
                    if (responseValue.engineOilSynthetic != null) {
                        engineOilRow.visibility = View.VISIBLE
                        // Row labels come from ServiceCalculatorCostMineralEnum, not from the
                        // response, so only the amounts vary between responses.
                        engineOilLabel.text = textLabels.engineOilSynthetic
                        engineOilPrice.text =
                            "₹ ${responseValue.engineOilSynthetic}"
                    } else engineOilRow.visibility = View.GONE
                    if (responseValue.drainWasher != null) {
                        drainWasherRow.visibility = View.VISIBLE
                        drainWasherLabel.text = textLabels.drainWasher
                        drainWasherPrice.text =
                            "₹ ${responseValue.drainWasher}"
                    } else drainWasherRow.visibility = View.GONE

                    if (responseValue.eOFilter != null) {
                        eoFilterRow.visibility = View.VISIBLE
                        eoFilterLabel.text = textLabels.eOFilter
                        eoFilterPrice.text =
                            "₹ ${responseValue.eOFilter}"
                    } else eoFilterRow.visibility = View.GONE

                    if (responseValue.airFilter != null) {
                        airFilterRow.visibility = View.VISIBLE
                        airFilterLabel.text = textLabels.airFilter
                        airFilterPrice.text =
                            "₹ ${responseValue.airFilter}"
                    } else airFilterRow.visibility = View.GONE

                    if (responseValue.pollenFilter != null) {
                        pollenFilterRow.visibility = View.VISIBLE
                        pollenFilterLabel.text = textLabels.pollenFilter
                        pollenFilterPrice.text =
                            "₹ ${responseValue.pollenFilter}"
                    } else pollenFilterRow.visibility = View.GONE

                    if (responseValue.fuelFilter != null) {
                        fuelFilterRow.visibility = View.VISIBLE
                        fuelFilterLabel.text = textLabels.fuelFilter
                        fuelFilterPrice.text =
                            "₹ ${responseValue.fuelFilter}"
                    } else fuelFilterRow.visibility = View.GONE

                    if (responseValue.sparkPlug != null) {
                        sparkPlugRow.visibility = View.VISIBLE
                        sparkPlugLabel.text = textLabels.sparkPlug
                        sparkPlugPrice.text =
                            "₹ ${responseValue.sparkPlug}"
                    } else sparkPlugRow.visibility = View.GONE

                    if (responseValue.brakeFluid != null) {
                        brakeFluidRow.visibility = View.VISIBLE
                        brakeFluidLabel.text = textLabels.brakeFluid
                        brakeFluidPrice.text =
                            "₹ ${responseValue.brakeFluid}"
                    } else brakeFluidRow.visibility = View.GONE

                    if (responseValue.transmissionFluid != null) {
                        transmissionFluidRow.visibility = View.VISIBLE
                        transmissionFluidLabel.text = textLabels.transmissionFluid
                        transmissionFluidPrice.text =
                            "₹ ${responseValue.transmissionFluid}"
                    } else transmissionFluidRow.visibility = View.GONE

                    if (responseValue.engineCoolant != null) {
                        engineCoolantRow.visibility = View.VISIBLE
                        engineCoolantLabel.text = textLabels.engineCoolant
                        engineCoolantPrice.text =
                            "₹ ${responseValue.engineCoolant}"
                    } else engineCoolantRow.visibility = View.GONE

                    // The parts total is written to both the top row and the bottom summary text;
                    // the bottom text keeps its old value when the total is absent.
                    if (responseValue.totalPartsSynthetic != null) {
                        totalPartsRow.visibility = View.VISIBLE
                        totalPartsPriceTop.text =
                            "₹ ${responseValue.totalPartsSynthetic}"
                        totalPartsPriceBottom.text =
                            "₹ ${responseValue.totalPartsSynthetic}"
                    } else {
                        // With no parts total the parts bar is forced to 0 and its row hidden.
                        partsProgressBar.progress = 0
                        totalPartsRow.visibility = View.GONE
                    }

                    // Labour mirrors the parts total: both texts are filled when present,
                    // otherwise the bar drops to 0 and the row is hidden.
                    if (responseValue.labour != null) {
                        labourRow.visibility = View.VISIBLE
                        labourPriceTop.text = "₹ ${responseValue.labour}"
                        labourPriceBottom.text = "₹ ${responseValue.labour}"
                        labourProgressBar.progress = labour
                    } else {
                        labourProgressBar.progress = 0
                        labourRow.visibility = View.GONE
                    }

                    // final price is the max output
                    total?.let {
                        // Built from finalOutputSynthetic, so a total of 2000 shows "₹ 2000"; with
                        // no total the text keeps whatever it held before.
                        finalOutputPrice.text =
                            StringBuilder("₹ ").append(responseValue.finalOutputSynthetic).toString()
                        // Only the labour bar's max is set again here, to the same total as above.
                        labourProgressBar.max = it
                    }
                    // postValue delivers on the main thread later, so observers receive the body
                    // after the views above are already filled.
                    viewModel.calculatedCostMineralResponse.postValue(body)
                }

                402 -> {


                    // Uses the view model's lateinit sharedPreferences, which throws if it has not
                    // been injected yet.
                    SessionUtils.resetSessionAndGoToLogin(
                        baseActivity,
                        viewModel.sharedPreferences
                    )
                }
            }
        } else {
            // A false status shows the generic error message whatever the code is.
            AppUtils.showToast(baseActivity, R.string.erro_message, baseActivity, Toast.LENGTH_SHORT)
        }
    }

    override fun onApiFail(message: Status) {

    }
}
