package app.dashboard.live;

import android.widget.NumberPicker;

import app.common.AppUtils;

/**
 * Copies each picker change into EngineSelection.engineValue.
 */
public final class EngineValueChangeListener implements NumberPicker.OnValueChangeListener {
    public final String[] values;

    public EngineValueChangeListener(String[] strArr) {
        this.values = strArr;
    }

    @Override
    public final void onValueChange(NumberPicker numberPicker, int i, int i2) {
        String[] strArr = this.values;
        l0.a.a.a(AppUtils.startBuilder("Selected value : ").append(strArr[i2]).toString());
        EngineSelection.engineValue = strArr[i2];
    }
}
