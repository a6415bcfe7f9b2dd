/*
 * Builds Retrofit clients for GalviVioApi against two configured hosts, each with a Gson JSON
 * converter.
 */
package app.data.maps;

import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Factory for creating GalviVio API instances
 */
public class MapServiceFactory {

    /**
     * Uses the map services host; createOutpostApi differs only in host.
     */
    public static GalviVioApi createAtlasApi() {
        return retrofit(HCILApplicatioin.mapServicesUrl + "api/")
                .create(GalviVioApi.class);
    }

    public static GalviVioApi createOutpostApi() {
        return retrofit(HCILApplicatioin.mapOutpostUrl + "api/")
                .create(GalviVioApi.class);
    }

    /**
     * A new Retrofit instance is built on every call; appending "api/" keeps the base URL ending
     * in a slash, which Retrofit requires.
     */
    private static Retrofit retrofit(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
