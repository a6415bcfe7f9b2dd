/*
 * Loads the anniversary GIF into the given ImageView with Glide, tied to the activity's lifecycle.
 * It then calls the activity's saveAnniversaryCustomer.
 */
package app.dashboard;

import android.widget.ImageView;

import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.DashboardMainActivity;

public final class AnniversaryGifRunnable implements Runnable {
    public final DashboardMainActivity dashboardMainActivity;
    public final ImageView imageView;

    public AnniversaryGifRunnable(DashboardMainActivity dashboardMainActivity, ImageView imageView) {
        this.dashboardMainActivity = dashboardMainActivity;
        this.imageView = imageView;
    }

    @Override
    public final void run() {
        DashboardMainActivity dashboardMainActivity = this.dashboardMainActivity;
        ImageView imageView = this.imageView;
        com.bumptech.glide.Glide.with(dashboardMainActivity).load(R.drawable.happy_aniversary_gif).into(imageView);
        // Glide loads asynchronously, so this runs once the load is requested, not after the image
        // is shown.
        dashboardMainActivity.saveAnniversaryCustomer();
    }
}
