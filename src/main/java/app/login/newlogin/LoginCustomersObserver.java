/*
 * Fills the returning-user screen from the observed last-login list, then builds a "Continue as"
 * greeting. Guests are greeted by mobile number; other customers are greeted by first and last
 * name and have their profile image loaded. With a null or empty list, the copied fields keep
 * their earlier values.
 */
package app.login.newlogin;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.data.local.CustomerLastLogin;
import app.util.SessionUtils;

import com.sollavan.connectedcars.HCILConnectedCars.features.new_login.login.LoginAsDiferUserActivity;

import java.util.List;
import java.util.Objects;

public final class LoginCustomersObserver implements Observer {
    public final LoginAsDiferUserActivity activity;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        LoginAsDiferUserActivity loginAsDiferUserActivity = this.activity;
        List<CustomerLastLogin> lastLoginCustomers = (List) value;
        Objects.requireNonNull(loginAsDiferUserActivity);
        // Every copied field comes from index 0, so all of them describe one customer.
        if (lastLoginCustomers != null && lastLoginCustomers.size() > 0) {
            loginAsDiferUserActivity.customerCategory = lastLoginCustomers.get(0).customerCategory;
            loginAsDiferUserActivity.mobileNo = lastLoginCustomers.get(0).primaryMobileNo;
            loginAsDiferUserActivity.customerIdValue = lastLoginCustomers.get(0).customerId;
            loginAsDiferUserActivity.firstName = lastLoginCustomers.get(0).firstname;
            loginAsDiferUserActivity.emailId = lastLoginCustomers.get(0).email;
        }
        // The category is read from the activity, not the list, so a GUEST category set earlier
        // still takes the guest branch when the list is empty.
        String customerCategory = loginAsDiferUserActivity.customerCategory;
        // The comparison ignores case, so "guest" and "Guest" also match.
        if (customerCategory != null && customerCategory.equalsIgnoreCase("GUEST")) {
            TextView textView = loginAsDiferUserActivity.userNameText;
            StringBuilder sb = new StringBuilder();
            sb.append("Continue as ");
            // Appending a null number prints "null", giving "Continue as null".
            sb.append((Object) loginAsDiferUserActivity.mobileNo);
            textView.setText(sb.toString());
        } else if (lastLoginCustomers != null && lastLoginCustomers.size() > 0) {
            TextView textView = loginAsDiferUserActivity.userNameText;
            StringBuilder sb = new StringBuilder();
            sb.append("Continue as ");
            sb.append((Object) lastLoginCustomers.get(0).firstname);
            sb.append(' ');
            sb.append((Object) lastLoginCustomers.get(0).lastName);
            textView.setText(sb.toString());
            // When a stored picture URL is present it is passed as the last argument; a null or
            // empty one becomes null in that position.
            String profilePictureUrl = SessionUtils.getProfilePictureUrl(loginAsDiferUserActivity.preferences);
            if (profilePictureUrl == null || profilePictureUrl.isEmpty()) {
                SessionUtils.loadProfileImage(loginAsDiferUserActivity, loginAsDiferUserActivity.mobileNo, loginAsDiferUserActivity.emailId, loginAsDiferUserActivity.userImage, "Login", null, null);
            } else {
                SessionUtils.loadProfileImage(loginAsDiferUserActivity, loginAsDiferUserActivity.mobileNo, loginAsDiferUserActivity.emailId, loginAsDiferUserActivity.userImage, "Login", null, profilePictureUrl);
            }
        }
    }

    public LoginCustomersObserver(LoginAsDiferUserActivity loginAsDiferUserActivity) {
        this.activity = loginAsDiferUserActivity;
    }
}
