package app.faq.callback

import android.content.SharedPreferences

import api.ConnectedCarsApi
import app.core.ActivityPresenter

import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity

class FaqPresenter( activity: BaseActivity)  : ActivityPresenter(activity)  {
    lateinit var model: ConnectedCarsApi
    lateinit var sharedPreferences: SharedPreferences

}
