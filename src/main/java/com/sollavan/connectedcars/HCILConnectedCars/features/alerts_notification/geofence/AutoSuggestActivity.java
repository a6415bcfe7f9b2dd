/*
 * Screen with a text field, the soft keyboard raised and a hidden result list, which turns each
 * text change into a delayed lookup. onCreate binds the views, starts an authentication call with
 * an EmptyAuthCallback bound to this activity, creates the handler and only then registers itself
 * as the text watcher. onTextChanged then posts an AutoSuggestRunnable carrying the current text
 * to run 300 ms later. showToast is a static helper for short messages on this screen.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.geofence;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.alerts.geofence.AutoSuggestRunnable;
import app.alerts.geofence.EmptyAuthCallback;

import com.sollavan.connectedcars.HCILConnectedCars.R;

import java.util.Objects;

public class AutoSuggestActivity extends AppCompatActivity implements TextWatcher {
    public EditText searchField;
    public RecyclerView recyclerView;
    public Handler handler;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_geofence_search);
        LinearLayout linearLayout = findViewById(R.id.base_linear);
        this.searchField = findViewById(R.id.auto_suggest);
        this.recyclerView = findViewById(R.id.recyclerview);
        // A vertical list; false keeps the normal item order.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The list stays hidden and takes no layout space until something makes it visible.
        this.recyclerView.setVisibility(View.GONE);
        app.auth.Authentication.builder().build().enqueueCall(new EmptyAuthCallback(this));
        this.handler = new Handler();
        // The handler must exist before the watcher is added, because onTextChanged posts to it.
        this.searchField.addTextChangedListener(this);
        // A failure while raising the keyboard is only printed, so the screen still opens.
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                // 0 means no hide flags. The window token comes from the root layout.
                inputMethodManager.toggleSoftInputFromWindow(linearLayout.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Earlier posts are not removed, so typing three characters quickly queues three
        // runnables, each running 300 ms after its own keystroke.
        this.handler.postDelayed(new AutoSuggestRunnable(this, charSequence), 300);
    }

    public static void showToast(AutoSuggestActivity activity, String message) {
        // Throws NullPointerException for a null activity before any Toast is built.
        Objects.requireNonNull(activity);
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
