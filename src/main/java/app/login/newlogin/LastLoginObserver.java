/*
 * Copies the e-mail and primary mobile number of the first entry in the observed last-login list
 * onto the new login screen's fields.
 */
package app.login.newlogin;

import androidx.lifecycle.Observer;

import app.data.local.CustomerLastLogin;

import com.sollavan.connectedcars.HCILConnectedCars.features.new_login.login.NewLoginActivity;

import java.util.List;
import java.util.Objects;

public final class LastLoginObserver implements Observer {
    public final NewLoginActivity activity;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        NewLoginActivity newLoginActivity = this.activity;
        List<CustomerLastLogin> lastLoginCustomers = (List) value;
        // Throws NullPointerException at once if the observer was created without an activity.
        Objects.requireNonNull(newLoginActivity);
        // Takes the most recent customer's contact details; with no saved customer they stay unset.
        if (lastLoginCustomers != null && !lastLoginCustomers.isEmpty()) {
            // Both fields come from the same element, so the e-mail and the number always belong
            // to one customer.
            newLoginActivity.emailId = lastLoginCustomers.get(0).email;
            newLoginActivity.mobileNo = lastLoginCustomers.get(0).primaryMobileNo;
        }
    }

    public LastLoginObserver(NewLoginActivity newLoginActivity) {
        this.activity = newLoginActivity;
    }
}
