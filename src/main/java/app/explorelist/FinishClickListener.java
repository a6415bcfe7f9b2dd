/*
 * Closes the explore list screen when the view this listener is attached to is clicked.
 */
package app.explorelist;

import android.view.View;

import com.sollavan.connectedcars.HCILConnectedCars.features.explore_list.ExploreListActivity;

public final class FinishClickListener implements View.OnClickListener {
  public final ExploreListActivity activity;

  @Override public final void onClick(View it) {
    activity.finish();
  }

  public FinishClickListener(ExploreListActivity activity) {
    this.activity = activity;
  }
}
