/*
 * Builds a place-detail request for one eLoc value. initializeCall sends that eLoc with the access
 * token and REST API key through PlaceDetailService.fetchPlaceDetail, typed as a PlaceResponse.
 */
package com.weldazo.services.api.eloc;

import app.ServiceRequest;
import app.eloc.ELoc;
import app.eloc.PlaceDetailService;

import com.google.auto.value.AutoValue;
import com.google.gson.GsonBuilder;
import com.weldazo.services.api.PlaceResponse;

import core.config.ApiKeys;

import retrofit2.Call;

import util.ServiceUtils;

@AutoValue
public abstract class GalviVioELoc extends ServiceRequest<PlaceResponse, PlaceDetailService> {



  public static Builder builder() {
    return new ELoc();
  }

  public abstract String eLoc();

  @Override
  public abstract String baseUrl();

  public abstract static class Builder {

  }

  public GalviVioELoc() {
    super(PlaceDetailService.class);
  }

  @Override
  public GsonBuilder getGsonBuilder() {
    // A bare GsonBuilder with no adapters registered, so the response uses Gson's default field
    // mapping.
    return new GsonBuilder();
  }

  /**
   * Creates the call that fetches the place details for the given eLoc.
   *
   * @return the call returning a {@link PlaceResponse}
   */
  @Override
  public Call<PlaceResponse> initializeCall() {
    // The token and key are read each time the call is built, not when the request was created.
    return getService(false).fetchPlaceDetail(ServiceUtils.getAccessToken(), ApiKeys.restApiKey, eLoc());
  }


}
