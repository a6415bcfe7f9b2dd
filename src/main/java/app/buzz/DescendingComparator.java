package app.buzz;

import app.offers.buzz.Buzz;

import com.sollavan.connectedcars.HCILConnectedCars.features.offer_buzz.OfferListActivity;

import java.util.Comparator;

/**
 * Orders buzzes by buzzId, highest first, because the arguments are swapped. A null buzzId throws.
 */
public final class DescendingComparator implements Comparator {
    public static final DescendingComparator INSTANCE = new DescendingComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        // Read but never used; the ordering does not depend on the page.
        int currentPage = OfferListActivity.currentPage;
        return ((Buzz) obj2).buzzId.compareTo(((Buzz) obj).buzzId);
    }
}
