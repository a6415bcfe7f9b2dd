/*
 * Handles four clickable views of the nearby screen with one class, told apart by type; a type
 * outside 0 to 3 does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.sollavan.connectedcars.HCILConnectedCars.R;
import com.sollavan.connectedcars.HCILConnectedCars.features.nearby.NearByActivity;

/**
 * Clicks of the nearby screen: 0 dealer tab, 1 back, 2 fuel station tab, 3 clear the search box.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final int type;
    public final NearByActivity activity;

    public ViewClickListener(int type, NearByActivity activity) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (type == 0) {
            // The dealer and fuel station tabs differ only in the boolean given to both calls,
            // which set the flag and then update the tabs.
            activity.setDealerTab(true);
            NearByActivity.updateTabs(activity, true);
        } else if (type == 1) {
            activity.finish();
        } else if (type == 2) {
            activity.setDealerTab(false);
            NearByActivity.updateTabs(activity, false);
        } else if (type == 3) {
            ((EditText) activity.findViewById(R.id.edt_search)).setText("");
        }
    }
}
