/*
 * Builds a nearby request whose full address is given as baseUrlString. initializeCall sends that
 * address with the access token to HateoasNearbyService and leaves the body as an untyped Object.
 */
package com.weldazo.services.api.hateaosnearby;

import app.ServiceRequest;
import app.hateoas.HateoasNearby;
import app.hateoas.HateoasNearbyService;

import com.google.auto.value.AutoValue;

import retrofit2.Call;

import util.ServiceUtils;

@AutoValue
public abstract class GalviVioHateosNearby extends ServiceRequest<Object,HateoasNearbyService> {

  public static GalviVioHateosNearby.Builder builder() {
    return new HateoasNearby();
  }

  @Override
  public String baseUrl() {
    // Returned unchanged, so the base URL and the address passed in initializeCall are the same
    // string.
    return baseUrlString();
  }

  public abstract String baseUrlString();

  public abstract static class Builder {
  }

  public GalviVioHateosNearby() {
    super(HateoasNearbyService.class);
  }

  @Override
  public Call<Object> initializeCall() {
    return getService(true).fetchHateoasNearby(ServiceUtils.getAccessToken(),baseUrl());
  }
}
