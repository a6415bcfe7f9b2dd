/*
 * Observer for the guest register screen that, on each guest-user response, opens
 * CreateMPinActivityNew with the entered e-mail, the session's mobile number, and the customer
 * category and id from the response.
 */
package app.login.guest;

import android.content.Intent;

import androidx.lifecycle.Observer;

import app.util.SecureStorage;
import app.util.SessionUtils;

import com.sollavan.connectedcars.HCILConnectedCars.features.new_login.guest_register.GuestRegisterActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.new_login.guest_register.pojo.GuestUserResponsePojo;
import com.sollavan.connectedcars.HCILConnectedCars.features.new_login.mpin.CreateMPinActivityNew;

import java.util.Objects;

public final class GuestUserObserver implements Observer {
    public final GuestRegisterActivity activity;

    @Override
    public final void onChanged(Object value) {
        GuestRegisterActivity guestRegisterActivity = this.activity;
        GuestUserResponsePojo guestUserResponsePojo = (GuestUserResponsePojo) value;
        // Throws NullPointerException at once if the observer was built without an activity.
        Objects.requireNonNull(guestRegisterActivity);
        Intent intent = new Intent(guestRegisterActivity, CreateMPinActivityNew.class);
        intent.putExtra("emailId_input", guestRegisterActivity.emailId);
        // SessionUtils returns the mobile number in stored form; it is decrypted with the activity
        // as context before being passed on.
        intent.putExtra("mobileNo_input", SecureStorage.decrypt(guestRegisterActivity, SessionUtils.getCustomerMobileNo()));
        // Both extras call getAddCustomer() without a null check, so a null response or sub-object
        // throws before the activity starts.
        intent.putExtra("customerCategory", guestUserResponsePojo.getAddCustomer().getCustomerCategory());
        intent.putExtra("customerId", guestUserResponsePojo.getAddCustomer().getCustomerId());
        guestRegisterActivity.startActivity(intent);
    }

    public GuestUserObserver(GuestRegisterActivity guestRegisterActivity) {
        this.activity = guestRegisterActivity;
    }
}
