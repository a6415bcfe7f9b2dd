/*
 * Holder whose public apiService field is filled from outside, not here.
 */
package app.driving;

import api.ConnectedCarsApi;

/**
 * Holds the API service that the app component injects for the driving-score code.
 */
public class DrivingBase {
    public ConnectedCarsApi apiService;
}
