/*
 * Concrete DistanceResponse plus its Gson TypeAdapter, which writes the three fields as one JSON
 * object and reads them back, handing the nested results to whatever adapter Gson holds for
 * DistanceResults. Reading tolerates missing, null and unknown keys, leaving defaults in place.
 */
package com.weldazo.services.api.distance.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * DistanceResponse as read from and written to JSON (keys responseCode, results, version).
 */
final class AutoValue_DistanceResponse extends $AutoValue_DistanceResponse {

    AutoValue_DistanceResponse(long responseCode, DistanceResults results, String version) {
        super(responseCode, results, version);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<DistanceResponse> {
        private final TypeAdapter<DistanceResults> resultsAdapter;

        public GsonTypeAdapter(Gson gson) {
            // The results adapter is looked up once when this adapter is created and reused for
            // every read and write.
            this.resultsAdapter = gson.getAdapter(DistanceResults.class);
        }

        @Override
        public void write(JsonWriter writer, DistanceResponse object) throws IOException {
            if (object == null) {
                writer.nullValue();
                return;
            }
            writer.beginObject();
            writer.name("responseCode").value(object.responseCode());
            writer.name("results");
            resultsAdapter.write(writer, object.results());
            // A null version is written as JSON null, since JsonWriter.value with a null String
            // writes a null value.
            writer.name("version").value(object.version());
            writer.endObject();
        }

        @Override
        public DistanceResponse read(JsonReader reader) throws IOException {
            // A JSON null where the object should be gives a null response, not an empty one.
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            // Defaults for keys that are missing or null: responseCode 0, results and version
            // null.
            long responseCode = 0L;
            DistanceResults results = null;
            String version = null;
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                // A null value is consumed and skipped so the field keeps its default; without
                // nextNull the next read would fail on the NULL token.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    continue;
                }
                switch (name) {
                    case "responseCode":
                        // nextLong also accepts a number written as a string, such as "200".
                        responseCode = reader.nextLong();
                        break;
                    case "results":
                        results = resultsAdapter.read(reader);
                        break;
                    case "version":
                        version = reader.nextString();
                        break;
                    default:
                        // Unknown keys are skipped, so extra keys in the reply do not break
                        // reading.
                        reader.skipValue();
                }
            }
            reader.endObject();
            return new AutoValue_DistanceResponse(responseCode, results, version);
        }
    }
}
