package com.weldazo.services.api.reversegeocode;

import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin;
import app.ServiceRequest;
import app.reversegeocode.ReverseGeoCodeService;
import app.reversegeocode.ReverseGeoCodeValue;

import com.google.auto.value.AutoValue;
import com.google.gson.GsonBuilder;
import com.weldazo.services.api.PlaceResponse;
import com.weldazo.services.api.ServicesException;

import core.config.ApiKeys;

import retrofit2.Call;

import util.ServiceUtils;

/**
 * A class that's used to reverse geocode a single location given by its latitude and longitude.
 *
 */
@AutoValue
@SuppressWarnings("WeakerAccess")
public abstract class GalviVioReverseGeoCode extends ServiceRequest<PlaceResponse,ReverseGeoCodeService> {


  /**
   * The builder starts with the default base URL, which a later baseUrl call can replace.
   */
  public static Builder builder() {
    ReverseGeoCodeValue.ReverseGeoCodeBuilder b = new ReverseGeoCodeValue.ReverseGeoCodeBuilder();
    b.baseUrl = HCILApplicatioin.mapServicesUrl + "advancedmaps/v1/";
    return b;
  }

  public abstract double latitude();

  public abstract double longitude();

  @Override
  public abstract String baseUrl();

  public abstract static class Builder {

    /**
     * These public fields are what build() validates; they hold 0.0 until set, so an unset
     * coordinate fails the check.
     */
    public double latitude;
    public double longitude;

    public abstract Builder baseUrl(String baseUrl);

    protected abstract Builder latitude(double latitude);

    protected abstract Builder longitude(double longitude);

    public GalviVioReverseGeoCode build() {
      // The REST key is checked before the coordinates, so a bad key is reported first.
      String accessToken = ApiKeys.restApiKey;
      if(!ServiceUtils.isValidKey(accessToken))
        throw new ServicesException("Using GalviVio Services requires setting a valid rest API key.");
      // A zero coordinate is treated as unset and rejected; negative coordinates are accepted.
      if (latitude == 0 || longitude == 0) {
        throw new ServicesException("Please pass valid latitude longitude");
      }

      // The checked field values are copied into the generated builder just before autoBuild, so
      // the property setters never see unchecked input.
      latitude(latitude);
      longitude(longitude);
      return autoBuild();
    }

    protected abstract GalviVioReverseGeoCode autoBuild();
  }

  public GalviVioReverseGeoCode() {
    super(ReverseGeoCodeService.class);
  }

  @Override
  public GsonBuilder getGsonBuilder() {
    return new GsonBuilder();
  }

  /**
   * Creates the call that fetches the reverse geocode result for the given coordinates.
   *
   * @return the call returning a {@link PlaceResponse}
   */
  @Override
  public Call<PlaceResponse> initializeCall() {
    return getService(false).fetchReverseGeoCode(ServiceUtils.getAccessToken(), ApiKeys.restApiKey, latitude(), longitude());
  }
}
