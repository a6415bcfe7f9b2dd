/*
 * Concrete PromoRequest whose only state is the base URL. It equals any PromoRequest with the same
 * base URL, reading the other side through its accessor, and hashes that URL to match.
 */
package app.promo;

import app.util2.AppUtils;

/**
 * Value class holding the base URL of a {@link PromoRequest}.
 */
public final class Promo extends PromoRequest {
    public final String baseUrl;

    public Promo(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Override
    public String baseUrl() {
        return baseUrl;
    }

    @Override
    public String toString() {
        StringBuilder sb = AppUtils.newBuilder("GalviVioPromo{");
        sb.append("baseUrl=");
        sb.append(baseUrl);
        sb.append("}");
        return sb.toString();
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof PromoRequest) {
            PromoRequest that = (PromoRequest) object;
            // The base URL is dereferenced here and in hashCode, so it must be non-null.
            return this.baseUrl.equals(that.baseUrl());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return 1000003 ^ this.baseUrl.hashCode();
    }
}
