/*
 * Moves the menu ViewPager forward one page with a smooth scroll and shows the container of the
 * back arrow.
 */
package app.dashboard;

import android.view.View;

import com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.DashboardMainActivity;

public final class NextPageClickListener implements View.OnClickListener {
    public final DashboardMainActivity activity;

    public NextPageClickListener(DashboardMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        DashboardMainActivity dashboardMainActivity = activity;
        ((View) dashboardMainActivity.imageBackViewPager.getParent()).setVisibility(View.VISIBLE);
        // There is no bounds check. ViewPager clamps an index past the last page, so the pager
        // stays on the last page.
        activity.menuViewPager.setCurrentItem(activity.menuViewPager.getCurrentItem() + 1, true);
    }
}
