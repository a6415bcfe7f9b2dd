/*
 * Runs the splash screen's final navigation. A logged-in user whose category is GUEST and who has
 * no guest logout flag goes to PelraVikActivity with the customer id. Every other logged-in user
 * goes to LoginAsDiferUserActivity with the stored profile fields as extras, and a user who is not
 * logged in goes to NewSignInActivity. Each branch finishes the splash activity.
 */
package app.splash;

import android.content.Intent;

import com.sollavan.connectedcars.HCILConnectedCars.features.guest_login.PelraVikActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.new_login.login.LoginAsDiferUserActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.new_login.signin.NewSignInActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.splash.SplashActivity;

public final class SplashNavigationTask implements Runnable {
    public final SplashActivity activity;
    /**
     * True when SplashCustomerObserver found a stored record and filled the activity fields read
     * below.
     */
    public final boolean loggedIn;

    @Override
    public final void run() {
        SplashActivity activity = this.activity;
        if (this.loggedIn) {
            String category = activity.userId;
            // The comparison ignores case, so "guest" also matches; a null category skips the
            // guest path.
            if (category != null && category.equalsIgnoreCase("GUEST")) {
                // When GUEST_USER_LOGOUT_STATUS is true, a guest falls through to
                // LoginAsDiferUserActivity like any other stored user.
                if (!activity.preferences.getBoolean("GUEST_USER_LOGOUT_STATUS", false)){
                    Intent guestIntent = new Intent(activity, PelraVikActivity.class);
                    guestIntent.putExtra("customerId", activity.userEmail);
                    activity.startActivity(guestIntent);
                    activity.finish();
                    return;
                }
            }
            Intent differentuserIntent = new Intent(activity, LoginAsDiferUserActivity.class);
            // The display name joins userRole and pendingCode with a space; for example, "A" and
            // "B" give "A B".
            differentuserIntent.putExtra("userName", activity.userRole + " " + activity.pendingCode);
            differentuserIntent.putExtra("first_name", activity.userRole);
            // As SplashCustomerObserver fills them, userPhone holds the email, userName the mobile
            // number, userId the customer category and userEmail the customer id.
            differentuserIntent.putExtra("emailId_input", activity.userPhone);
            differentuserIntent.putExtra("mobileNo_input", activity.userName);
            differentuserIntent.putExtra("customerCategory", activity.userId);
            differentuserIntent.putExtra("customerId", activity.userEmail);
            activity.startActivity(differentuserIntent);
            activity.finish();
        } else {
            activity.startActivity(new Intent(activity, NewSignInActivity.class));
            activity.finish();
        }
    }

    public SplashNavigationTask(SplashActivity activity, boolean loggedIn) {
        this.activity = activity;
        this.loggedIn = loggedIn;
    }
}
