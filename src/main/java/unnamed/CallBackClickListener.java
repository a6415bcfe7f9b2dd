/*
 * Routes a click from the warning-lamps dialog to one of three actions, chosen by the integer type
 * fixed at construction. Type 0 opens the callback-request screen with customer, device and
 * vehicle details. Type 1 dials the stored contact number, or shows a toast when that number is
 * empty. Type 2 dismisses the dialog. The target is held as Object and cast to
 * WarningLampsDialogFragment in each branch, so a wrong target type fails only at click time, with
 * a ClassCastException.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.network.di.AppConfig;
import app.dashboard.dtcu.WarningLampsDialogFragment;
import app.car.model.LoginResponse;
import app.util.SessionUtils;

import com.sollavan.connectedcars.HCILConnectedCars.features.faqs.ui.RequestCallBackActivity;

import java.util.Objects;

public final class CallBackClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value other than 0, 1 or 2 reaches throw null, which
     * raises a NullPointerException.
     */
    public final int type;
    public final Object target;

    public CallBackClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        if (type == 0) {
            WarningLampsDialogFragment warningLampsDialogFragment = (WarningLampsDialogFragment) this.target;
            Objects.requireNonNull(warningLampsDialogFragment);
            Intent intent = new Intent(warningLampsDialogFragment.getActivity(), RequestCallBackActivity.class);
            intent.putExtra("primaryCustomerId", warningLampsDialogFragment.primaryCustomerId);
            intent.putExtra("fromHelpSection", true);
            intent.putExtra("deviceType", warningLampsDialogFragment.deviceType);
            LoginResponse loginResponse = SessionUtils.getSingletonCustomer();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(loginResponse, "Utils.getSingletonCustomer()");
            // vehiclePosition picks which entry of the session customer's vehicle list is passed
            // to the callback screen.
            intent.putExtra("vehicleDetails", loginResponse.vehicleDetails.get(warningLampsDialogFragment.vehiclePosition));
            warningLampsDialogFragment.startActivity(intent);
        } else if (type == 1) {
            WarningLampsDialogFragment warningLampsDialogFragment = (WarningLampsDialogFragment) this.target;
            String contactNumber = warningLampsDialogFragment.contactNumber;
            // An empty number such as "" skips dialing; contactNumber must be non-null here,
            // because length() is called on it directly.
            if (contactNumber.length() > 0) {
                // ACTION_DIAL only pre-fills the dialer with tel: plus the number, and the user
                // still places the call.
                warningLampsDialogFragment.startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + contactNumber)));
            } else if (warningLampsDialogFragment.getActivity() != null) {
                Toast.makeText(warningLampsDialogFragment.getActivity(), "Currently RSA is not available. Please try again later.", Toast.LENGTH_SHORT).show();
            }
        } else if (type == 2) {
            ((WarningLampsDialogFragment) this.target).dismiss();
        } else {
            throw null;
        }
    }
}
