package com.weldazo.services.api.distance.legacy.model;

import com.google.gson.annotations.SerializedName;

/**
 *
 * Distance model which holds the distance between the source and destination
 */
public class Distance {

    /**
     * The annotation names must match the JSON keys exactly. A field whose key is missing stays at
     * 0, because primitive longs cannot be null.
     */
    @SerializedName("duration")
    private long duration;
    @SerializedName("length")
    private long length;
    @SerializedName("status")
    private long status;

    /**
     * No args constructor for use in serialization
     * 
     */
    public Distance() {
    }

    /**
     * 
     * @return
     *     The duration
     */
    public long getDuration() {
        return duration;
    }

    /**
     * 
     * @param duration
     *     The duration
     */
    public void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * 
     * @return
     *     The length
     */
    public long getLength() {
        return length;
    }

    /**
     * 
     * @param length
     *     The length
     */
    public void setLength(long length) {
        this.length = length;
    }

    /**
     * 
     * @return
     *     The status
     */
    public long getStatus() {
        return status;
    }

    /**
     * 
     * @param status
     *     The status
     */
    public void setStatus(long status) {
        this.status = status;
    }

    /**
     * This fluent setter changes this same object and returns it, so chained calls mutate the
     * original rather than a copy.
     */
    public Distance withDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public Distance withLength(long length) {
        this.length = length;
        return this;
    }

    public Distance withStatus(long status) {
        this.status = status;
        return this;
    }

}
