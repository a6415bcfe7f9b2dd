/*
 * Chooses where the splash screen goes next, three seconds after the stored last-login records
 * arrive. With a record, it copies the first one's fields into the activity and schedules
 * SplashNavigationTask as logged in; with none, it schedules the task as logged out.
 */
package app.splash;

import android.os.Handler;

import app.data.local.CustomerLastLogin;

import androidx.lifecycle.Observer;

import com.sollavan.connectedcars.HCILConnectedCars.features.splash.SplashActivity;

import java.util.List;

public final class SplashCustomerObserver implements Observer {
    public final SplashActivity activity;

    @Override
    public final void onChanged(Object t) {
        List<CustomerLastLogin> customerDetailsList = (List<CustomerLastLogin>) t;
        SplashActivity activity = this.activity;
        if (customerDetailsList.size() > 0) {
            activity.userRole = customerDetailsList.get(0).firstname;
            // pendingCode takes lastName and userRole takes firstname; SplashNavigationTask later
            // joins these two into its userName extra.
            activity.pendingCode = customerDetailsList.get(0).lastName;
            activity.userEmail = customerDetailsList.get(0).customerId;
            activity.userId = customerDetailsList.get(0).customerCategory;
            activity.userPhone = customerDetailsList.get(0).email;
            activity.userName = customerDetailsList.get(0).primaryMobileNo;
            // The Handler is built without a Looper, so it posts to the calling thread's looper.
            // Every emission schedules one more navigation task after 3000 ms.
            new Handler().postDelayed(new SplashNavigationTask(activity, true), 3000);
            return;
        }
        new Handler().postDelayed(new SplashNavigationTask(activity, false), 3000);
    }

    public SplashCustomerObserver(SplashActivity activity) {
        this.activity = activity;
    }
}
