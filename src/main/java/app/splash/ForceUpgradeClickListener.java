/*
 * On click, opens the activity's appUrl through an ACTION_VIEW intent, so the system chooses which
 * installed app shows the address.
 */
package app.splash;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.sollavan.connectedcars.HCILConnectedCars.features.splash.ForceUpgradeActivity;

public final class ForceUpgradeClickListener implements View.OnClickListener {
    public final ForceUpgradeActivity activity;

    @Override
    public final void onClick(View it) {
        ForceUpgradeActivity activity = this.activity;
        // appUrl must be set to a non-null value by the time of the click, because it is parsed
        // here without a check.
        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(activity.appUrl)));
    }

    public ForceUpgradeClickListener(ForceUpgradeActivity activity) {
        this.activity = activity;
    }
}
