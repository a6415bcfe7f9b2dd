package app.dashboard.live;

import android.widget.NumberPicker;

import app.util2.AppUtils;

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
        timber.log.Timber.d(AppUtils.newBuilder("Selected value : ").append(strArr[i2]).toString());
        EngineSelection.engineValue = strArr[i2];
    }
}
