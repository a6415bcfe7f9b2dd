/*
 * Activity used as a dialog: onCreate loads activity_dialog, sets the fixed sent message and gives
 * the OK view a FinishClickListener.
 */
package com.sollavan.connectedcars.HCILConnectedCars.view;

import android.os.Bundle;
import android.widget.TextView;

import app.remote.ui.FinishClickListener;

import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity;
import com.sollavan.connectedcars.HCILConnectedCars.R;

/**
 * Shown once the emergency (SOS) text has been delivered: says the message was sent; OK closes
 * it.
 */
public class DialogActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog);
        // Touches outside the window no longer close it, so OK is the tap that dismisses it.
        setFinishOnTouchOutside(false);
        ((TextView) findViewById(R.id.txt_dialog_message)).setText("Your emergency message has been sent.");
        findViewById(R.id.txt_dialog_ok).setOnClickListener(new FinishClickListener(this));
    }
}
