/*
 * Displays one buzz item whose subject, description, date, image and link arrive as intent extras
 * and are kept, with the views, in the shared BuzzViews object. onCreate loads the image with
 * Glide; for YouTube links it builds a thumbnail from the video id and shows a play icon. When the
 * view status extra is not 1 and a recipient type is given, onCreate also sends a view update
 * through OfferViewModel, observed by ResponseObserver. onClick plays the video, shares the text,
 * opens the link in WebViewActivity or closes the screen. onBackPressed reopens the dashboard when
 * the screen came from a notification.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.offer_buzz

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.URLUtil
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider

import app.buzz.OfferViewModel
import app.buzz.ResponseObserver
import app.buzz.BuzzViews.buzzCount
import app.buzz.BuzzViews.buzzDate
import app.buzz.BuzzViews.buzzDescription
import app.buzz.BuzzViews.buzzDetailImage
import app.buzz.BuzzViews.buzzDetailShare
import app.buzz.BuzzViews.buzzId
import app.buzz.BuzzViews.buzzImageUrl
import app.buzz.BuzzViews.buzzLink
import app.buzz.BuzzViews.buzzLoaded
import app.buzz.BuzzViews.buzzPosition
import app.buzz.BuzzViews.buzzSubject
import app.buzz.BuzzViews.buzzTitle
import app.buzz.BuzzViews
import app.buzz.BuzzViews.rsaViewModel
import app.buzz.BuzzViews.textViewBuzzKnowMore
import app.buzz.BuzzViews.textViewDescription
import app.buzz.BuzzViews.textViewSubject
import app.offers.buzz.BuzzStatus

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.WebViewActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.DashboardMainActivity

import kotlinx.android.synthetic.main.layout_buzz_detail.*

class BuzzDetailsActivity : BaseActivity(), View.OnClickListener{
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_buzz_detail)
        (application as HCILApplicatioin).appComponents.inject(this)
        // Scoped to this activity, so the same view model is returned across configuration
        // changes.
        rsaViewModel = ViewModelProvider(this).get(OfferViewModel::class.java)
        // BuzzViews values are shared state, so an extra that is missing leaves whatever an
        // earlier screen stored there.
        intent.getStringExtra("buzz_subject")?.let {
            buzzSubject = it
        }
        intent.getStringExtra("buzz_description")?.let {
            buzzDescription = it
        }
        intent.getStringExtra("buzz_date")?.let {
            buzzDate = it
        }
        intent.getStringExtra("buzz_image_url")?.let {
            buzzImageUrl = it
        }

        // The primaryCustomerId extra is stored in buzzId and later passed as the third argument
        // of updateBuzzView.
        intent.getStringExtra("primaryCustomerId")?.let {
            buzzId = it
        }
        if (intent.getStringExtra("buzz_url") != null) {
            buzzLink = intent.getStringExtra("buzz_url")!!
        }

        // The "buzzId" extra becomes buzzPosition, which is sent as request.buzzId; both ints
        // default to 0.
        buzzPosition = intent.getIntExtra("buzzId", 0)
        // A missing status defaults to 0, which is not 1, so the view update is still attempted.
        buzzCount = intent.getIntExtra("buzzViewStatus", 0)
        intent.getStringExtra("buzzRecipientType")?.let {
            buzzTitle = it
        }

        // True only when the caller sets the notification flag; onBackPressed reads it.
        buzzLoaded = intent.getBooleanExtra("fromBuzzNotification", false)


        textViewSubject = findViewById(R.id.textViewBuzzDetailHeading)
        textViewDescription = findViewById(R.id.textViewBuzzDetailDescription)
        BuzzViews.textViewDate = findViewById(R.id.textViewBuzzDetailDate)
        textViewBuzzKnowMore = findViewById<TextView>(R.id.textViewBuzzDetailKnowMore)
        BuzzViews.imageBack = findViewById(R.id.imageBackBuzzDetail)
        buzzDetailImage = findViewById(R.id.imageViewBuzzDetailImage)
        buzzDetailShare = findViewById(R.id.imageViewShareBuzzDetails)

        // The same placeholder serves while loading and on error, so a failed load looks like a
        // missing image.
        val requestOptions = RequestOptions()
        requestOptions.placeholder(R.drawable.ic_place_holder_item)
        requestOptions.error(R.drawable.ic_place_holder_item)

        val image = buzzImageUrl
        // The same "youtube" substring test in onClick decides whether tapping the image plays the
        // video.
        if (image.contains("youtube")) {
            playImage.visibility = View.VISIBLE
            // Assumes the link has a single "=" followed by the video id, e.g. "...watch?v=abc"
            // gives "abc"; a link without "=" gets no id, so the placeholder shows.
            val urlSplit = image.split("=").toTypedArray() //image is youtube url
            val thumbNailUrl = "https://img.youtube.com/vi/id/0.jpg"
            // replace swaps every "id" substring, and the template contains it only as the path
            // segment, so only the video id slot changes.
            val finalUrl = thumbNailUrl.replace("id", urlSplit.getOrElse(1) { "" })
            // Exceptions from the Glide request are printed and swallowed so the screen still
            // opens without an image.
            try {
                Glide.with(this).applyDefaultRequestOptions(requestOptions).asDrawable().load(finalUrl)
                    .into(buzzDetailImage)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            playImage.visibility = View.GONE
            // An empty URL skips Glide entirely and sets the placeholder directly.
            if (buzzImageUrl.isNotEmpty()) {
                Glide.with(this).load(buzzImageUrl)
                    .apply(requestOptions).into(buzzDetailImage)
            } else
                buzzDetailImage.setImageResource(R.drawable.ic_place_holder_item)
        }


        textViewSubject.text = buzzSubject
        textViewDescription.text = buzzDescription
        BuzzViews.textViewDate.text = buzzDate
        // The know-more link is hidden when buzzLink is null or empty, so onClick only sees it
        // when a link exists.
        if (buzzLink?.isEmpty() == true || buzzLink == null) {
            textViewBuzzKnowMore.visibility = View.GONE
        }


        textViewBuzzKnowMore.setOnClickListener(this)
        buzzDetailShare.setOnClickListener(this)
        BuzzViews.imageBack.setOnClickListener(this)
        buzzDetailImage.setOnClickListener(this)

        timber.log.Timber.i("BuzzDetails View Status :%s", buzzCount)
        // A status of 1 means the item was already marked viewed; a blank recipient type also
        // suppresses the request.
        if (buzzCount != 1 && buzzTitle.isNotEmpty()) {
            var request = BuzzStatus()
            request.buzzId = buzzPosition
            request.recipientType = buzzTitle
            request.viewStatus = 1
            timber.log.Timber.d("Buzz View Request PRIMARY CUSTOMER ID : %s", buzzId)
            timber.log.Timber.d("Buzz View Request : %s%s%s", request.buzzId, request.recipientType, request.viewStatus)
            // The observer is tied to this activity's lifecycle, so it stops receiving updates
            // once the activity is destroyed.
            rsaViewModel?.let {
                it.updateBuzzView(this, request, buzzId)
                it.buzzStatusLiveData?.observe(this, ResponseObserver)
            }
        }

    }



    override fun onClick(view: View) {
        when (view.id) {

            R.id.imageViewBuzzDetailImage -> {
                if (buzzImageUrl.contains("youtube")) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(buzzImageUrl))
                    startActivity(intent)
                }
            }


            R.id.imageViewShareBuzzDetails -> {
                // The shared text is the title, description and link, each on its own line.
                val offerTitle = buzzSubject
                val offerDescription = buzzDescription
                val offerUrl = buzzLink
                val sendIntent = Intent()
                sendIntent.action = Intent.ACTION_SEND
                sendIntent.type = "text/plain"
                sendIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    offerTitle + "\n" + offerDescription + "\n" + offerUrl
                )
                // A chooser is always shown, so the user picks the target app on every share.
                startActivity(Intent.createChooser(sendIntent, getString(R.string.send_to_text)))
            }


            R.id.imageBackBuzzDetail -> finish()
            R.id.textViewBuzzDetailKnowMore -> {
                // On an invalid URL, isClickable is cleared so later taps are not handled, and a
                // toast explains why.
                if (!URLUtil.isValidUrl(buzzLink)) {
                    textViewBuzzKnowMore.isClickable = false
                    Toast.makeText(
                        this, getString(R.string.invalid_url_text),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    val intent = Intent(this, WebViewActivity::class.java)
                    intent.putExtra(
                        "WebViewUrl",
                        buzzLink
                    )
                    // The header extra sets the web view's title to the offers heading.
                    intent.putExtra("header", getString(R.string.heading_offer_buz))
                    startActivity(intent)
                }
            }

        }
    }

    override fun onBackPressed() {
        // super finishes this activity first; the dashboard is then started on top only for the
        // notification case.
        super.onBackPressed()

            if (buzzLoaded!!) {
                startActivity(Intent(this, DashboardMainActivity::class.java))
        }
    }

    override fun onResume() {
        super.onResume()

    }


}
