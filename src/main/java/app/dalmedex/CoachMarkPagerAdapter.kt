package app.dalmedex

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.sollavan.connectedcars.HCILConnectedCars.R

/**
 * Builds one page per CoachMark and forwards taps to the listener; a null listener makes taps do
 * nothing.
 */
class CoachMarkPagerAdapter constructor(val context: Context, val dalmeDex: List<CoachMark>) : PagerAdapter(), View.OnClickListener {
    var listener: CoachMarkListener? = null

    /**
     * The returned key is the inflated view itself, which isViewFromObject and destroyItem rely
     * on.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.dashboard_coach_marks, container, false)
        val screenImageView = view.findViewById<ImageView>(R.id.screen_image)//find the ImageView from dashboard_coach_marks layout
        val gotItTextView = view.findViewById<TextView>(R.id.okay_got_it_text)//find the TextView from dashboard_coach_marks layout
        val skipButton = view.findViewById<TextView>(R.id.skip_btn)//find the button from dashboard_coach_marks layout
        skipButton.setOnClickListener(this)//Attach a click listener for the click
        screenImageView.setOnClickListener(this)//Attach a click listener for the click
        // The got-it text is always hidden here; only the image and skip button take taps.
        gotItTextView.visibility = View.GONE
        // Throws if position is not below dalmeDex.size, so getCount must match the list.
        val screen = dalmeDex[position]
        screenImageView.setImageDrawable(context.resources.getDrawable(screen.imageRes, context.theme))
        // The pager expects instantiateItem to add the page to the container itself.
        container.addView(view)
        return view
    }

    override fun getCount(): Int {
        return dalmeDex.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // Identity check works because instantiateItem returns the page view as its key.
        return view == `object`
    }

    override fun getItemPosition(`object`: Any): Int {
        return super.getItemPosition(`object`)
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Must remove the same view that instantiateItem added, or pages pile up in the container.
        container.removeView(`object` as View)
    }

    /**
     * Any tap other than the skip button, including the image, counts as a screen tap.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.skip_btn -> listener?.onSkipTapped()
            else -> listener?.onScreenTapped()
        }
    }

    interface CoachMarkListener {
        fun onScreenTapped()
        fun onSkipTapped()
    }
}
