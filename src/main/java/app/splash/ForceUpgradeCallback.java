/*
 * Decides after the splash screen's force-upgrade check whether start-up continues or an upgrade
 * is required. A network failure, a missing body or data, or a response without the force flag all
 * fall back to activity.playSplashVoice(). A forced upgrade either starts the Play in-app update
 * lookup or hands off to ForceUpgradeActivity and closes the splash screen.
 */
package app.splash;

import android.content.Context;
import android.content.Intent;

import com.sollavan.connectedcars.HCILConnectedCars.features.force_upgrade.AppForceUpgradeResponse;
import com.sollavan.connectedcars.HCILConnectedCars.features.splash.ForceUpgradeActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.splash.SplashActivity;
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse;

import retrofit2.Response;

public class ForceUpgradeCallback implements retrofit2.Callback<BaseResponse<AppForceUpgradeResponse>> {
    /**
     * This splash screen is what the callback drives through playSplashVoice, startActivity and
     * finish, and it is held for the callback's lifetime.
     */
    public final SplashActivity activity;

    public ForceUpgradeCallback(SplashActivity splashActivityReference) {
        this.activity = splashActivityReference;
    }
    @Override
    public void onFailure(retrofit2.Call<BaseResponse<AppForceUpgradeResponse>> call, Throwable t) {
        t.printStackTrace();
        // A network or conversion error still lets the splash flow go on, the same as when no
        // upgrade is required.
        activity.playSplashVoice();
    }

    @Override
    public void onResponse(retrofit2.Call<BaseResponse<AppForceUpgradeResponse>> call, Response<BaseResponse<AppForceUpgradeResponse>> response) {
        // Retrofit leaves body() null for non-2xx responses, so a server error also ends in the
        // playSplashVoice branch below.
        if(response.body()!=null){
            if(response.body().getData()!=null){
                if (response.body().getData().isForceUpgrade())
                {
                    if (response.body().getData().isInAppUpdate())
                    {
                        // create the app update manager once and keep it for later calls
                        com.google.android.play.core.appupdate.AppUpdateManager updateManager = com.google.android.play.core.appupdate.AppUpdateManagerFactory.create(activity);
                        // getAppUpdateInfo is asynchronous, and the listener receives both the
                        // activity and this same manager instance to act on the result.
                        com.google.android.play.core.tasks.Task<com.google.android.play.core.appupdate.AppUpdateInfo> updateInfoTask = updateManager.getAppUpdateInfo();
                        AppUpdateSuccessListener listener = new AppUpdateSuccessListener(activity, updateManager);
                        updateInfoTask.addOnSuccessListener(listener);
                    }
                    else
                    {
                        Intent i = new Intent(activity, ForceUpgradeActivity.class);
                        // The link from the response is passed to the upgrade screen under the
                        // "appUrl" extra.
                        i.putExtra("appUrl", response.body().getData().getAppUrl());
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        activity.startActivity(i);
                        // Finishing the splash screen after starting the upgrade screen removes it
                        // from the back stack, so the user cannot return to normal start-up.
                        activity.finish();
                    }
                }
                else
                {
                    activity.playSplashVoice();
                }
            }
            else{
                activity.playSplashVoice();
            }
        }
        else{
            activity.playSplashVoice();
        }

    }
}
