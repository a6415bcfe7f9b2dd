package app.dashboard.live;

import android.widget.NumberPicker;

import app.util2.AppUtils;

/**
 * Copies each picker change into BeepBlinkSelection.selectedMode.
 */
public final class BeepBlinkValueChangeListener implements NumberPicker.OnValueChangeListener {
    public final String[] values;

    public BeepBlinkValueChangeListener(String[] strArr) {
        this.values = strArr;
    }

    @Override
    public final void onValueChange(NumberPicker numberPicker, int i, int i2) {
        String[] strArr = this.values;
        timber.log.Timber.d(AppUtils.newBuilder("Selected value : ").append(strArr[i2]).toString());
        BeepBlinkSelection.selectedMode = strArr[i2];
    }
}
