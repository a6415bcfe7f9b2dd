/*
 * Turns a Builder's origin, destination and route settings into one directions request and, when
 * the reply arrives, rebuilds every route so it carries a RouteOptions that describes that
 * request. The Builder object itself, not a copy, is kept as the request's options, so baseUrl(),
 * initializeCall() and the enqueueCall wrapper all read the same values, and changing the Builder
 * after build() changes the request. getGsonBuilder supplies the Mapbox adapters the reply needs,
 * and failures or empty replies reach the caller's callback untouched.
 */
package com.weldazo.services.api.directions;

import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin;
import app.ServiceRequest;
import app.directions.DirectionsService;
import app.maps.services.internal.config.BuildConfig;

import com.google.gson.GsonBuilder;
import com.mapbox.api.directions.v5.DirectionsAdapterFactory;
import com.mapbox.api.directions.v5.models.DirectionsResponse;
import com.mapbox.api.directions.v5.models.DirectionsRoute;
import com.mapbox.api.directions.v5.models.RouteOptions;
import com.mapbox.geojson.Point;
import com.mapbox.geojson.PointAsCoordinatesTypeAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import core.config.ApiKeys;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Driving directions between two points, with alternative routes; geometries come as polyline6.
 * Each route of the reply gets the options it was asked with, as routeOptions().
 */
public class GalviVioDirections extends ServiceRequest<DirectionsResponse, DirectionsService> {
    private final Builder options;

    private GalviVioDirections(Builder options) {
        super(DirectionsService.class);
        this.options = options;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String baseUrl() {
        return options.baseUrl;
    }

    @Override
    public GsonBuilder getGsonBuilder() {
        // Registers the Mapbox adapters so Gson can read the directions models and Point values in
        // the reply.
        return new GsonBuilder()
                .registerTypeAdapterFactory(DirectionsAdapterFactory.create())
                .registerTypeAdapter(Point.class, new PointAsCoordinatesTypeAdapter());
    }

    @Override
    public Call<DirectionsResponse> initializeCall() {
        // Coordinates go longitude first, with the two pairs split by ';'. Example: origin lat
        // 28.61, lon 77.2 and destination lat 28.53, lon 77.39 give "77.2,28.61;77.39,28.53".
        String coordinates = options.origin.longitude() + "," + options.origin.latitude() + ";"
                + options.destination.longitude() + "," + options.destination.latitude();
        // profile, steps, alternatives and overview come straight from the Builder, so unset
        // Boolean and String fields go out as null; geometries is fixed to polyline6, the same
        // value written into each route's RouteOptions.
        return getService(false).fetchDirections(BuildConfig.DEFAULT_ACCEPT_HEADER, ApiKeys.restApiKey, options.profile,
                coordinates, options.steps, options.alternatives, options.overview, "polyline6");
    }

    @Override
    public void enqueueCall(final Callback<DirectionsResponse> callback) {
        super.enqueueCall(new Callback<DirectionsResponse>() {
            @Override
            public void onResponse(Call<DirectionsResponse> call, Response<DirectionsResponse> response) {
                DirectionsResponse body = response.body();
                // A reply with no body, such as an HTTP error, or with no routes is passed on
                // untouched, so the caller sees the original response.
                if (body == null || body.routes() == null) {
                    callback.onResponse(call, response);
                    return;
                }
                // One RouteOptions object, shared by every route, mirrors the request just sent,
                // so each route records where it came from; a null key or uuid is replaced with an
                // empty string so the builder is never handed null.
                RouteOptions routeOptions = RouteOptions.builder()
                        .baseUrl(options.baseUrl)
                        .user("")
                        .profile(options.profile)
                        .coordinates(Arrays.asList(options.origin, options.destination))
                        .alternatives(options.alternatives)
                        .steps(options.steps)
                        .overview(options.overview)
                        .geometries("polyline6")
                        .accessToken(ApiKeys.restApiKey == null ? "" : ApiKeys.restApiKey)
                        .requestUuid(body.uuid() == null ? "" : body.uuid())
                        .build();
                List<DirectionsRoute> routes = new ArrayList<>();
                // Routes are immutable, so each is rebuilt through toBuilder; order is kept, so
                // the route at index 0 of the reply stays at index 0.
                for (DirectionsRoute route : body.routes()) {
                    routes.add(route.toBuilder().routeOptions(routeOptions).build());
                }
                DirectionsResponse withOptions = body.toBuilder().routes(routes).build();
                // Response.success wraps the new body with the original raw response, so the
                // status code and headers stay those of the call.
                callback.onResponse(call, Response.success(withOptions, response.raw()));
            }

            @Override
            public void onFailure(Call<DirectionsResponse> call, Throwable t) {
                // Network and parse failures are forwarded unchanged.
                callback.onFailure(call, t);
            }
        });
    }

    /**
     * Fields are package-private and read directly by the request; origin and destination must be
     * set before the call is made, since initializeCall reads their coordinates.
     */
    public static class Builder {
        /**
         * Default endpoint, built from the app's map-services URL when the Builder is created;
         * baseUrl() replaces it.
         */
        String baseUrl = HCILApplicatioin.mapServicesUrl + "advancedmaps/v1/";
        Point origin;
        Point destination;
        /**
         * Sent as driving unless profile() replaces it, and copied into each route's options.
         */
        String profile = "driving";
        Boolean steps;
        Boolean alternatives;
        String overview;

        public Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder origin(Point origin) {
            this.origin = origin;
            return this;
        }

        public Builder destination(Point destination) {
            this.destination = destination;
            return this;
        }

        public Builder profile(String profile) {
            this.profile = profile;
            return this;
        }

        public Builder steps(Boolean steps) {
            this.steps = steps;
            return this;
        }

        public Builder alternatives(Boolean alternatives) {
            this.alternatives = alternatives;
            return this;
        }

        public Builder overview(String overview) {
            this.overview = overview;
            return this;
        }

        public GalviVioDirections build() {
            return new GalviVioDirections(this);
        }
    }
}
