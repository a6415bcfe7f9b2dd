package app.promo;

import app.promo.model.PromoItem;

import retrofit2.Call;
import retrofit2.http.GET;

import java.util.List;

/**
 * Service interface for the promo API. This API returns data as a list of {@link PromoItem}.
 */
public interface PromoService {

  /**
   * Fetch all promo event data.
   */
  @GET("/api/transpromos")
  Call<List<PromoItem>> fetchPromos();


}
