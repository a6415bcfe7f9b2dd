/*
 * Handles the date picked for the PUC field. It formats the date as day-month-year with two-digit
 * day and month, then sends it through the carousel fragment's updatePuc call, together with the
 * fragment's service lists, position, registration number, insurance details and carousel type.
 * The returned LiveData is observed with ResponseLogObserver, which discards the response.
 */
package app.dashboard.dtcu;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo.UpdatePucRequest;

public final class PucDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final DtcuCarouselFragment presenter;
    public final BaseActivity activity;
    public final String vinNumber;
    public final TextView dateView;
    public final String customerId;

    public PucDateSetListener(DtcuCarouselFragment presenter, BaseActivity activity, String vinNumber, TextView dateView, String customerId) {
        this.presenter = presenter;
        this.activity = activity;
        this.vinNumber = vinNumber;
        this.dateView = dateView;
        this.customerId = customerId;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int day) {
        DtcuCarouselFragment presenter = this.presenter;
        BaseActivity activity = this.activity;
        String vinNumber = this.vinNumber;
        String customerId = this.customerId;
        String selectedDate = "";
        // DatePicker months are zero-based, so a picker value of 0 means January, and adding one
        // gives the calendar month number.
        int monthInt = month + 1;
        // Day and month are zero-padded to two digits. For example, day 5 and picker month 1 in
        // year Y give 05-02-Y, while day 15 and picker month 10 give 15-11-Y.
        if (monthInt < 10) {
            if (day < 10) {
                selectedDate = "0" + day + "-0" + monthInt + "-" + year;
            } else {
                selectedDate = day + "-0" + monthInt + "-" + year;
            }
        } else {
            if (day < 10) {
                selectedDate = "0" + day + "-" + monthInt + "-" + year;
            } else {
                selectedDate = day + "-" + monthInt + "-" + year;
            }
        }

        if (!selectedDate.equals("")) {
            UpdatePucRequest request = new UpdatePucRequest(selectedDate, "");
            // The formatted date goes both into the request and as a separate argument next to
            // dateView, and the fragment's carousel state is passed along unchanged.
            presenter.viewModel.updatePuc(customerId, activity, vinNumber, request, selectedDate, this.dateView, presenter.serviceDetailList,
                    presenter.discountInfoList, presenter.serviceDetailListButton, presenter.serviceTypeList,
                    presenter.position, presenter.vehRegNumber, presenter.insuranceDetails, presenter.carouselType)
                    .observe(activity, ResponseLogObserver.INSTANCE);
        }

    }
}
