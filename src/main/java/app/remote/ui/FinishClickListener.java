/*
 * Closes the given DialogActivity when the view it is attached to is clicked; the activity
 * reference is fixed at construction.
 */
package app.remote.ui;

import android.view.View;

import com.sollavan.connectedcars.HCILConnectedCars.view.DialogActivity;

public final class FinishClickListener implements View.OnClickListener {
    public final DialogActivity activity;

    public FinishClickListener(DialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        DialogActivity instance = activity;
        instance.finish();
    }
}
