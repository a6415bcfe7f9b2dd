package com.sollavan.connectedcars.HCILConnectedCars;

import android.app.Application;

import app.di.AppComponentImpl;
import app.network.di.AppModule;
import app.network.di.SslModule;
import app.util.SecureStorage;

import com.mapbox.mapboxsdk.Mapbox;
import com.sollavan.connectedcars.HCILConnectedCars.di.component.AppComponents;

/**
 * The application: builds the injector that every screen asks for, and keeps the map-services
 * credentials, encrypted, for the screens that call those services.
 */
public class HCILApplicatioin extends Application {
    public static String apiKey;

    public static String apiSecret;

    /** Base URL of the map services, from the map_services_url setting. */
    public static String mapServicesUrl;

    /** Base URL of the map services' outpost host, from the map_outpost_url setting. */
    public static String mapOutpostUrl;

    public AppComponents appComponents;

    @Override
    public void onCreate() {
        super.onCreate();
        mapServicesUrl = getString(R.string.map_services_url);
        mapOutpostUrl = getString(R.string.map_outpost_url);
        core.config.ApiKeys.restApiKey = getString(R.string.map_client_id);
        Mapbox.getInstance(this, getString(R.string.map_client_id));
        SslModule sslModule = new SslModule(this);
        appComponents = new AppComponentImpl(new AppModule(this), sslModule);
        appComponents.inject(sslModule);
        apiKey = SecureStorage.encrypt(this, getString(R.string.map_client_id));
        apiSecret = SecureStorage.encrypt(this, getString(R.string.map_client_secret));
    }
}
