/*
 * Keeps the remarks field on the callback screen within a 100-character limit. When the text is
 * within the limit, it hides the remarks validation text and shows the remaining count followed by
 * a string resource. Past the limit, it shows a toast and leaves the counter unchanged. Only
 * onTextChanged does any work.
 */
package app.faq.listeners

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.core.ViewIds
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.faqs.ui.RequestCallBackActivity

class RemarksTextWatcher(private val activity: RequestCallBackActivity) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // For example, at 101 characters the toast shows, and at 100 characters the counter below
        // shows 0.
        if (s.length < 0 || s.length > 100) {
            (activity as RequestCallBackActivity).showToast(activity.getString(R.string.remarks_message_limit_reached))
        } else {
            activity.findViewById<TextView>(ViewIds.textViewRemarksValidationText).visibility =
                View.GONE

            // Characters still allowed out of the 100-character remarks limit
            val remarksLength:Int = 100 - activity.findViewById<EditText>(ViewIds.editTextRemarks).text.length
            // The count is read from the EditText, not from s; for 37 typed characters the label
            // reads 63 followed by the count message.
            activity.findViewById<TextView>(ViewIds.textViewRemarksLength).run {
                text = StringBuilder()
                    .append(remarksLength.toString())
                    .append(activity.getString((R.string.remarks_text_count_message)))
                    .toString()
            }
        }
    }

    override fun afterTextChanged(s: Editable) {
    }
}
