/*
 * Opens the tapped explore item's link in a web view screen with the header "Explore". The row's
 * tag gives the position, the holder's adapter gives the item's URL, and the static host shared
 * through ExploreListAdapter is cast to the activity that starts the screen.
 */
package app.explorelist;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.sollavan.connectedcars.HCILConnectedCars.WebViewActivity;
import com.sollavan.connectedcars.HCILConnectedCars.features.explore_list.ExploreListActivity;

public final class CarLinkClickListener implements View.OnClickListener {
  public final ExploreListAdapter.ExploreViewHolder holder;

  @Override public final void onClick(View view) {
    // The tag holds the position stored when the row was last bound, so a recycled row maps to its
    // current item.
    int position = Integer.parseInt(view.getTag().toString());
    ExploreListAdapter.ExploreHost host = ExploreListAdapter.host;
    String url = holder.outer().items.get(position).url;
    // The host must already be an ExploreListActivity; ExploreListObserver sets it before the
    // adapter is attached.
    Activity activity = (ExploreListActivity) host;
    Intent intent = new Intent(activity, WebViewActivity.class);
    intent.putExtra("WebViewUrl", url);
    intent.putExtra("header", "Explore");
    activity.startActivity(intent);
  }

  public CarLinkClickListener(ExploreListAdapter.ExploreViewHolder holder) {
    this.holder = holder;
  }
}
