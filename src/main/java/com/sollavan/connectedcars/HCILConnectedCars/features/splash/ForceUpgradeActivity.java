/*
 * Shows the force-upgrade screen and wires its button to a ForceUpgradeClickListener that receives
 * this activity.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.splash;

import android.os.Bundle;
import android.widget.Button;

import app.splash.ForceUpgradeClickListener;

import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity;
import com.sollavan.connectedcars.HCILConnectedCars.R;

public class ForceUpgradeActivity extends BaseActivity {

    public String appUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_force_upgrade);
        Button button = findViewById(R.id.buttonForceUpdate);
        // appUrl stays null when the intent lacks the extra. The listener gets the activity
        // itself, so it can read appUrl when the button is pressed.
        if(getIntent()!=null && getIntent().getStringExtra("appUrl")!=null){
            appUrl = getIntent().getStringExtra("appUrl");
        }
        button.setOnClickListener(new ForceUpgradeClickListener(this));
    }
}
