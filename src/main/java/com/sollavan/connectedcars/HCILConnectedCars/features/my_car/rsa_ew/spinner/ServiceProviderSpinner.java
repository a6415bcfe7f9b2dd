/*
 * Wraps the AppCompat spinner to report which service provider is chosen. The one-argument
 * setSelection passes the selected item's text to a ServiceProviderSelectionListener registered
 * via setEventListener. The two-argument form does not notify that listener; it calls the standard
 * OnItemSelectedListener again when the same position is chosen.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.my_car.rsa_ew.spinner;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

import java.util.Objects;

public class ServiceProviderSpinner  extends AppCompatSpinner {
    public interface ServiceProviderSelectionListener {
        void onServiceProviderSelected(String serviceProvider);
    }

    public ServiceProviderSelectionListener listener;


    public ServiceProviderSpinner(Context context) {
        super(context);
    }

    public ServiceProviderSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ServiceProviderSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setEventListener(ServiceProviderSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public void setSelection(int position) {
        super.setSelection(position);
        if (listener != null) {
            // The item is read after the super call, so it is the newly selected one. It must not
            // be null, so the adapter needs an entry at that position.
            listener.onServiceProviderSelected(getSelectedItem().toString());
        }
    }

    @Override
    public void setSelection(int position, boolean animate) {
        boolean sameSelected = position == getSelectedItemPosition();
        super.setSelection(position, animate);
        // An OnItemSelectedListener must already be set, or requireNonNull throws
        // NullPointerException.
        if (sameSelected) {
            // Spinner does not call the OnItemSelectedListener if the same item is selected, so do it manually now
            Objects.requireNonNull(getOnItemSelectedListener()).onItemSelected(this, getSelectedView(), position, getSelectedItemId());
        }
    }
}
