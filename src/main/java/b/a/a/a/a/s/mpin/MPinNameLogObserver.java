/*
 * Stateless observer that writes the customer's first name from each login response to the debug
 * log. It skips null responses and responses without customer details.
 */
package b.a.a.a.a.s.mpin;

import androidx.lifecycle.Observer;

import app.core.base.common.feature.model.CustomerDetails;
import app.car.model.LoginResponse;

public final class MPinNameLogObserver implements Observer {
    /**
     * One shared instance; it holds no fields, so it can observe more than one source.
     */
    public static final MPinNameLogObserver INSTANCE = new MPinNameLogObserver();

    @Override
    public final void onChanged(Object obj) {
        LoginResponse loginResponse = (LoginResponse) obj;
        if (loginResponse != null) {
            try {
                CustomerDetails customerDetails = loginResponse.customerDetails;
                if (customerDetails != null) {
                    timber.log.Timber.d("Data MVVM first name==%s", customerDetails.firstName);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
