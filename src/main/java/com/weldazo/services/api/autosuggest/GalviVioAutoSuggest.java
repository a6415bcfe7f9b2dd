/*
 * Turns typed text into one place-search call through the ServiceRequest base, which supplies the
 * Retrofit service via getService and runs the call. A Builder collects the query, build() fixes
 * it into a request whose query can no longer change, and initializeCall() makes the Retrofit call
 * from it each time it is asked.
 */
package com.weldazo.services.api.autosuggest;

import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin;
import app.ServiceRequest;
import app.maps.services.internal.config.BuildConfig;
import app.search.AutoSuggestService;

import com.weldazo.services.api.autosuggest.model.AutoSuggestAtlasResponse;

import retrofit2.Call;

/**
 * Searches places whose name or address matches the typed text; sends the map-services token.
 */
public class GalviVioAutoSuggest extends ServiceRequest<AutoSuggestAtlasResponse, AutoSuggestService> {
    private final String query;

    private GalviVioAutoSuggest(String query) {
        super(AutoSuggestService.class);
        this.query = query;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * AutoSuggestService uses an absolute URL; this base only satisfies Retrofit.
     */
    @Override
    public String baseUrl() {
        return HCILApplicatioin.mapServicesUrl + "api/";
    }

    @Override
    public Call<AutoSuggestAtlasResponse> initializeCall() {
        // Only the accept header and the query are filled; every other searchPlaces parameter is
        // passed as null.
        return getService(true).searchPlaces(BuildConfig.DEFAULT_ACCEPT_HEADER, query, null, null, null, null, null);
    }

    public static class Builder {
        /**
         * A public field with no check, so a null or empty query reaches the request as it is.
         */
        public String query;

        public GalviVioAutoSuggest build() {
            return new GalviVioAutoSuggest(query);
        }
    }
}
