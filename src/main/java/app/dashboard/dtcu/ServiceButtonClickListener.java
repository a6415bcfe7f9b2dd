/*
 * Handles a tap on the carousel's service button. It looks up the service type at the fragment's
 * current position and opens the matching screen. The booking, warranty and RSA types start
 * activities with the VIN and primary customer id as extras. Insurance sends a bundle that also
 * carries the insurance details, registration number and carousel type. Puc opens a date picker
 * set to today, whose choice is handled by PucDateSetListener.
 */
package app.dashboard.dtcu;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.insurance.InsuranceExpiryActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo.MyCarResponsePojo;
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.rsa_ew.ExtendedWarrantyBuyActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.rsa_ew.RsaBuyActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.service.book_service.BookingServiceActivity;

import java.util.Calendar;

public final class ServiceButtonClickListener implements View.OnClickListener {
    public final DtcuCarouselFragment presenter;
    public final TextView dateView;

    public ServiceButtonClickListener(DtcuCarouselFragment presenter, TextView dateView) {
        this.presenter = presenter;
        this.dateView = dateView;
    }

    @Override

    public final void onClick(View view) {
        DtcuCarouselFragment presenter = this.presenter;
        // insuranceDetails is read before the bounds check, so it must be non-null whenever the
        // button is clicked.
        timber.log.Timber.d("btnEditBookingDtcuCarousel=====%s", presenter.insuranceDetails.getViewStatus());
        // A position past the end of serviceTypeList makes the click do nothing; a type string
        // that matches no case below also does nothing.
        if (presenter.serviceTypeList.size() > presenter.position) {
            String type = presenter.serviceTypeList.get(presenter.position);
            // The primary customer id goes under the primaryCustomerId extra in every branch, and
            // to PucDateSetListener as its customer id.
            String phoneNumber = presenter.primaryCustomerId;
            String vin_number = presenter.vinNumber;
            String reg_number = presenter.vehRegNumber;
            MyCarResponsePojo.InsuranceDetails insuranceDetails = presenter.insuranceDetails;
            timber.log.Timber.d("type==primaryCustomerId%s", phoneNumber);
            switch (type) {

                case "Edit Booking":
                    Intent intentTwo = new Intent(presenter.getActivity(), BookingServiceActivity.class);
                    intentTwo.putExtra("vinNumber", vin_number);
                    intentTwo.putExtra("primaryCustomerId", phoneNumber);
                    // Edit Booking and Book Now open the same activity and differ only in
                    // bookingFlag: Edit Booking here, an empty string there.
                    intentTwo.putExtra("bookingFlag", "Edit Booking");
                    presenter.startActivity(intentTwo);
                    break;
                case "Warranty":
                    Intent intent = new Intent(presenter.getActivity(), ExtendedWarrantyBuyActivity.class);
                    intent.putExtra("vinNumber", vin_number);
                    intent.putExtra("primaryCustomerId", phoneNumber);
                    presenter.startActivity(intent);
                    break;
                case "Rsa":
                    Intent intents = new Intent(presenter.getActivity(), RsaBuyActivity.class);
                    intents.putExtra("vinNumber", vin_number);
                    intents.putExtra("primaryCustomerId", phoneNumber);
                    presenter.startActivity(intents);
                    break;
                case "Puc":
                    // Assumes the host activity is a BaseActivity, which both the date picker and
                    // the PUC update receive.
                    BaseActivity activity = (BaseActivity) presenter.getActivity();

                    Calendar cal = Calendar.getInstance();
                    int year = cal.get(Calendar.YEAR); // current year
                    // Calendar.MONTH is zero-based like the DatePicker month, so it is passed
                    // through unchanged.
                    int month = cal.get(Calendar.MONTH); // current month
                    int day = cal.get(Calendar.DAY_OF_MONTH); // current day
                    DatePickerDialog datePickerDialog = new DatePickerDialog(activity,
                            new PucDateSetListener(presenter, activity, vin_number, this.dateView, phoneNumber),
                            year, month, day);
                    datePickerDialog.show();
                    break;
                case "Book Now":
                    Intent intentThree = new Intent(presenter.getActivity(), BookingServiceActivity.class);
                    intentThree.putExtra("vinNumber", vin_number);
                    intentThree.putExtra("primaryCustomerId", phoneNumber);
                    intentThree.putExtra("bookingFlag", "");
                    presenter.startActivity(intentThree);
                    break;
                case "Insurance":
                    // The Bundle carries the Parcelable insuranceDetails together with the VIN,
                    // customer id, registration number and carousel type, the last under the
                    // vehicleType key.
                    Bundle bundle = new Bundle();
                    Intent intentFore = new Intent(presenter.getActivity(), InsuranceExpiryActivity.class);
                    bundle.putParcelable("insuranceDetails", insuranceDetails);
                    bundle.putString("vinNumber", vin_number);
                    bundle.putString("primaryCustomerId", phoneNumber);
                    bundle.putString("vehicleRegNumber", reg_number);
                    bundle.putString("vehicleType", presenter.carouselType);
                    intentFore.putExtras(bundle);
                    presenter.startActivity(intentFore);
                    break;
            }


        }
    }
}
