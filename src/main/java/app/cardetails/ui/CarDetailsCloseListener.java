/*
 * Click handler that closes the car details screen: any click on the view it is attached to
 * finishes the activity given to the constructor.
 */
package app.cardetails.ui;

import android.view.View;

import com.sollavan.connectedcars.HCILConnectedCars.features.profile.car_details.CarDetailsActivity;

public final class CarDetailsCloseListener implements View.OnClickListener {
    public final CarDetailsActivity activity;

    @Override
    public final void onClick(View it) {
        this.activity.finish();
    }

    public CarDetailsCloseListener(CarDetailsActivity activity) {
        this.activity = activity;
    }
}
