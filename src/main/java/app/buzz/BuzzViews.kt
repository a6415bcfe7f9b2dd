/*
 * Holds process-wide state for one buzz item, such as its id, title, date, link, image URL,
 * position and count, together with the views that show it. Any screen can read or replace these
 * values. Nullable views start as null, and any lateinit view throws if it is read before it is
 * assigned.
 */
package app.buzz

import android.widget.ImageView
import android.widget.TextView

object BuzzViews {
    var buzzId = ""
    var buzzDateText: TextView? = null
    lateinit var textViewBuzzKnowMore: TextView
    var buzzImageUrl = ""
    var buzzDescription: String? = null
    var buzzCategory: String? = null
    var buzzSource: String? = null
    lateinit var buzzDetailImage: ImageView
    var buzzShareImage: ImageView? = null
    var buzzThumbImage: ImageView? = null
    var buzzTitle = ""
    var buzzTitleText: TextView? = null
    var buzzPosition = 0
    var buzzDescriptionText: TextView? = null
    var buzzCount = 0
    var buzzLink: String? = ""
    var buzz_flag = false
    var rsaViewModel: OfferViewModel? = null
    var buzzSubject = ""
    var buzzDate = ""
    var buzzLoaded: Boolean? = false
    lateinit var buzzDetailShare: ImageView
    lateinit var imageBack: ImageView
    lateinit var textViewSubject: TextView
    lateinit var textViewDescription: TextView
    lateinit var textViewDate: TextView


}
