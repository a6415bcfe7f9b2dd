package app.explorelist;

import com.sollavan.connectedcars.HCILConnectedCars.features.explore_list.ExploreListActivity;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class ExploreListObserver implements androidx.lifecycle.Observer {
  public final ExploreListActivity activity;

  /**
   * Replaces the activity's list and adapter with the newly delivered response each time it fires.
   */
  @Override public final void onChanged(Object it) {
    ExploreListActivity it_1 = activity;
    ExploreListResponse response = (ExploreListResponse) it;
    List<ExploreItem> it_3 = it_1.items = response.exploreList;
    it_1.adapter = new ExploreListAdapter(it_1, it_3);
    ExploreListAdapter.host = it_1;
    // Sorting happens after the adapter is built but works in place on the same list, so the
    // adapter shows the sorted order.
    Collections.sort(it_1.items, OrderComparator.INSTANCE);
    it_1.recyclerView.setAdapter(it_1.adapter);
    Objects.requireNonNull(it_1.recyclerView.getAdapter()).notifyDataSetChanged();
  }

  public ExploreListObserver(ExploreListActivity activity) {
    this.activity = activity;
  }
}
