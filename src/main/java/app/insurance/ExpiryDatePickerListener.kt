/*
 * Stores the date picked in the expiry-date dialog on the InsuranceExpiryActivity, shows it
 * formatted, and copies it into the activity's insurance details.
 */
package app.insurance

import android.app.DatePickerDialog
import android.widget.DatePicker
import android.widget.TextView
import app.core.ViewIds
import app.util.SessionUtils
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.insurance.InsuranceExpiryActivity

class ExpiryDatePickerListener(
    val activity: InsuranceExpiryActivity
) : DatePickerDialog.OnDateSetListener {

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
        // DatePicker months start at 0, so 1 is added. For example, day 5, month 0, year Y gives
        // "5-1-Y", with no zero padding.
        activity.insuranceEndDate = day.toString() + "-" + (month + 1) + "-" + year
        activity.pendingInsuranceValue = activity.insuranceEndDate
        // The label changes only when formatDateDisplay returns a value; insuranceDetails gets the
        // raw string either way.
        if (SessionUtils.formatDateDisplay(activity.pendingInsuranceValue) != null) {
            activity.findViewById<TextView>(
                ViewIds.text_expiry_date).text =
                SessionUtils.formatDateDisplay(activity.insuranceEndDate)
        }

        activity.insuranceDetails!!.insuranceEndDate = activity.insuranceEndDate
    }
}
