/*
 * Maps the checked mode button to a two-character code: cool "05", normal "04", warm "03". The
 * code is stored in the static AcSettingsDialog.acMode and sent, through
 * SessionUtils.normalizeStatusCode, to the shared RemoteApiPojo with the setting "autoOn".
 */
package app.dashboard.live;

import android.widget.RadioGroup;

import app.util.SessionUtils;

import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.data.RemoteContributor.AcSetting;
import com.sollavan.connectedcars.HCILConnectedCars.data.RemoteContributor.RemoteApiPojo;

public final class AcModeChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final RemoteApiPojo apiPojo;

    public AcModeChangeListener(RemoteApiPojo apiPojo) {
        this.apiPojo = apiPojo;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        RemoteApiPojo remoteApiPojo = this.apiPojo;
        // Every branch sends this second value unchanged; only the mode code differs between them.
        String defaultSetting = "autoOn";
        // An id matching none of the three buttons leaves both acMode and the pojo untouched.
        if (checkedId == R.id.radioButtonCool) {
            String mode = "05";
            AcSettingsDialog.acMode = mode;
            remoteApiPojo.setAcSetting(new AcSetting(SessionUtils.normalizeStatusCode(mode), defaultSetting));
        } else if (checkedId == R.id.radioButtonNormal) {
            String mode = "04";
            AcSettingsDialog.acMode = mode;
            remoteApiPojo.setAcSetting(new AcSetting(SessionUtils.normalizeStatusCode(mode), defaultSetting));
        } else if (checkedId == R.id.radioButtonWarm) {
            String mode = "03";
            AcSettingsDialog.acMode = mode;
            remoteApiPojo.setAcSetting(new AcSetting(SessionUtils.normalizeStatusCode(mode), defaultSetting));
        }
    }
}
