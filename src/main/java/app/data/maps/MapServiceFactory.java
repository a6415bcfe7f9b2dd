package app.data.maps;

/**
 * Factory for creating GalviVio API instances
 */
public class MapServiceFactory {

    /**
     * Both factories build the same interface and differ only in base URL.
     */
    public static GalviVioApi createAtlasApi() {
        return c0.y.a.g1("https://atlas.galvivio.com/api/")
                .b(GalviVioApi.class);
    }

    public static GalviVioApi createOutpostApi() {
        return c0.y.a.g1("https://outpost.galvivio.com/api/")
                .b(GalviVioApi.class);
    }
}
