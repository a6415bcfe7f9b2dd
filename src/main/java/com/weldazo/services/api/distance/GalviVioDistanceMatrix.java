package com.weldazo.services.api.distance;

import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin;
import app.ServiceRequest;
import app.distance.DistanceService;
import app.distance.DistanceMatrixValue;
import app.maps.services.internal.config.BuildConfig;
import app.maps.services.util.ServiceSettings;
import com.google.gson.GsonBuilder;
import retrofit2.Call;

import com.google.auto.value.AutoValue;
import com.mapbox.geojson.Point;
import com.weldazo.services.api.distance.models.DistanceResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * This API computes travel time and distance for a matrix of origins and destinations.
 */
@AutoValue
public abstract class GalviVioDistanceMatrix
  extends ServiceRequest<DistanceResponse, DistanceService> {

  public GalviVioDistanceMatrix() {
    super(DistanceService.class);
  }

  /**
   * This returns a new builder for creating a GalviVioDistanceMatrix object, preset with the
   * default base URL, resource and the driving profile.
   *
   * @return this builder for chaining options together
   */
  public static DistanceMatrixBuilder builder() {
    // The base URL, resource and profile are filled in before the caller gets the builder. A
    // caller can still override them before building.
    DistanceMatrixValue.DistanceMatrixBuilder builder = new DistanceMatrixValue.DistanceMatrixBuilder();
    builder.baseUrl = HCILApplicatioin.mapServicesUrl + "advancedmaps/v1/";
    builder.resource = "distance_matrix";
    builder.profile = "driving";
    return builder;
  }

  /**
   * Every call builds a new Gson builder with the distance adapter factory registered. Without
   * that factory, the abstract AutoValue response models cannot be created from JSON.
   */
  @Override
  public GsonBuilder getGsonBuilder() {
    GsonBuilder gsonBuilder = new GsonBuilder();
    // The factory is added directly to the builder's factory list, so it is consulted together
    // with the factories Gson already has.
    gsonBuilder.registerTypeAdapterFactory(new AutoValueGson_DistanceMatrixAdapterFactory());
    return gsonBuilder;
  }

  @Override
  public Call<DistanceResponse> initializeCall() {
    // The argument false is passed through to getService from ServiceRequest unchanged.
    // The arguments must follow the parameter order of DistanceService.fetchDistance: the
    // User-Agent header, resource, profile, coordinates, then the key.
    return getService(false).fetchDistance(BuildConfig.DEFAULT_ACCEPT_HEADER, resource(), profile(), coordinates(), ServiceSettings.getApiKey());
  }

  /**
   * Base URL to be used for the Distance request.
   *
   * @return base URL to be used for the call
   */
  @Override
  public abstract String baseUrl();

  /**
   * This is the profile which the origin and destination list will be matched with,
   * e.g. driving.
   */
  public abstract String profile();

  /**
   * Resource path of the request, e.g. distance_matrix.
   */
  public abstract String resource();

  /**
   * Coordinates of the locations for which the matrix is calculated, as a string.
   */
  public abstract String coordinates();

  /**
   * The points list starts out empty and is a public mutable field, so anything holding the
   * builder can add to it.
   */
  public static abstract class DistanceMatrixBuilder {
    public List<Point> points = new ArrayList<>();

    public DistanceMatrixBuilder points(List<Point> points) {
      this.points = points;
      return this;
    }

    public abstract DistanceMatrixBuilder profile(String profile);

    public abstract GalviVioDistanceMatrix build();
  }
}
