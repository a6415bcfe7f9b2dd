/*
 * Applies one live dashboard snapshot to the screen. It hides the loading layout, then shows or
 * hides the icons for the hood, headlights, fog lights and four windows. It writes the snapshot's
 * timestamp into four labels and toggles the warning layout. Each window state is also stored in a
 * static DashboardFlags field, so the flag matches that window's icon. A component whose state
 * string is null keeps the icon, and any flag, from the previous update.
 */
package app.dashboard.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import app.util2.AppUtils;
import app.dashboard.DashboardFlags;
import app.util.SessionUtils;
import com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.pojo.LiveDashboardResponsePojo;

public final class DashboardDataObserver implements Observer {
    public final RelativeLayout loadingLayout;
    public final ImageView hoodIcon;
    public final ImageView headlightsIcon;
    public final ImageView fogLightLeftIcon;
    public final ImageView fogLightRightIcon;
    public final ImageView rearWindowLeftIcon;
    public final ImageView rearWindowRightIcon;
    public final ImageView frontWindowDriverIcon;
    public final ImageView frontWindowPassengerIcon;
    public final TextView hoodTimestamp;
    public final TextView lightsTimestamp;
    public final TextView doorsTimestamp;
    public final TextView windowsTimestamp;
    public final RelativeLayout warningLayout;

    @Override
    public final void onChanged(Object data) {
            RelativeLayout loadingLayout = this.loadingLayout;
            ImageView hoodIcon = this.hoodIcon;
            ImageView headlightsIcon = this.headlightsIcon;
            ImageView fogLightLeftIcon = this.fogLightLeftIcon;
            ImageView fogLightRightIcon = this.fogLightRightIcon;
            ImageView rearWindowLeftIcon = this.rearWindowLeftIcon;
            ImageView rearWindowRightIcon = this.rearWindowRightIcon;
            ImageView frontWindowDriverIcon = this.frontWindowDriverIcon;
            ImageView frontWindowPassengerIcon = this.frontWindowPassengerIcon;
            TextView hoodTimestamp = this.hoodTimestamp;
            TextView lightsTimestamp = this.lightsTimestamp;
            TextView doorsTimestamp = this.doorsTimestamp;
            TextView windowsTimestamp = this.windowsTimestamp;
            RelativeLayout warningLayout = this.warningLayout;

            // The observer is untyped, so the payload is cast here. A payload of another type
            // throws ClassCastException. Only the leaf state strings are null-checked: the door,
            // light and window status objects and their children are dereferenced directly.
            LiveDashboardResponsePojo liveDashboardResponsePojo = (LiveDashboardResponsePojo) data;

            timber.log.Timber.i("Reading Async Dashboard Data");
            // Hidden before any field is read, so the loading layout disappears even if a later
            // step throws.
            loadingLayout.setVisibility(View.GONE);
            // Matching ignores case: "open" or "OPEN" shows the icon. Any other non-null value,
            // such as "Closed", hides it.
            if (liveDashboardResponsePojo.getDoorStatus().getHood().getOpenState() != null) {
                if (liveDashboardResponsePojo.getDoorStatus().getHood().getOpenState().equalsIgnoreCase("Open"))
                    hoodIcon.setVisibility(View.VISIBLE);
                else
                    hoodIcon.setVisibility(View.GONE);
            }

            if (liveDashboardResponsePojo.getLightStatus().getHeadlights().getLightState() != null) {
                // Only "ON", in any case, shows the icon; "OFF" or any other value hides it.
                if (liveDashboardResponsePojo.getLightStatus().getHeadlights().getLightState().equalsIgnoreCase("ON")) {
                    headlightsIcon.setVisibility(View.VISIBLE);
                } else {
                    headlightsIcon.setVisibility(View.GONE);
                }
            }

            // One fog-light state drives both the left and the right icon.
            if (liveDashboardResponsePojo.getLightStatus().getFogLights().getLightState() != null) {
                if (liveDashboardResponsePojo.getLightStatus().getFogLights().getLightState().equalsIgnoreCase("ON")) {
                    fogLightLeftIcon.setVisibility(View.VISIBLE);
                    fogLightRightIcon.setVisibility(View.VISIBLE);
                } else {
                    fogLightLeftIcon.setVisibility(View.GONE);
                    fogLightRightIcon.setVisibility(View.GONE);

                }
            }

            // The window is shown as open when its state equals "Open", ignoring case. The icon
            // and DashboardFlags.rearLeftWindowOpen are set together, so other code reading the
            // flag sees the same result.
            if (liveDashboardResponsePojo.getWindowStatus().getRearWindowRL().getCloseState()!=null) {
                if (liveDashboardResponsePojo.getWindowStatus().getRearWindowRL().getCloseState().equalsIgnoreCase("Open")) {
                    DashboardFlags.rearLeftWindowOpen = true;
                    rearWindowLeftIcon.setVisibility(View.VISIBLE);

                } else {
                    rearWindowLeftIcon.setVisibility(View.GONE);
                    DashboardFlags.rearLeftWindowOpen = false;
                }
            }

            // Same rule for the rear right window, recorded in rearRightWindowOpen.
            if (liveDashboardResponsePojo.getWindowStatus().getRearWindowRR().getCloseState()!=null) {
                if (liveDashboardResponsePojo.getWindowStatus().getRearWindowRR().getCloseState().equalsIgnoreCase("Open")) {
                    rearWindowRightIcon.setVisibility(View.VISIBLE);
                    DashboardFlags.rearRightWindowOpen = true;
                }
                else {
                    rearWindowRightIcon.setVisibility(View.GONE);
                    DashboardFlags.rearRightWindowOpen = false;
                }
            }
            // Same rule for the front driver-side window, recorded in frontDriverWindowOpen.
            if (liveDashboardResponsePojo.getWindowStatus().getFrontWindowDR().getCloseState()!=null) {
                if (liveDashboardResponsePojo.getWindowStatus().getFrontWindowDR().getCloseState().equalsIgnoreCase("Open")){
                    frontWindowDriverIcon.setVisibility(View.VISIBLE);
                    DashboardFlags.frontDriverWindowOpen = true;
                }else{
                    frontWindowDriverIcon.setVisibility(View.GONE);
                    DashboardFlags.frontDriverWindowOpen = false;
                }
            }

            // Same rule for the front passenger-side window, recorded in frontPassengerWindowOpen.
            if (liveDashboardResponsePojo.getWindowStatus().getFrontWindowAS().getCloseState()!=null) {
                if (liveDashboardResponsePojo.getWindowStatus().getFrontWindowAS().getCloseState().equalsIgnoreCase("Open")) {
                    frontWindowPassengerIcon.setVisibility(View.VISIBLE);
                    DashboardFlags.frontPassengerWindowOpen = true;
                }
                else {
                    frontWindowPassengerIcon.setVisibility(View.GONE);
                    DashboardFlags.frontPassengerWindowOpen = false;

                }
            }

            // All four labels get the snapshot timestamp in parentheses; a formatted value "10:30"
            // becomes "(10:30)". formatTimestamp is called once per label on the same value.
            hoodTimestamp.setText(AppUtils.newBuilder("(").append(SessionUtils.formatTimestamp(liveDashboardResponsePojo.getTimestamp())).append(")").toString());
            lightsTimestamp.setText("(" + SessionUtils.formatTimestamp(liveDashboardResponsePojo.getTimestamp()) + ")");
            doorsTimestamp.setText("(" + SessionUtils.formatTimestamp(liveDashboardResponsePojo.getTimestamp()) + ")");
            windowsTimestamp.setText("(" + SessionUtils.formatTimestamp(liveDashboardResponsePojo.getTimestamp()) + ")");

            // The warning layout is shown when the message list has at least one entry and hidden
            // when the list is empty. If the warning lamps or their messages are null, the layout
            // stays as it was.
            if(liveDashboardResponsePojo.getWarningLamps()!=null) {
                if (liveDashboardResponsePojo.getWarningLamps().getMessages() != null) {
                    if (liveDashboardResponsePojo.getWarningLamps().getMessages().size() > 0)
                        warningLayout.setVisibility(View.VISIBLE);
                    else
                        warningLayout.setVisibility(View.GONE);
                }
            }
    }

    public DashboardDataObserver(RelativeLayout loadingLayout, ImageView hoodIcon, ImageView headlightsIcon, ImageView fogLightLeftIcon, ImageView fogLightRightIcon, ImageView rearWindowLeftIcon, ImageView rearWindowRightIcon, ImageView frontWindowDriverIcon, ImageView frontWindowPassengerIcon, TextView hoodTimestamp, TextView lightsTimestamp, TextView doorsTimestamp, TextView windowsTimestamp, RelativeLayout warningLayout) {
        this.loadingLayout = loadingLayout;
        this.hoodIcon = hoodIcon;
        this.headlightsIcon = headlightsIcon;
        this.fogLightLeftIcon = fogLightLeftIcon;
        this.fogLightRightIcon = fogLightRightIcon;
        this.rearWindowLeftIcon = rearWindowLeftIcon;
        this.rearWindowRightIcon = rearWindowRightIcon;
        this.frontWindowDriverIcon = frontWindowDriverIcon;
        this.frontWindowPassengerIcon = frontWindowPassengerIcon;
        this.hoodTimestamp = hoodTimestamp;
        this.lightsTimestamp = lightsTimestamp;
        this.doorsTimestamp = doorsTimestamp;
        this.windowsTimestamp = windowsTimestamp;
        this.warningLayout = warningLayout;
    }
}
