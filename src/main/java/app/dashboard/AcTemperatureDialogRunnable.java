/*
 * Shows the AC temperature in a small untitled dialog that fades in, unless the activity is
 * finishing. The text view and the fade-out animation are stored in static FindCarViews fields, so
 * other code can reach them. A DialogCountdownTimer is started with the dialog and a new
 * DashboardStateHolder for the screen.
 */
package app.dashboard;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.sollavan.connectedcars.HCILConnectedCars.R;

import app.dashboard.live.DialogCountdownTimer;
import app.dashboard.live.FindCarViews;

public final class AcTemperatureDialogRunnable implements Runnable {
    public final DashboardFlags screen;
    public final String temperature;

    public AcTemperatureDialogRunnable(DashboardFlags screen, String temperature) {
        this.screen = screen;
        this.temperature = temperature;
    }

    @Override
    public final void run() {
        DashboardFlags dashboardFlags = this.screen;
        Activity activity = dashboardFlags.activity;
        DashboardStateHolder dashboardStateHolder = new DashboardStateHolder(dashboardFlags);
        Animation loadAnimation = AnimationUtils.loadAnimation(activity, R.anim.car_text_status_fade_in);
        // The fade-out animation is stored before the finishing check, so it is replaced even when
        // no dialog is built.
        FindCarViews.animation = AnimationUtils.loadAnimation(activity, R.anim.car_text_status_fade_out);
        if (!activity.isFinishing()) {
            Dialog dialog = new Dialog(activity, R.style.Dialog);
            // It must be requested before setContentView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_ac_temperature);
            Window window = dialog.getWindow();
            // Full width, with the height following the layout's content.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            FindCarViews.statusView = dialog.findViewById(R.id.textAcTemperature);
            // The value is shown as given with "°C" appended, so "24" becomes "24°C". It is not
            // parsed or checked.
            FindCarViews.statusView.setText(this.temperature + "°C");
            FindCarViews.statusView.setVisibility(View.VISIBLE);
            FindCarViews.statusView.setAnimation(loadAnimation);
            // Runs for 2000 ms in total and ticks every 1000 ms.
            new DialogCountdownTimer(2000L, 1000L, dashboardStateHolder, dialog).start();
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
    }
}
