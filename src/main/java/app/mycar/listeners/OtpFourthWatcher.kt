/*
 * Watches the last OTP box, which never moves focus forward. When the box becomes empty, for
 * example after deleting its digit, focus goes back to the third box.
 */
package app.mycar.listeners

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import app.core.ViewIds
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.activities.EnterOtpActivity

class OtpFourthWatcher(private val activity: EnterOtpActivity) : TextWatcher {
    override fun beforeTextChanged(
        charSequence: CharSequence,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun onTextChanged(
        charSequence: CharSequence,
        start: Int,
        before: Int,
        count: Int
    ) {
        // onTextChanged runs after the edit has been applied, so the field already holds its new
        // content.
        val text = activity.findViewById<EditText>(ViewIds.editTextOtpFourth).text
        if (text.isEmpty()) {
            activity.findViewById<EditText>(ViewIds.editTextOtpThird).requestFocus()
        }
    }

    override fun afterTextChanged(editable: Editable) {}
}
