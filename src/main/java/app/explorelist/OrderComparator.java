/*
 * Sorts explore items in ascending order of their order field, using one shared instance.
 */
package app.explorelist;

import com.sollavan.connectedcars.HCILConnectedCars.features.explore_list.ExploreListActivity;

import java.util.Comparator;

public final class OrderComparator implements Comparator<ExploreItem> {
  public static final OrderComparator INSTANCE = new OrderComparator();

  @Override public final int compare(ExploreItem o1, ExploreItem o2) {
    int DEFAULT_CODE = ExploreListActivity.DEFAULT_CODE;
    // Uses Integer.compareTo, so orders 2 and 5 give a negative result and 2 sorts first; a null
    // order on either side throws.
    return o1.order.compareTo(o2.order);
  }

}
