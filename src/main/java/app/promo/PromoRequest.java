/*
 * Abstract promo request that passes PromoService to ServiceRequest and builds its call from the
 * service's fetchPromos, with the base URL left to subclasses.
 */
package app.promo;

import com.google.auto.value.AutoValue;

import app.promo.model.PromoItem;

import app.ServiceRequest;

import retrofit2.Call;

import java.util.List;

/**
 * Request for the promo list.
 */
@AutoValue
public abstract class PromoRequest extends ServiceRequest<List<PromoItem>, PromoService> {

  public PromoRequest() {
    super(PromoService.class);
  }

  @Override
  public abstract String baseUrl();

  @Override
  public Call<List<PromoItem>> initializeCall() {
    return getService(true).fetchPromos();
  }
}
