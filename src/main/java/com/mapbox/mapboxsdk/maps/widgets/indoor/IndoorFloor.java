/*
 * Holds only the floor's name, given to the constructor and publicly writable.
 */
package com.mapbox.mapboxsdk.maps.widgets.indoor;

/**
 * One floor of a building's indoor map.
 */
public class IndoorFloor {
    public String name;

    public IndoorFloor(String name) {
        this.name = name;
    }
}
