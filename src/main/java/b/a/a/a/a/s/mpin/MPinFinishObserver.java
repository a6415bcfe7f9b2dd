/*
 * Closes the MPin creation screen once LiveData emits a login response that carries customer
 * details. A null response, or one without customer details, leaves the screen open.
 */
package b.a.a.a.a.s.mpin;

import androidx.lifecycle.Observer;

import app.car.model.LoginResponse;

import com.sollavan.connectedcars.HCILConnectedCars.features.new_login.mpin.CreateMPinActivityNew;

import java.util.Objects;

public final class MPinFinishObserver implements Observer {
    public final CreateMPinActivityNew activity;

    public MPinFinishObserver(CreateMPinActivityNew createMPinActivityNew) {
        this.activity = createMPinActivityNew;
    }

    @Override
    public final void onChanged(Object obj) {
        CreateMPinActivityNew createMPinActivityNew = this.activity;
        // A null emission casts without error and is handled by the null check below; any other
        // type fails here with ClassCastException.
        LoginResponse loginResponse = (LoginResponse) obj;
        Objects.requireNonNull(createMPinActivityNew);
        if (loginResponse != null) {
            // An exception thrown while finishing is printed and swallowed, so it does not reach
            // the LiveData dispatch that called this observer.
            try {
                if (loginResponse.customerDetails != null) {
                    createMPinActivityNew.finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
