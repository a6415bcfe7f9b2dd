/*
 * Immutable value holding a distance reply's response code, results and version, plus a mutable
 * Builder that creates the concrete AutoValue_DistanceResponse. toBuilder copies the three values
 * back into a fresh Builder, so a caller can change one field and call build() to get a new
 * instance while the original stays unchanged.
 */
package com.weldazo.services.api.distance.models;

/**
 * Value holder behind DistanceResponse, with its builder.
 */
abstract class $AutoValue_DistanceResponse extends DistanceResponse {
    private final long responseCode;
    private final DistanceResults results;
    private final String version;

    $AutoValue_DistanceResponse(long responseCode, DistanceResults results, String version) {
        this.responseCode = responseCode;
        this.results = results;
        this.version = version;
    }

    @Override
    public long responseCode() {
        return responseCode;
    }

    @Override
    public DistanceResults results() {
        return results;
    }

    @Override
    public String version() {
        return version;
    }

    @Override
    public DistanceResponse.Builder toBuilder() {
        // Copies references only: the new Builder shares the same results object with this value.
        return new Builder().responseCode(responseCode).results(results).version(version);
    }

    /**
     * Starts with responseCode 0 and null results and version; build() makes no checks, so unset
     * fields reach the value as those defaults.
     */
    static final class Builder extends DistanceResponse.Builder {
        private long responseCode;
        private DistanceResults results;
        private String version;

        @Override
        public DistanceResponse.Builder responseCode(long responseCode) {
            this.responseCode = responseCode;
            return this;
        }

        @Override
        public DistanceResponse.Builder results(DistanceResults results) {
            this.results = results;
            return this;
        }

        @Override
        public DistanceResponse.Builder version(String version) {
            this.version = version;
            return this;
        }

        @Override
        public DistanceResponse build() {
            return new AutoValue_DistanceResponse(responseCode, results, version);
        }
    }
}
