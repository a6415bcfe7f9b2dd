/*
 * Wraps the AppCompat spinner so that selection changes made in code are reported. The
 * one-argument setSelection passes the chosen item's text and position to a
 * PolicySelectionListener registered through setEventListener. The two-argument form does not call
 * that listener itself; when the position is unchanged, it calls the standard
 * OnItemSelectedListener again.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.my_car.rsa_ew.spinner;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

import java.util.Objects;

public class PolicySpinner extends AppCompatSpinner {
    public interface PolicySelectionListener {
        void onPolicySelected(String policyType,int position);
    }

    public PolicySelectionListener listener;


    public PolicySpinner(Context context) {
        super(context);
    }

    public PolicySpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PolicySpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setEventListener(PolicySelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public void setSelection(int position) {
        super.setSelection(position);

        timber.log.Timber.d("setSelection==below%s",  getSelectedItem());
        if (listener != null) {
            // getSelectedItem() is read after super.setSelection, so it reflects the new position.
            // It must not be null, so the adapter needs an entry at that position.
            listener.onPolicySelected(getSelectedItem().toString(),position);
        }
    }

    @Override
    public void setSelection(int position, boolean animate) {
        // This is compared before super.setSelection, because afterwards the current position
        // would already equal the new one.
        boolean sameSelected = position == getSelectedItemPosition();
        super.setSelection(position, animate);
        timber.log.Timber.d("setSelection==%s", position);
        // An OnItemSelectedListener must be set beforehand, because requireNonNull throws
        // NullPointerException when there is none.
        if (sameSelected) {
            // Spinner does not call the OnItemSelectedListener if the same item is selected, so do it manually now
            Objects.requireNonNull(getOnItemSelectedListener()).onItemSelected(this, getSelectedView(), position, getSelectedItemId());
        }
    }
}
