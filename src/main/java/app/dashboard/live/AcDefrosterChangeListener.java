/*
 * Reacts to a check in the defroster radio group by writing "ON" or "OFF" into the static
 * AcSettingsDialog.defrosterMode and sending the same value to the dialog's RemoteApiPojo. A
 * checked id that is neither defroster button changes nothing.
 */
package app.dashboard.live;

import android.widget.RadioGroup;

import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.data.RemoteContributor.RemoteApiPojo;
import com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.LiveDashBoardContributor.AcDefrosterMode;

public final class AcDefrosterChangeListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * AcSettingsDialog gives this listener and the mode listener the same pojo, so both write into
     * one object.
     */
    public final RemoteApiPojo apiPojo;

    public AcDefrosterChangeListener(RemoteApiPojo apiPojo) {
        this.apiPojo = apiPojo;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        if (checkedId == R.id.radioButtonDefrosterOn) {
            AcSettingsDialog.defrosterMode = "ON";
            this.apiPojo.setAcDefrosterMode(new AcDefrosterMode("ON"));
        } else if (checkedId == R.id.radioButtonDefrosterOff) {
            AcSettingsDialog.defrosterMode = "OFF";
            this.apiPojo.setAcDefrosterMode(new AcDefrosterMode("OFF"));
        }
    }
}
