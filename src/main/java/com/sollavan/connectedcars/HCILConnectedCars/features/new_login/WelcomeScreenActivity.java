/*
 * Welcome screen that offers sign-in or guest entry. Both choices mark the welcome screen as seen
 * in the injected SharedPreferences and replace this screen with NewSignInActivity. The guest
 * choice also records a welcome skip through SessionUtils.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.new_login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.SessionUtils;

import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity;
import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin;
import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.features.new_login.signin.NewSignInActivity;

public class WelcomeScreenActivity extends BaseActivity implements View.OnClickListener {
    public TextView signButton;


    public RelativeLayout guestLayout;
    public SharedPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome_sceen);
        ((HCILApplicatioin) getApplication()).appComponents.inject(this);
        signButton = findViewById(R.id.img_btn_sign);
        guestLayout = findViewById(R.id.layout_continue_guest);

        signButton.setOnClickListener(this);
        guestLayout.setOnClickListener(this);
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_btn_sign: {
                int statusCode = SessionUtils.statusCodeOne;
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("is_welcome_screen", true);
                // apply() writes to memory at once and to disk in the background, so the flag is
                // already readable by the next activity even if the disk write has not finished.
                editor.apply();
                startActivity(new Intent(this, NewSignInActivity.class));
                // finish() removes this screen from the back stack, so pressing Back from sign-in
                // does not return here.
                finish();
                break;
            }
            case R.id.layout_continue_guest: {
                // This is the only step that differs from the sign-in case; NewSignInActivity is
                // started either way.
                SessionUtils.saveWelcomeSkip(prefs, true);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("is_welcome_screen", true);
                editor.apply();
                startActivity(new Intent(this, NewSignInActivity.class));
                finish();
                break;
            }

        }
    }
}
