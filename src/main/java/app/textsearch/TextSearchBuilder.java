package app.textsearch;

import com.weldazo.services.api.textsearch.GalviVioTextSearch;

/**
 * Builder of the text search request.
 */
public final class TextSearchBuilder extends GalviVioTextSearch.Builder {
}
