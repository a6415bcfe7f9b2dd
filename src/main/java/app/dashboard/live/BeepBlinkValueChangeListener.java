package app.dashboard.live;

import android.widget.NumberPicker;

import app.common.AppUtils;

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
        l0.a.a.a(AppUtils.startBuilder("Selected value : ").append(strArr[i2]).toString());
        BeepBlinkSelection.selectedMode = strArr[i2];
    }
}
