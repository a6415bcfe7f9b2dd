/*
 * Fills the profile screen each time personal details arrive. It builds a fresh pager adapter from
 * the details, the stored customer type and the activity's vehicleType, and links the tabs to it.
 * It shows the first name, last name and primary mobile number, then selects the tab given by the
 * optional "tab_no" extra. Each emission replaces the adapter, so the tabs are rebuilt from the
 * latest details.
 */
package app.profile.photo;

import androidx.lifecycle.Observer;

import app.util.SessionUtils;

import app.util2.AppUtils;

import com.sollavan.connectedcars.HCILConnectedCars.features.profile.UserProfileActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.profile.personal_details.ProfilePersonalDetailsPojo;

import java.util.ArrayList;
import java.util.Objects;

    public final class PersonalDetailsObserver implements Observer {
        public final UserProfileActivity activity;

        @Override // androidx.lifecycle.Observer
        public final void onChanged(Object value) {
            UserProfileActivity userProfileActivity = this.activity;
            ProfilePersonalDetailsPojo profilePersonalDetailsPojo = (ProfilePersonalDetailsPojo) value;
            // The customer type becomes the adapter's userRole, which chooses between three tabs
            // and one; vehicleType fills its accessKey.
            userProfileActivity.viewPager.setAdapter(new ProfilePagerAdapter(userProfileActivity, userProfileActivity.getSupportFragmentManager(), profilePersonalDetailsPojo, SessionUtils.getCustomerType(userProfileActivity.prefs), userProfileActivity.vehicleType));
            userProfileActivity.tabLayout.setupWithViewPager(userProfileActivity.viewPager);
            userProfileActivity.firstNameText.setText(profilePersonalDetailsPojo.getCustomerDetails().getFirstName());
            userProfileActivity.lastNameText.setText(profilePersonalDetailsPojo.getCustomerDetails().getLastName());
            // The mobile number is shown after a "+91 " prefix.
            userProfileActivity.phoneText.setText(AppUtils.newBuilder("+91 ").append(profilePersonalDetailsPojo.getCustomerDetails().getPrimaryMobileNo()).toString());
            ArrayList arrayList = new ArrayList();
            for (int i = 0; i < profilePersonalDetailsPojo.getVehicleDetails().size(); i++) {
                arrayList.add(profilePersonalDetailsPojo.getVehicleDetails().get(i).getModel());
            }
            // The activity may be started without extras, and "tab_no" itself is optional.
            android.os.Bundle extras = userProfileActivity.getIntent().getExtras();
            if (extras != null && extras.containsKey("tab_no")) {
                // For a primary user tab_no 1 selects the secondary owner tab; any other user has
                // only tab 0.
                int tabNo = extras.getInt("tab_no", 0);
                timber.log.Timber.i(AppUtils.concatIntString("Tab_no:---", tabNo, ""), new Object[0]);
                userProfileActivity.viewPager.setCurrentItem(tabNo);
            }
        }

        public PersonalDetailsObserver(UserProfileActivity activity) {
            this.activity = activity;
        }
    }
