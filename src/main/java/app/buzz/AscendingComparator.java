/*
 * Orders BannerItem objects by displayOrder, lowest first, through one shared stateless instance
 * used to sort the banner list.
 */
package app.buzz;

import app.offers.banner.BannerItem;

import com.sollavan.connectedcars.HCILConnectedCars.features.offer_buzz.OfferListActivity;

import java.util.Comparator;

public final class AscendingComparator implements Comparator {
    public static final AscendingComparator INSTANCE = new AscendingComparator();

    @Override
    public final int compare(Object first, Object second) {
        int currentPage = OfferListActivity.currentPage;
        // Uses displayOrder's own compareTo, so a null displayOrder on the first item throws.
        return ((BannerItem) first).displayOrder.compareTo(((BannerItem) second).displayOrder);
    }
}
