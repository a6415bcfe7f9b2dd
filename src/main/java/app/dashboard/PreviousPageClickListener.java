/*
 * Moves the menu pager back one page with a smooth scroll.
 */
package app.dashboard;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.DashboardMainActivity;

public final class PreviousPageClickListener implements View.OnClickListener {
	public final DashboardMainActivity activity;

	public PreviousPageClickListener(DashboardMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		ViewPager viewPager = this.activity.menuViewPager;
		// On the first page this asks for item -1, which ViewPager clamps to 0, so the pager stays
		// where it is.
		viewPager.setCurrentItem(viewPager.getCurrentItem() - 1, true);
	}
}
