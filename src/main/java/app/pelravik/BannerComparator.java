package app.pelravik;

import app.offers.banner.BannerItem;

import java.util.Comparator;

/**
 * Ascending by displayOrder; a null displayOrder on the first item throws.
 */
public final class BannerComparator implements Comparator {
    public static final BannerComparator INSTANCE = new BannerComparator();

    @Override
    public final int compare(Object a, Object b) {
        BannerItem first = (BannerItem) a;
        BannerItem second = (BannerItem) b;
        String tag = PelraVikFragment.TAG;
        return first.displayOrder.compareTo(second.displayOrder);
    }

}
