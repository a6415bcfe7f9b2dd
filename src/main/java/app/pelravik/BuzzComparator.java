package app.pelravik;

import app.offers.buzz.Buzz;

import java.util.Comparator;

/**
 * Reversed operands make the order descending by buzzId, newest first.
 */
public final class BuzzComparator implements Comparator {
    public static final BuzzComparator INSTANCE = new BuzzComparator();

    // Descending order
    @Override
    public final int compare(Object a, Object b) {
        Buzz first = (Buzz) a;
        Buzz second = (Buzz) b;
        String tag = PelraVikFragment.TAG;
        return second.buzzId.compareTo(first.buzzId);
    }

}
