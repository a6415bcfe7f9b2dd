/*
 * Reacts to the new login screen's last-login customer list: it logs the list, shows the
 * last-login section and the last customer when the list has entries, hides it otherwise, and
 * decides whether biometric login is used.
 */
package app.login.newlogin;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Observer;

import com.sollavan.connectedcars.HCILConnectedCars.features.new_login.login.NewLoginActivity;

import java.util.List;

public final class CustomerNameObserver implements Observer {
    public final NewLoginActivity activity;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        NewLoginActivity newLoginActivity = this.activity;
        // The list is assumed non-null, because size() is called on it without a check.
        List lastLoginCustomers = (List) value;
        Intent intent = newLoginActivity.getIntent();
        StringBuilder sb = new StringBuilder("NewLoginActivityshowCustomerName :");
        sb.append(lastLoginCustomers.size());
        sb.append(", lastLoginCustomers :");
        sb.append(lastLoginCustomers);
        timber.log.Timber.i(sb.toString(), new Object[0]);
        if (lastLoginCustomers.size() > 0) {
            newLoginActivity.setLastLoginVisibility(View.VISIBLE);
            newLoginActivity.showLastLoginCustomer();
        } else {
            newLoginActivity.setLastLoginVisibility(View.GONE);
        }
        // A first_name extra always sets useBiometric to true; without it, a non-empty list sets
        // it to false and an empty list leaves the earlier value unchanged.
        if (intent.hasExtra("first_name")) {
            newLoginActivity.useBiometric = true;
        } else if (lastLoginCustomers.size() != 0) {
            newLoginActivity.useBiometric = false;
        }
    }

    public CustomerNameObserver(NewLoginActivity newLoginActivity) {
        this.activity = newLoginActivity;
    }
}
