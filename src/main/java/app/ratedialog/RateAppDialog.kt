/*
 * Shows a full-screen dialog that asks the user to rate the app. The style is set in onCreate,
 * before the dialog window is built. onCreateView inflates the layout and routes taps on both the
 * submit button and the background image to one onClick handler. Submit opens the app's store
 * listing through an ACTION_VIEW intent and then dismisses the dialog. A tap on the background
 * only dismisses it.
 */
package app.ratedialog

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.sollavan.connectedcars.HCILConnectedCars.R

class RateAppDialog : DialogFragment(), View.OnClickListener {
    lateinit var mBlurBackground : ImageView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_rate_app, container, false)

        val submitRating = view.findViewById<TextView>(R.id.submit_rating)
        mBlurBackground = view.findViewById(R.id.blur_background)
        submitRating.setOnClickListener(this)
        mBlurBackground.setOnClickListener(this)
        // activity!! throws if the fragment is not attached, but during onCreateView it is
        // attached.
        mBlurBackground.setBackgroundColor(ContextCompat.getColor(activity!!, R.color.blur_black_background))
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.submit_rating -> {
                // If no installed app can handle the store URI, startActivity throws
                // ActivityNotFoundException, and dismiss is then never reached.
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.sollavan.connectedcars.HCILConnectedCars")
                    )
                )
                dismiss()
            }
            // A tap outside the content closes the dialog without opening the store.
            R.id.blur_background -> dismiss()
        }
    }
}
