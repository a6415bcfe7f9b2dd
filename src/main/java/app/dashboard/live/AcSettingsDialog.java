/*
 * Builds and shows the climate settings dialog. It picks the initial AC mode and defroster buttons
 * from the current state, or failing that from the previous choice, and writes each pick into the
 * static acMode and defrosterMode fields and into a fresh RemoteApiPojo. The steps run in a fixed
 * order, so the current-state checks come last and win. After the initial buttons are checked, two
 * change listeners are attached that write later choices into the same fields and pojo. The Done
 * listener then hands the static fields to the callback.
 */
package app.dashboard.live;

import android.app.Dialog;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.util2.AppUtils;
import app.util.SessionUtils;

import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity;
import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.data.RemoteContributor.AcSetting;
import com.sollavan.connectedcars.HCILConnectedCars.data.RemoteContributor.RemoteApiPojo;
import com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.LiveDashBoardContributor.AcDefrosterMode;

public class AcSettingsDialog {
    /**
     * The static fields keep their values between dialogs. defrosterMode is cleared when a dialog
     * opens, while the acMode fallback below sees what was left last time.
     */
    public static String acMode = "";
    public static String defrosterMode = "";

    public interface AcSettingsCallback {
        void onSelected(String acMode, String defrosterMode);
    }

    /**
     * The previous mode and defroster state are the ones selected last time. Modes are "03"
     * (warm), "04" (normal) and "05" (cool).
     */
    public static void showAcSettings(BaseActivity activity, String currentMode, String currentDefroster, String previousMode, String previousDefroster, AcSettingsCallback callback) {
        // c and c2 hold 0, 1 or 2 for "03", "04" and "05". Any other string gives 65535, which
        // matches no branch.
        char c;
        char c2;
        // One pojo serves the whole dialog and is shared by both change listeners attached at the
        // end.
        RemoteApiPojo remoteApiPojo = new RemoteApiPojo("", "", "", "", "");
        Dialog dialog = new Dialog(activity);
        // It must be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_ac_settings);
        // Full width and content height.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView doneText = dialog.findViewById(R.id.textAcSettingDone);
        RadioGroup acModeGroup = dialog.findViewById(R.id.radioGroupAcMode);
        RadioGroup defrostGroup = dialog.findViewById(R.id.radioGroupDefrost);
        RadioButton coolButton = dialog.findViewById(R.id.radioButtonCool);
        RadioButton warmButton = dialog.findViewById(R.id.radioButtonWarm);
        RadioButton normalButton = dialog.findViewById(R.id.radioButtonNormal);
        RadioButton defrosterOnButton = dialog.findViewById(R.id.radioButtonDefrosterOn);
        RadioButton defrosterOffButton = dialog.findViewById(R.id.radioButtonDefrosterOff);
        timber.log.Timber.d(AppUtils.concatFive("Ac Temperature dialog=", currentMode, "acModeSelected=", previousMode, "defrost=").append(previousDefroster).toString());
        // Clearing this lets the defroster fallback below run unless the no-mode default sets it.
        // acMode is not cleared and keeps its old value if no branch assigns it.
        defrosterMode = "";
        // No current mode: fall back to the previously selected mode, or to normal with the defroster on
        if (currentMode.equals("")) {
            if (!previousMode.equals("")) {
                // Switching on hashCode and then confirming with equals maps the string to an
                // index. "03", "04" and "05" hash to 1539, 1540 and 1541; for example, '0'*31+'3'
                // = 48*31+51 = 1539.
                switch (previousMode.hashCode()) {
                    case 1539:
                        if (previousMode.equals("03")) {
                            c = 0;
                            break;
                        }
                        c = 65535;
                        break;
                    case 1540:
                        if (previousMode.equals("04")) {
                            c = 1;
                            break;
                        }
                        c = 65535;
                        break;
                    case 1541:
                        if (previousMode.equals("05")) {
                            c = 2;
                            break;
                        }
                        c = 65535;
                        break;
                    default:
                        c = 65535;
                        break;
                }
                // An unrecognised previous mode checks no button and leaves acMode as it was.
                if (c == 0) {
                    acMode = "03";
                    remoteApiPojo.setAcSetting(new AcSetting(SessionUtils.normalizeStatusCode("03"), "autoOn"));
                    warmButton.setChecked(true);
                } else if (c == 1) {
                    acMode = "04";
                    remoteApiPojo.setAcSetting(new AcSetting(SessionUtils.normalizeStatusCode("04"), "autoOn"));
                    normalButton.setChecked(true);
                } else if (c == 2) {
                    coolButton.setChecked(true);
                    acMode = "05";
                    remoteApiPojo.setAcSetting(new AcSetting(SessionUtils.normalizeStatusCode("05"), "autoOn"));
                }
            } else {
                // With neither a current nor a previous mode, normal and defroster on are both set
                // and sent to the pojo. Setting defrosterMode here also skips the defroster
                // fallback.
                normalButton.setChecked(true);
                acMode = "04";
                remoteApiPojo.setAcSetting(new AcSetting(SessionUtils.normalizeStatusCode("04"), "autoOn"));
                defrosterOnButton.setChecked(true);
                defrosterMode = "ON";
                remoteApiPojo.setAcDefrosterMode(new AcDefrosterMode("ON"));
            }
        }
        // Runs only when the defroster was not set above. The current-state check further down
        // can still override it.
        if (defrosterMode.equals("")) {
            // An empty previous state counts as on. A value other than "", "ON" or "OFF" leaves
            // defrosterMode empty and no defroster button checked, unless currentDefroster sets
            // one below.
            if (previousDefroster.equals("") || previousDefroster.equals("ON")) {
                // Unlike the other defroster branches, this fallback updates only the field and
                // the button, not the pojo.
                defrosterMode = "ON";
                defrosterOnButton.setChecked(true);
            } else if (previousDefroster.equals("OFF")) {
                defrosterMode = "OFF";
                defrosterOffButton.setChecked(true);
            }
        }
        // This is the same hash-then-equals mapping, now applied to the current mode. An empty
        // current mode hashes to 0 and falls to default.
        switch (currentMode.hashCode()) {
            case 1539:
                if (currentMode.equals("03")) {
                    c2 = 0;
                    break;
                }
                c2 = 65535;
                break;
            case 1540:
                if (currentMode.equals("04")) {
                    c2 = 1;
                    break;
                }
                c2 = 65535;
                break;
            case 1541:
                if (currentMode.equals("05")) {
                    c2 = 2;
                    break;
                }
                c2 = 65535;
                break;
            default:
                c2 = 65535;
                break;
        }
        // These run after the fallbacks, so a recognised current mode overrides whatever they
        // chose.
        if (c2 == 0) {
            warmButton.setChecked(true);
            acMode = "03";
            remoteApiPojo.setAcSetting(new AcSetting(SessionUtils.normalizeStatusCode("03"), "autoOn"));
        } else if (c2 == 1) {
            normalButton.setChecked(true);
            acMode = "04";
            remoteApiPojo.setAcSetting(new AcSetting(SessionUtils.normalizeStatusCode("04"), "autoOn"));
        } else if (c2 == 2) {
            coolButton.setChecked(true);
            acMode = "05";
            remoteApiPojo.setAcSetting(new AcSetting(SessionUtils.normalizeStatusCode("05"), "autoOn"));
        }
        // A current defroster of "ON" or "OFF" overrides the fallback; any other value keeps it.
        if (currentDefroster.equals("ON")) {
            defrosterOnButton.setChecked(true);
            defrosterMode = "ON";
            remoteApiPojo.setAcDefrosterMode(new AcDefrosterMode("ON"));
        } else if (currentDefroster.equals("OFF")) {
            defrosterOffButton.setChecked(true);
            defrosterMode = "OFF";
            remoteApiPojo.setAcDefrosterMode(new AcDefrosterMode("OFF"));
        }
        // The listeners are attached only after the initial buttons are checked, so those
        // setChecked calls do not trigger them.
        acModeGroup.setOnCheckedChangeListener(new AcModeChangeListener(remoteApiPojo));
        defrostGroup.setOnCheckedChangeListener(new AcDefrosterChangeListener(remoteApiPojo));
        doneText.setOnClickListener(new AcSettingsDoneListener(callback, dialog));
        // Tapping outside closes the dialog without calling the callback, while the static fields
        // keep whatever was chosen.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
}
