package app.dashboard.live;

import android.widget.RadioGroup;

import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.data.RemoteContributor.RemoteApiPojo;
import com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.LiveDashBoardContributor.AcDefrosterMode;

/**
 * Records the checked defroster button as "ON" or "OFF", both statically and in the request
 * object.
 */
public final class AcDefrosterChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final RemoteApiPojo apiPojo;

    public AcDefrosterChangeListener(RemoteApiPojo remoteApiPojo) {
        this.apiPojo = remoteApiPojo;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        RemoteApiPojo remoteApiPojo = this.apiPojo;
        // Any other checked id leaves the state unchanged.
        if (i == R.id.radioButtonDefrosterOn) {
            AcSettingsDialog.defrosterMode = "ON";
            remoteApiPojo.setAcDefrosterMode(new AcDefrosterMode("ON"));
        } else if (i == R.id.radioButtonDefrosterOff) {
            AcSettingsDialog.defrosterMode = "OFF";
            remoteApiPojo.setAcDefrosterMode(new AcDefrosterMode("OFF"));
        }
    }
}
