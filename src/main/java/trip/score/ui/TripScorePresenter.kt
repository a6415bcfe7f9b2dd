/*
 * Carries the API client, context and shared preferences as lateinit fields, which must be set, as
 * by the view model's injection, before any of them is read.
 */
package trip.score.ui

import android.content.Context
import android.content.SharedPreferences

import api.ConnectedCarsApi

import app.core.ActivityPresenter

import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity

class TripScorePresenter(activity: BaseActivity) : ActivityPresenter(activity) {
    lateinit var repository: ConnectedCarsApi
    lateinit var context: Context
    lateinit var sharedPrefs: SharedPreferences
}
