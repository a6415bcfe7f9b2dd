/*
 * Copies the newly selected entry into BeepBlinkSelection.selectedMode. newVal is used directly as
 * an index, so every picker value must be a valid index into values.
 */
package app.dashboard.live;

import android.widget.NumberPicker;

import app.util2.AppUtils;

public final class BeepBlinkValueChangeListener implements NumberPicker.OnValueChangeListener {
    public final String[] values;

    public BeepBlinkValueChangeListener(String[] values) {
        this.values = values;
    }

    @Override
    public final void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
        timber.log.Timber.d(AppUtils.newBuilder("Selected value : ").append(this.values[newVal]).toString());
        BeepBlinkSelection.selectedMode = this.values[newVal];
    }
}
