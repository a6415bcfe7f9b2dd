/*
 * Handles the Retrofit response of the cost-of-maintenance request for CostOfMaintenanceActivity.
 * A successful HTTP reply whose status flag is true and whose code is 200 has its nine amounts and
 * percentages unwrapped and passed to CostOfMaintenanceActivity.startChartsActivity with the given
 * requestCode. Other replies either show the status message as a toast or go to
 * SessionUtils.handleErrorResponse. Both onResponse and onFailure end by calling dismissProgress.
 */
package app.mycar.listeners

import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.activities.CostOfMaintenanceActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo.CostOfMaintenanceServiceInfoResponse
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse
import app.util.SessionUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CostOfMaintenanceCallback(
    private val activity: CostOfMaintenanceActivity,
    private val requestCode: Int,
) : Callback<BaseResponse<CostOfMaintenanceServiceInfoResponse>> {

    override fun onResponse(
        call: Call<BaseResponse<CostOfMaintenanceServiceInfoResponse>>,
        response: Response<BaseResponse<CostOfMaintenanceServiceInfoResponse>>
    ) {
        // Any exception thrown inside this block, including a null hit by !! on a missing field,
        // is caught and shown as the generic error toast.
        try {
            if (response.isSuccessful) {
                val costOfMaintenanceServiceInfoResponse = response.body()
                    // status.status!! throws if the flag is null, while a null body, a null status
                    // or a false flag falls to the else branch below.
                    if (costOfMaintenanceServiceInfoResponse?.status != null &&
                        costOfMaintenanceServiceInfoResponse.status.status!!) {
                        // Only code 200 opens the charts; any other code, for example 401 with a
                        // true flag, shows the status message instead.
                        if ((costOfMaintenanceServiceInfoResponse.status.code != null
                                    && costOfMaintenanceServiceInfoResponse.status.code == 200)
                        ) {
                            // data and each of the nine fields must be non-null, because the first
                            // null throws and the charts never open.
                            val amountForAccessoryFitment: Double =
                                costOfMaintenanceServiceInfoResponse.data!!.amountForAccessoryFitment!!
                            val amountForBPCustomerPaid: Double =
                                costOfMaintenanceServiceInfoResponse.data.amountForBPCustomerPaid!!
                            val amountForBPInsurancePaid: Double =
                                costOfMaintenanceServiceInfoResponse.data.amountForBPInsurancePaid!!
                            val amountForFreePM: Double =
                                costOfMaintenanceServiceInfoResponse.data.amountForFreePM!!
                            val amountForGeneralRepair: Double =
                                costOfMaintenanceServiceInfoResponse.data.amountForGeneralRepair!!
                            val amountForPaidPM: Double =
                                costOfMaintenanceServiceInfoResponse.data.amountForPaidPM!!
                            val percentageForBP: Double =
                                costOfMaintenanceServiceInfoResponse.data.percentageForBP!!
                            val percentageForGeneralRepair: Double =
                                costOfMaintenanceServiceInfoResponse.data.percentageForGeneralRepair!!
                            val percentageForPm: Double =
                                costOfMaintenanceServiceInfoResponse.data.percentageForPm!!
                            CostOfMaintenanceActivity.startChartsActivity(
                                activity,
                                amountForAccessoryFitment,
                                amountForBPCustomerPaid,
                                amountForBPInsurancePaid,
                                amountForFreePM,
                                amountForGeneralRepair,
                                amountForPaidPM,
                                percentageForBP,
                                percentageForGeneralRepair,
                                percentageForPm,
                                requestCode
                            )
                        } else {
                            activity.showToast(costOfMaintenanceServiceInfoResponse.status.message)
                        }
                    } else {
                        // The safe calls pass null to showToast when the body or the status is
                        // missing.
                        activity.showToast(costOfMaintenanceServiceInfoResponse?.status?.message)
                    }
            } else {
                // check the session and handle the response
                SessionUtils.handleErrorResponse(
                    activity, activity.appSharePref,
                    response
                )
            }
        } catch (exception: Exception) {
            // This branch is also reached when startChartsActivity itself throws.
            activity.showToast(activity.getString(R.string.erro_message))
        }
        // This runs after the try/catch, so the progress indicator is dismissed whether the reply
        // opened the charts, showed a message or threw.
        activity.dismissProgress()
    }

    override fun onFailure(
        call: Call<BaseResponse<CostOfMaintenanceServiceInfoResponse>>,
        t: Throwable
    ) {
        // Retrofit calls this for network errors or a response it could not process, and the
        // progress indicator is dismissed before the toast.
        t.printStackTrace()
        activity.dismissProgress()
        activity.showToast(activity.getString(R.string.erro_message))
    }


}
