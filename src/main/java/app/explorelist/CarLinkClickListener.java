package app.explorelist;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.sollavan.connectedcars.HCILConnectedCars.WebViewActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.explore_list.ExploreListActivity;

/**
 * Opens the tapped item's url in the in-app web view, titled "Explore".
 */
public final class CarLinkClickListener implements View.OnClickListener {
  public final ExploreListAdapter.ExploreViewHolder holder;

  @Override public final void onClick(View it) {
    // The tag is the adapter position set in onBindViewHolder, so the view must be bound before it
    // is clicked.
    int position = Integer.parseInt(it.getTag().toString());
    ExploreListAdapter.ExploreHost it_2 = ExploreListAdapter.host;
    String url = holder.outer().items.get(position).url;
    // Assumes the static host is an ExploreListActivity; any other host fails this cast.
    Activity activity = (ExploreListActivity) it_2;
    Intent intent = new Intent(activity, WebViewActivity.class);
    intent.putExtra("WebViewUrl", url);
    intent.putExtra("header", "Explore");
    activity.startActivity(intent);
  }

  public CarLinkClickListener(ExploreListAdapter.ExploreViewHolder holder) {
    this.holder = holder;
  }
}
