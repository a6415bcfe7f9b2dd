package app.dashboard.live;

import android.widget.RadioGroup;

import app.util.SessionUtils;

import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.data.RemoteContributor.AcSetting;
import com.sollavan.connectedcars.HCILConnectedCars.data.RemoteContributor.RemoteApiPojo;

/**
 * Maps the checked AC radio button to a mode code and stores it both statically and in the request
 * object.
 */
public final class AcModeChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final RemoteApiPojo apiPojo;

    public AcModeChangeListener(RemoteApiPojo remoteApiPojo) {
        this.apiPojo = remoteApiPojo;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        RemoteApiPojo remoteApiPojo = this.apiPojo;
        String str = "autoOn";
        // The mapping is Cool to "05", Normal to "04" and Warm to "03". It must match the one in
        // AcSettingsDialog.
        if (i == R.id.radioButtonCool) {
            String str2 = "05";
            AcSettingsDialog.acMode = str2;
            remoteApiPojo.setAcSetting(new AcSetting(SessionUtils.normalizeStatusCode(str2), str));
        } else if (i == R.id.radioButtonNormal) {
            String str3 = "04";
            AcSettingsDialog.acMode = str3;
            remoteApiPojo.setAcSetting(new AcSetting(SessionUtils.normalizeStatusCode(str3), str));
        } else if (i == R.id.radioButtonWarm) {
            String str4 = "03";
            AcSettingsDialog.acMode = str4;
            remoteApiPojo.setAcSetting(new AcSetting(SessionUtils.normalizeStatusCode(str4), str));
        }
    }
}
