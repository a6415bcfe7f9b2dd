package com.weldazo.services.api.distance.legacy;

import app.ServiceRequest;
import app.distance.legacy.LegacyDistance;
import app.distance.legacy.LegacyDistanceService;
import app.maps.services.internal.config.BuildConfig;
import app.maps.services.util.ServiceSettings;
import retrofit2.Call;

import com.google.auto.value.AutoValue;
import com.weldazo.services.api.distance.legacy.model.LegacyDistanceResponse;

/**
 * This API computes travel time and distance for a matrix of origins and destinations.
 */
@AutoValue
public abstract class GalviVioDistanceLegacy
  extends ServiceRequest<LegacyDistanceResponse, LegacyDistanceService> {

  public GalviVioDistanceLegacy() {
    super(LegacyDistanceService.class);
  }

  /**
   * This returns a new builder for creating a GalviVioDistanceLegacy object.
   *
   * @return this builder for chaining options together
   */
  public static DistanceLegacyBuilder builder() {
    // The builder returned is a concrete LegacyDistance instance, typed as the abstract
    // DistanceLegacyBuilder.
    return new LegacyDistance();
  }

  /**
   * Base URL to be used for the Distance Legacy request.
   *
   * @return base URL to be used for the call
   */
  @Override
  public abstract String baseUrl();

  /**
   * This is a boxed Integer, so it may be null. Null is passed through to the service call as it
   * is.
   */
  public abstract Integer internalRouteType();

  public abstract Integer internalVehicleType();

  public abstract String internalAvoid();

  /**
   * Used to specify whether to take traffic into consideration or not.
   */
  public abstract Boolean withTraffic();

  /**
   * The coordinate string and center string are passed to the service unchanged; no formatting or
   * validation happens here.
   */
  public abstract String coordinate();

  public abstract String center();

  // Get Distance Matrix
  @Override
  public Call<LegacyDistanceResponse> initializeCall() {
    // This argument order must match LegacyDistanceService.fetchLegacyDistance. The order here is
    // User-Agent header, key, center, coordinate, route type, vehicle type, traffic, avoid.
    return getService(false).fetchLegacyDistance(BuildConfig.DEFAULT_ACCEPT_HEADER, ServiceSettings.getApiKey(), center(), coordinate(),
                                                                    internalRouteType(), internalVehicleType(), withTraffic(), internalAvoid());


  }

  /**
   * DistanceLegacy Builder used to create a DistanceLegacy object.
   */
  public static abstract class DistanceLegacyBuilder {
  }
}
