/*
 * Shows a congratulations animation after login and reads the login data passed in the intent.
 * After a fixed delay it hands control to CongratulationRunnable, which receives this activity.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.new_login;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import app.login.callbacks.CongratulationRunnable;
import app.car.model.LoginResponse;
import com.bumptech.glide.Glide;

import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity;
import com.sollavan.connectedcars.HCILConnectedCars.R;

import java.util.Objects;

public class CongratulationScreenActivity extends BaseActivity {
    public LoginResponse   loginData;
    public long delayMillis = 5000;
    /**
     * Created with the no-argument Handler constructor, so it posts to the looper of the thread
     * that builds the activity, which here is the main thread.
     */
    public Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_congratulation);

        loginData = getIntent().getParcelableExtra("login_data");
        Bundle bundle = getIntent().getExtras();
        // The launching intent must carry extras, or requireNonNull throws and onCreate fails.
        bundle = Objects.requireNonNull(bundle).getBundle("notification_bundle");
        ImageView imageView = findViewById(R.id.GifImageViewCongrats);

        Glide.with(this).load(R.drawable.congratulations).into(imageView);
        handler.postDelayed(new CongratulationRunnable(this), delayMillis);

    }
}
