/*
 * Orders Buzz objects by buzzId from highest to lowest, using one shared stateless instance to
 * sort the buzz carousel.
 */
package app.buzz;

import app.offers.buzz.Buzz;

import com.sollavan.connectedcars.HCILConnectedCars.features.offer_buzz.OfferListActivity;

import java.util.Comparator;

public final class DescendingComparator implements Comparator {
    public static final DescendingComparator INSTANCE = new DescendingComparator();

    @Override
    public final int compare(Object first, Object second) {
        int currentPage = OfferListActivity.currentPage;
        // The arguments are swapped relative to natural order, which reverses it. For example, ids
        // 3 and 7 give 7 before 3.
        return ((Buzz) second).buzzId.compareTo(((Buzz) first).buzzId);
    }
}
