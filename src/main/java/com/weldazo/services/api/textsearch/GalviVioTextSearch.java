package com.weldazo.services.api.textsearch;

import app.ServiceRequest;
import app.textsearch.TextSearchBuilder;
import app.textsearch.TextSearchService;

import com.google.auto.value.AutoValue;
import com.weldazo.services.api.autosuggest.model.AutoSuggestAtlasResponse;

import retrofit2.Call;

import util.ServiceUtils;

/**
 * A class that's used to search a query string and return the matching places.
 *
 */
@AutoValue
public abstract class GalviVioTextSearch extends ServiceRequest<AutoSuggestAtlasResponse, TextSearchService> {

  /**
   * @return the base URL this object should use when executing the HTTP call
   */
  @Override
  public abstract String baseUrl();

  /**
   * The text search request passes queryString, location, bridge, explain, filter and username in
   * that order to fetchTextSearch.
   */
  public abstract String queryString();

  public abstract String location();

  /**
   * bridge and explain are boxed Booleans, so they may be absent rather than false.
   */
  public abstract Boolean bridge();

  public abstract String filter();

  public abstract Boolean explain();

  public abstract String username();


  /**
   * Get a new builder instance for this {@link GalviVioTextSearch} object.
   *
   * @return a new Builder
   */
  public static Builder builder() {
    // Returns TextSearchBuilder as this Builder, so that class must extend it.
    return new TextSearchBuilder();

  }

  public GalviVioTextSearch() {
    super(TextSearchService.class);
  }

  @Override
  public Call<AutoSuggestAtlasResponse> initializeCall() {
    // The argument order must match fetchTextSearch's parameters: explain comes before filter
    // here, unlike the order of the getters.
    return getService(true).fetchTextSearch(ServiceUtils.getAccessToken(), queryString(), location(), bridge(), explain(), filter(), username());
  }

  /**
   * Builder to guide the creation of a {@link GalviVioTextSearch} object.
   */
  public abstract static class Builder {

  }
}
