/*
 * Shows one page per message in the given array, inside the ViewPager passed in as
 * mSuggestionText. Each page is an inflated view with the customer's first name followed by "!", a
 * numbered tip label and the message text. Each page also has its own TabLayout bound to that same
 * pager. The inflated view is itself the page object: instantiateItem adds it to the pager and
 * returns it, isViewFromObject matches it, and destroyItem removes it.
 */
package app.dalreren.tabs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.network.di.SingletonCustomerLoginData
import com.google.android.material.tabs.TabLayout
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.driving_behavior.driving_score.response.Message

class SuggestionPagerAdapter(
    val messageArray: Array<Message>,
    val mSuggestionText: ViewPager
) : PagerAdapter()
{
    /**
     * The object handed back here is the view that instantiateItem returned, so removing it from
     * the pager is the whole cleanup.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        (container as ViewPager).removeView(obj as View)
    }

    override fun getCount(): Int {
        return messageArray.size
    }

    /**
     * A new view is inflated on each call, and the label counts from one, so position 2 shows
     * "#tip3".
     */
    override fun instantiateItem(parent: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_driving_score_suggestion_text, parent, false)
        val userName = view.findViewById<TextView>(R.id.suggestion_text_user_name)
        val suggestionText = view.findViewById<TextView>(R.id.suggestion_text)
        val textTip = view.findViewById<TextView>(R.id.textTip)
        val tabs = view.findViewById<TabLayout>(R.id.suggestion_text_tabs)


        // Set up each page's tabs and text.
        tabs.setupWithViewPager(mSuggestionText, true)
        textTip.text = "#tip${position + 1}"
        var suggestionString = StringBuilder()
        // The append calls return the same StringBuilder, so let yields that builder and fullName
        // ends up holding the first name followed by "!".
        val fullName = SingletonCustomerLoginData.getInstance().singletonCustomerLoginData.customerDetails.firstName.let {
            suggestionString.append(it).append("!")
        }
        userName.text = fullName.toString()
        suggestionText.text = messageArray[position].message

        (parent as ViewPager).addView(view, 0)
        return view
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }
}
