/*
 * Reacts to a new explore response by storing its list on the activity and building a fresh
 * adapter over that list. It then publishes the activity as the adapter's static host, sorts the
 * items by order and attaches the adapter.
 */
package app.explorelist;

import com.sollavan.connectedcars.HCILConnectedCars.features.explore_list.ExploreListActivity;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class ExploreListObserver implements androidx.lifecycle.Observer {
  public final ExploreListActivity activity;

  @Override public final void onChanged(Object it) {
    ExploreListActivity listActivity = activity;
    ExploreListResponse response = (ExploreListResponse) it;
    List<ExploreItem> items = listActivity.items = response.exploreList;
    listActivity.adapter = new ExploreListAdapter(listActivity, items);
    ExploreListAdapter.host = listActivity;
    // Sorting after the adapter is built still reaches it, because both share the same list
    // object; every item must have an order.
    Collections.sort(listActivity.items, OrderComparator.INSTANCE);
    listActivity.recyclerView.setAdapter(listActivity.adapter);
    Objects.requireNonNull(listActivity.recyclerView.getAdapter()).notifyDataSetChanged();
  }

  public ExploreListObserver(ExploreListActivity activity) {
    this.activity = activity;
  }
}
