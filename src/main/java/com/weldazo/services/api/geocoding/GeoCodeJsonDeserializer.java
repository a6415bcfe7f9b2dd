package com.weldazo.services.api.geocoding;

import app.geocode.GeoCodeListType;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * To deserialize Geocode response
 */
public class GeoCodeJsonDeserializer implements JsonDeserializer {

  /**
   * Both fields are instance state; they are cleared at the start of each parse.
   */
  public GeoCode singleResult = null;
  public List<GeoCode> results = null;

  public GeoCodeResponse parseResponse(JsonElement json) {
    singleResult = null;
    results = null;
    JsonObject jsonObj = json.getAsJsonObject();
    final Gson gsonBuilder = new GsonBuilder().create();
    GeoCodeResponse response = new GeoCodeResponse();

    // copResults may hold a single object or an array; each shape is parsed on its own path.
    if (jsonObj.get("copResults").isJsonObject()) {
      singleResult = gsonBuilder.fromJson(jsonObj.get("copResults"), GeoCode.class);
    } else {
      //Case if we deal with an array here, not an object.
      Type listType = new GeoCodeListType(this).getType();
      results = gsonBuilder.fromJson(jsonObj.get("copResults"), listType);
    }

    // A single object is wrapped in a one-element list, so callers only ever read the results
    // list.
    if (results == null && singleResult != null) {
      // All results are stored in results, single result is part of it.
      results = new ArrayList<>();
      results.add(singleResult);
    }

    // If copResults was an empty array, the response gets whatever Gson returned for it.
    response.setResults(results);
    return response;
  }

  @Override
  public Object deserialize(JsonElement json, Type type, JsonDeserializationContext jsonDeserializationContext) {
    return parseResponse(json);
  }
}
