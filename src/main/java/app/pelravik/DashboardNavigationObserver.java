/*
 * LiveData observer for the guest activity that reacts to the stored last-login records; it does
 * nothing until a non-empty list arrives, then hands that customer's identity to
 * LoginAsDiferUserActivity through Intent extras.
 */
package app.pelravik;

import android.content.Intent;

import app.data.local.CustomerLastLogin;

import com.sollavan.connectedcars.HCILConnectedCars.features.guest_login.PelraVikActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.new_login.login.LoginAsDiferUserActivity;

import java.util.List;

/**
 * On the first emitted last-login record, stores its user id and name on the activity and opens
 * the login of that user (MPIN), which leads to the dashboard.
 */
public final class DashboardNavigationObserver implements androidx.lifecycle.Observer {
    public final PelraVikActivity activity;

    public DashboardNavigationObserver(PelraVikActivity activity) { this.activity = activity; }

    @Override
    public final void onChanged(Object it) {
        List list = (List) it;
        // A null or empty list is ignored, so no screen is opened.
        if (list != null && list.size() > 0) {
            CustomerLastLogin last = (CustomerLastLogin) list.get(0);
            activity.lastUserId = last.customerId;
            // Built as first name, a space, then last name; a null part prints as "null" through
            // string concatenation.
            activity.lastUserName = last.firstname + " " + last.lastName;
            Intent intent = new Intent(activity, LoginAsDiferUserActivity.class);
            // Six extras carry the display name, first name, email, mobile number, category and
            // customer id, each under its own string key.
            intent.putExtra("userName", activity.lastUserName);
            intent.putExtra("first_name", last.firstname);
            intent.putExtra("emailId_input", last.email);
            intent.putExtra("mobileNo_input", last.primaryMobileNo);
            intent.putExtra("customerCategory", last.customerCategory);
            intent.putExtra("customerId", last.customerId);
            activity.startActivity(intent);
        }
    }

}
