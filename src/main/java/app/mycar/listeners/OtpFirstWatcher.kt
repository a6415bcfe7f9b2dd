/*
 * Moves focus from the first OTP box to the second once it holds exactly one character. It starts
 * the forward chain that the second and third watchers continue.
 */
package app.mycar.listeners

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import app.core.ViewIds
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.activities.EnterOtpActivity

class OtpFirstWatcher(private val activity: EnterOtpActivity) : TextWatcher {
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
    }

    override fun afterTextChanged(editable: Editable) {
        val text = activity.findViewById<EditText>(ViewIds.editTextOtpFirst).text.toString()
        // Only a length of exactly one advances; clearing the box or pasting several characters
        // leaves focus here.
        if (text.length == 1) {
            activity.findViewById<EditText>(ViewIds.editTextOtpSecond).requestFocus()
        }
    }
}
