/*
 * Holds the concrete DistanceResults value and converts it to and from JSON with Gson. The nested
 * GsonTypeAdapter looks up adapters for strings, waypoint lists and lists of number arrays once in
 * its constructor and reuses them for every read and write. write emits an object with the five
 * fields in a fixed order. read accepts the keys in any order, skips unknown keys and JSON nulls,
 * and builds the value from whatever it found.
 */
package com.weldazo.services.api.distance.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.mapbox.api.directions.v5.models.DirectionsWaypoint;

import java.io.IOException;
import java.util.List;

public final class AutoValue_DistanceResults extends $AutoValue_DistanceResults {

  public AutoValue_DistanceResults(
    String code,
    List<DirectionsWaypoint> destinations,
    List<DirectionsWaypoint> sources,
    List<Double[]> durations,
    List<Double[]> distances) {
    super(code, destinations, sources, durations, distances);
  }

  /**
   * Type adapter for Gson to translate this AutoValue model class into Json.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<DistanceResults> {
    private final TypeAdapter<String> stringAdapter;
    private final TypeAdapter<List<DirectionsWaypoint>> directionsWaypointListAdapter;
    private final TypeAdapter<List<Double[]>> doubleArrayListAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.stringAdapter = gson.getAdapter(String.class);
      // getParameterized yields a wildcard TypeToken, so the raw cast is needed to store the
      // result under the List type. The element adapters come from the same Gson, so they pass
      // through any registered factory.
      this.directionsWaypointListAdapter =
        (TypeAdapter) gson.getAdapter(TypeToken.getParameterized(List.class, DirectionsWaypoint.class));
      this.doubleArrayListAdapter =
        (TypeAdapter) gson.getAdapter(TypeToken.getParameterized(List.class, Double[].class));
    }

    @Override
    public void write(JsonWriter writer, DistanceResults object) throws IOException {
      // A null value is written as JSON null rather than an empty object, which matches read
      // turning a JSON null back into null.
      if (object == null) {
        writer.nullValue();
        return;
      }
      writer.beginObject();
      writer.name("code");
      stringAdapter.write(writer, object.code());
      writer.name("destinations");
      directionsWaypointListAdapter.write(writer, object.destinations());
      writer.name("sources");
      directionsWaypointListAdapter.write(writer, object.sources());
      writer.name("durations");
      doubleArrayListAdapter.write(writer, object.durations());
      writer.name("distances");
      doubleArrayListAdapter.write(writer, object.distances());
      writer.endObject();
    }

    @Override
    public DistanceResults read(JsonReader reader) throws IOException {
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        return null;
      }
      reader.beginObject();
      String code = null;
      List<DirectionsWaypoint> destinations = null;
      List<DirectionsWaypoint> sources = null;
      List<Double[]> durations = null;
      List<Double[]> distances = null;
      while (reader.hasNext()) {
        String _name = reader.nextName();
        // A JSON null for any key, known or unknown, is consumed here and the local keeps its
        // null, so the field ends up null just as if the key were absent.
        if (reader.peek() == JsonToken.NULL) {
          reader.nextNull();
          continue;
        }
        switch (_name) {
          case "code": {
            code = stringAdapter.read(reader);
            // continue inside the switch moves on to the next key of the while loop.
            continue;
          }
          case "destinations": {
            destinations = directionsWaypointListAdapter.read(reader);
            continue;
          }
          case "sources": {
            sources = directionsWaypointListAdapter.read(reader);
            continue;
          }
          case "durations": {
            durations = doubleArrayListAdapter.read(reader);
            continue;
          }
          case "distances": {
            distances = doubleArrayListAdapter.read(reader);
            continue;
          }
          default: {
            // Unknown keys are consumed whole, nested objects included, so the reader stays
            // aligned. For example, {"code":"Ok","extra":{"a":1},"durations":[[0.0,12.5]]} gives
            // code Ok, one durations row of 0.0 and 12.5, and null for the other three fields.
            reader.skipValue();
          }
        }
      }
      // endObject consumes the closing brace, leaving the reader at the next value of the
      // enclosing JSON.
      reader.endObject();
      return new AutoValue_DistanceResults(code, destinations, sources, durations, distances);
    }
  }
}
