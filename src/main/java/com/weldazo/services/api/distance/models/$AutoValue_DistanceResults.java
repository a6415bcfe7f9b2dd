/*
 * Immutable value for the body of a distance reply: a code string, the source and destination
 * waypoints, and the duration and distance tables, with a Builder that creates
 * AutoValue_DistanceResults. toBuilder copies every field into a new Builder so one field can be
 * changed and the value rebuilt, leaving the original untouched.
 */
package com.weldazo.services.api.distance.models;

import com.mapbox.api.directions.v5.models.DirectionsWaypoint;

import java.util.List;

/**
 * Value holder behind DistanceResults, with its builder.
 */
abstract class $AutoValue_DistanceResults extends DistanceResults {
    private final String code;
    private final List<DirectionsWaypoint> destinations;
    private final List<DirectionsWaypoint> sources;
    /**
     * Lists of Double arrays stored exactly as given; neither the lists nor the arrays are copied,
     * so a change made through them shows in every value that shares them.
     */
    private final List<Double[]> durations;
    private final List<Double[]> distances;

    /**
     * Any argument may be null; nothing is checked or copied here.
     */
    $AutoValue_DistanceResults(String code, List<DirectionsWaypoint> destinations, List<DirectionsWaypoint> sources,
                               List<Double[]> durations, List<Double[]> distances) {
        this.code = code;
        this.destinations = destinations;
        this.sources = sources;
        this.durations = durations;
        this.distances = distances;
    }

    @Override
    public String code() {
        return code;
    }

    @Override
    public List<DirectionsWaypoint> destinations() {
        return destinations;
    }

    @Override
    public List<DirectionsWaypoint> sources() {
        return sources;
    }

    @Override
    public List<Double[]> durations() {
        return durations;
    }

    @Override
    public List<Double[]> distances() {
        return distances;
    }

    @Override
    public DistanceResults.Builder toBuilder() {
        // The new Builder receives the same list references as this value, so a later build()
        // shares them with it.
        return new Builder().code(code).destinations(destinations).sources(sources).durations(durations)
                .distances(distances);
    }

    /**
     * Each setter overwrites its field and returns this builder, so calls can be chained in any
     * order.
     */
    static final class Builder extends DistanceResults.Builder {
        /**
         * Unset fields stay null; build() passes them on without checks.
         */
        private String code;
        private List<DirectionsWaypoint> destinations;
        private List<DirectionsWaypoint> sources;
        private List<Double[]> durations;
        private List<Double[]> distances;

        @Override
        public DistanceResults.Builder code(String code) {
            this.code = code;
            return this;
        }

        @Override
        public DistanceResults.Builder destinations(List<DirectionsWaypoint> destinations) {
            this.destinations = destinations;
            return this;
        }

        @Override
        public DistanceResults.Builder sources(List<DirectionsWaypoint> sources) {
            this.sources = sources;
            return this;
        }

        @Override
        public DistanceResults.Builder durations(List<Double[]> durations) {
            this.durations = durations;
            return this;
        }

        @Override
        public DistanceResults.Builder distances(List<Double[]> distances) {
            this.distances = distances;
            return this;
        }

        @Override
        public DistanceResults build() {
            // Each build() call makes a new value from the current fields, so one Builder can
            // produce several values.
            return new AutoValue_DistanceResults(code, destinations, sources, durations, distances);
        }
    }
}
