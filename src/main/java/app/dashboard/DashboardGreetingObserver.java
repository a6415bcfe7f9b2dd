/*
 * Reacts to the last-login list by copying the first customer's details onto the activity. It then
 * greets the customer by first name according to the hour and loads the profile image, passing the
 * stored picture URL when one exists.
 */
package app.dashboard;

import android.widget.TextView;

import com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.DashboardMainActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import app.data.local.CustomerLastLogin;
import app.util.SessionUtils;

public final class DashboardGreetingObserver implements androidx.lifecycle.Observer {
	public final DashboardMainActivity activity;

	public DashboardGreetingObserver(DashboardMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onChanged(Object object) {
		DashboardMainActivity activity = this.activity;
		List<CustomerLastLogin> list = (List<CustomerLastLogin>) object;
		// An empty list changes nothing, neither the activity fields nor the screen.
		if (!list.isEmpty()) {
			activity.customerId = list.get(0).customerId;
			activity.firstName = list.get(0).firstname;
			activity.lastName = list.get(0).lastName;
			activity.email = list.get(0).email;
			activity.mobileNo = list.get(0).primaryMobileNo;
			TextView textView = activity.customerNameText;
			StringBuilder sb = new StringBuilder();
			int statusCodeOne = SessionUtils.statusCodeOne;
			// The HH pattern gives a 24-hour value from 00 to 23.
			String format = new SimpleDateFormat("HH:mm:ss").format(new Date());
			timber.log.Timber.d("current date time=%s", format);
			String[] split = format.split(":");
			String greeting = "";
			// Hours 13 to 15 give afternoon and 16 to 23 give evening, while 0 to 11 give morning
			// and 12 gives afternoon. For example, 14:05:00 yields "Good Afternoon, " and 16:00:00
			// yields "Good Evening, ".
			if (Integer.parseInt(split[0]) > 12) {
				if (Integer.parseInt(split[0]) > 15) {
					greeting = "Good Evening, ";
				} else {
					greeting = "Good Afternoon, ";
				}
			} else if (Integer.parseInt(split[0]) < 12) {
				greeting = "Good Morning, ";
			} else if (Integer.parseInt(split[0]) == 12) {
				greeting = "Good Afternoon, ";
			}
			textView.setText(sb.append(greeting).append(activity.firstName).toString());
			String profilePictureUrl = SessionUtils.getProfilePictureUrl(activity.sharedPreferences);
			timber.log.Timber.i("DASHBOARD : PROFILE PIC URL :%s", profilePictureUrl);
			// Without a stored URL the image is loaded with a null URL argument; otherwise the
			// stored URL is passed in that position.
			if (profilePictureUrl == null || profilePictureUrl.isEmpty()) {
				SessionUtils.loadProfileImage(activity, activity.mobileNo, activity.email, activity.userImage, "Dashboard", null, null);
				return;
			}
			SessionUtils.loadProfileImage(activity, activity.mobileNo, activity.email, activity.userImage, "Dashboard", null, profilePictureUrl);
		}
	}
}
