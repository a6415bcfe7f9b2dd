/*
 * Shows the installed app's version name and returns when the back arrow is tapped. onCreate reads
 * this app's own package info, puts its versionName into the label with an "App Version" prefix,
 * and wires the arrow to onBackPressed.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.app_version_info

import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import app.core.ViewIds

import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.R

class AppVersionInfoActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_app_version_info)

        val packageInfo =
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
        var versionName = packageInfo.versionName

        val textViewAppVersinInfo = findViewById<TextView>(ViewIds.textViewAppVersionInfo)
        // A null versionName would print as the word null in this template.
        textViewAppVersinInfo.text = "App Version $versionName"

        val imageViewBackArrow = findViewById<ImageView>(ViewIds.imageViewBackAppVersionScreen)
        imageViewBackArrow.setOnClickListener {
            onBackPressed()
        }



    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

}
