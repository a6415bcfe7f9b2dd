/*
 * Reacts to a date picked on MyCarActivity by storing it as a zero-padded dd-MM-yyyy
 * placeholderText. It then sends that date in an UpdatePucRequest through a new
 * UpdatePucPresenter, which is kept on myCarViewModel, and watches baseResponseLiveData with a
 * PucUpdateObserver.
 */
package app.mycar.listeners

import android.app.DatePickerDialog
import android.widget.DatePicker
import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.activities.MyCarActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo.UpdatePucRequest
import app.mycar.callbacks.UpdateDateCallback
import app.eldaren.UpdatePucPresenter
import kotlin.jvm.internal.Ref

class MyCarDateSetListener(private val activity: MyCarActivity) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // The month is shifted from zero-based. The four branches pad day and month separately, so
        // day 7 with monthOfYear 10 in 2024 gives "07-11-2024".
        val month = monthOfYear + 1
        activity.placeholderText = if (month < 10) {
            if (dayOfMonth < 10)
                "0${dayOfMonth}-0${month}-${year}"
            else
                "${dayOfMonth}-0${month}-${year}"
        } else {
            if (dayOfMonth < 10)
                "0${dayOfMonth}-${month}-${year}"
            else
                "${dayOfMonth}-${month}-${year}"
        }

        // Every branch above yields a string containing dashes, so this check always passes.
        if (activity.placeholderText != "") {

            with(activity) {
                // IntRef is a mutable int holder starting at 0, handed to the observer so it can
                // share a changing position.
                val vPosition = Ref.IntRef()
                vPosition.element = 0
                val vRequest = UpdatePucRequest(placeholderText, "")
                (applicationContext as HCILApplicatioin).appComponents.inject(myCarViewModel)
                // The presenter is stored on the view model before the request is sent
                UpdatePucPresenter(activity).also { myCarViewModel.presenter = it }
                    .updatePuc(primaryCustomerId, vinNumber, vRequest, UpdateDateCallback(myCarViewModel, activity))
                // A new observer is added on each date selection. With the activity as lifecycle
                // owner, LiveData drops these observers when the activity is destroyed.
                myCarViewModel.baseResponseLiveData.observe(activity, PucUpdateObserver(this, vPosition))
            }

        }
    }
}
