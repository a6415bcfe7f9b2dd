/*
 * Handles the reply to a share-location request made for a VehicleTrackingFragment, reading and
 * writing that fragment's fields. An unsuccessful HTTP response goes to
 * SessionUtils.handleErrorResponse. A body status code of 200 hides the share bottom sheet, sends
 * a plain-text share intent built from a string resource and the returned URL, and logs a "Share
 * Location" screen view. Any other code shows the body's status message as a toast.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.vehicletracking

import android.content.Intent
import android.content.pm.PackageManager
import android.widget.Toast
import app.network.di.AppConfig
import app.util.AnalyticsTracker
import app.util.SessionUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.vehicletracking.response.ShareURL
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ShareLocationCallback(private val fragment: VehicleTrackingFragment) : Callback<BaseResponse<ShareURL>> {
    override fun onResponse(call: Call<BaseResponse<ShareURL>>, response: Response<BaseResponse<ShareURL>>) {
        try {
            if (!response.isSuccessful) {
                SessionUtils.handleErrorResponse(fragment.activityBase, fragment.appSharedPref, response)
            } else {
                // A null body, status or code throws at the !! here. The catch below takes it, so
                // the user sees nothing.
                if (response.body()!!.status!!.code!!.toInt() == 200) {
                    fragment.share_sheetBehavior!!.setState(BottomSheetBehavior.STATE_HIDDEN)
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.type = "text/plain"
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Connected Cars")
                    shareIntent.putExtra(Intent.EXTRA_TEXT, fragment.getString(R.string.share_location_message) + " " + response.body()!!.data!!.url)
                    // Offer a chooser only when more than one app can handle the share
                    if (fragment.activityBase.packageManager.queryIntentActivities(shareIntent, PackageManager.MATCH_ALL).size > 1) {
                        fragment.startActivity(Intent.createChooser(shareIntent, "Choose one"))
                    } else {
                        // With zero or one matching app this check avoids starting an activity
                        // nobody handles. For example, if the query returned 0 apps,
                        // resolveActivity gives null and nothing is launched.
                        if (shareIntent.resolveActivity(fragment.activityBase.packageManager) != null) {
                            fragment.startActivity(shareIntent)
                        }
                    }
                    // The AppConfig fallback is written back to the fragment, so later analytics
                    // calls there reuse it.
                    if (fragment.deviceType.isEmpty()) {
                        fragment.deviceType = AppConfig.instance.deviceTypeForFirebase
                    }
                    fragment.requireActivity()
                    AnalyticsTracker.logScreenView(fragment.requireActivity(), "Share Location", fragment.deviceType, this.javaClass.simpleName)
                } else {
                    Toast.makeText(fragment.activityBase, "" + response.body()!!.status!!.message, Toast.LENGTH_SHORT).show()
                }
            }
        } catch (e: Exception) {
        }
    }

    override fun onFailure(call: Call<BaseResponse<ShareURL>>, e: Throwable) {
    }
}
