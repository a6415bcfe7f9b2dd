package com.sollavan.connectedcars.HCILConnectedCars.features.my_car.rsa;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

import java.util.Objects;

/**
 * Same reselect behavior as PolicySpinner, but the custom listener receives only the item text,
 * not the position.
 */
public class ServiceProviderSpinner extends AppCompatSpinner {

    public OnProviderSelectedListener listener;

    public ServiceProviderSpinner(Context context) {
        super(context);
    }

    public void setEventListener(OnProviderSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void setSelection(int position, boolean animate) {
        // Captured before the super call, since that call updates the selected position.
        boolean sameSelected = position == getSelectedItemPosition();
        super.setSelection(position, animate);
        // Fails with a NullPointerException if no OnItemSelectedListener is registered.
        if (sameSelected) {
            // Spinner does not call the OnItemSelectedListener if the same item is selected, so do it manually now
            Objects.requireNonNull(getOnItemSelectedListener()).onItemSelected(this, getSelectedView(), position, getSelectedItemId());
        }
    }

    public ServiceProviderSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ServiceProviderSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Calls onProviderSelected whenever a listener is set; the selected item's toString gives the
     * text, so an empty adapter throws.
     */
    @Override
    public void setSelection(int position) {
        super.setSelection(position);
        if (listener != null)
            listener.onProviderSelected(getSelectedItem().toString());
    }


    /**
     * Listener to spinner. This is required if any actions
     * should be performed on selection.
     */
    public interface OnProviderSelectedListener {
        /**
         * Spinner selection event.
         *
         * @param item     the item selected
         */
        void onProviderSelected(String item);
    }
}
