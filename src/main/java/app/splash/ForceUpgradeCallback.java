package app.splash;

import android.content.Context;
import android.content.Intent;

import com.sollavan.connectedcars.HCILConnectedCars.features.force_upgrade.AppForceUpgradeResponse;
import com.sollavan.connectedcars.HCILConnectedCars.features.splash.ForceUpgradeActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.splash.SplashActivity;
import com.sollavan.connectedcars.HCILConnectedCars.models.BaseResponse;

import j0.d0_2;

/**
 * Handles the force-upgrade check on the splash screen. Every path that does not upgrade falls
 * back to playing the splash voice.
 */
public class ForceUpgradeCallback implements j0.f<BaseResponse<AppForceUpgradeResponse>> {
    public final SplashActivity activity;

    public ForceUpgradeCallback(SplashActivity splashActivityReference) {
        this.activity = splashActivityReference;
    }
    @Override
    public void onFailure(j0.d<BaseResponse<AppForceUpgradeResponse>> call, Throwable t) {
        // A network failure does not block startup; the splash continues as if no upgrade were
        // required.
        t.printStackTrace();
        activity.playSplashVoice();
    }

    @Override
    public void onResponse(j0.d<BaseResponse<AppForceUpgradeResponse>> call, d0_2<BaseResponse<AppForceUpgradeResponse>> response) {
        // A missing body, missing data or a false force flag each continue the normal splash flow.
        if(response.b!=null){
            if(response.b.getData()!=null){
                if (response.b.getData().isForceUpgrade())
                {
                    if (response.b.getData().isInAppUpdate())
                    {
                        // create the app update manager once and keep it for later calls
                        b.f.a.c.a.a.r updateComponent;
                        // Locking on the class keeps two concurrent callbacks from both creating
                        // the shared update component.
                        synchronized (c0.y.a.class) {
                            if (c0.y.a.d_4 == null) {
                                Context applicationContext;
                                // Uses the activity itself when there is no application context.
                                b.f.a.c.a.a.g updateContext = new b.f.a.c.a.a.g((applicationContext = activity.getApplicationContext())
                                        == null ? activity : applicationContext);
                                c0.y.a.r1(updateContext, b.f.a.c.a.a.g.class);
                                c0.y.a.d_4 = new b.f.a.c.a.a.r(updateContext);
                            }
                            updateComponent = c0.y.a.d_4;
                        }
                        b.f.a.c.a.a.b_2 updateManager = updateComponent.f.a();
                        b.f.a.c.a.j.m<b.f.a.c.a.a.a> updateInfoTask = updateManager.a();
                        InAppUpdateListener listener = new InAppUpdateListener(activity, updateManager);
                        // The listener decides what to do once the update info task completes.
                        updateInfoTask.b(b.f.a.c.a.j.c.a, listener);
                    }
                    else
                    {
                        Intent i = new Intent(activity, ForceUpgradeActivity.class);
                        i.putExtra("appUrl", response.b.getData().getAppUrl());
                        // Clearing the task leaves the upgrade screen as the only reachable
                        // screen. Finishing the splash stops startup from going on.
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        activity.startActivity(i);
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
