package com.sollavan.connectedcars.HCILConnectedCars.features.my_car.rsa;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

import java.util.Objects;

import timber.log.Timber;

/**
 * Spinner that reports a selection even when the same position is chosen again, and also notifies
 * an optional OnSelectionListener.
 */
public class PolicySpinner extends AppCompatSpinner {

    public OnSelectionListener listener;



    public PolicySpinner(Context context) {
        super(context);
    }

    public void setEventListener(OnSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public void setSelection(int position, boolean animate) {
        // Must be computed before super.setSelection, because afterwards the selected position
        // already equals the new one.
        boolean sameSelected = position == getSelectedItemPosition();
        super.setSelection(position, animate);
        Timber.d("setSelection==%s",position);
        // Skips the manual notification if no OnItemSelectedListener is set.
        OnItemSelectedListener itemSelectedListener = getOnItemSelectedListener();
        if (sameSelected && itemSelectedListener != null) {
            // Spinner does not call the OnItemSelectedListener if the same item is selected, so do it manually now
            itemSelectedListener.onItemSelected(this, getSelectedView(), position, getSelectedItemId());
        }
    }

    public PolicySpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PolicySpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Notifies the custom listener on every call, even an unchanged one; getSelectedItem() must be
     * non-null here or toString throws.
     */
    @Override
    public void setSelection(int position) {
        super.setSelection(position);
        Timber.d("setSelection==below%s",getSelectedItem());
        if (listener != null)
            listener.onSelected(getSelectedItem().toString(), position);
    }


    /**
     * Listener to spinner. This is required if any actions
     * should be performed on selection.
     */
    public interface OnSelectionListener {
        /**
         * Spinner selection event.
         *
         * @param item     the item selected
         * @param position the position of selected item
         */
        void onSelected(String item, int position);
    }
}
