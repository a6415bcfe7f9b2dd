package app.promo.model;

/**
 * A promo item returned by the promo service.
 */
public class PromoItem {
}
