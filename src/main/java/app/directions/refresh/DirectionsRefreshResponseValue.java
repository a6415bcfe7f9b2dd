/*
 * Pairs a concrete refresh response with a Gson TypeAdapter. The adapter writes any
 * DirectionsRefreshResult as a JSON object with the keys code, message and route, and reads such
 * an object back into this class. It gets its String and DirectionsRoute delegate adapters from
 * Gson once, in its constructor, and reuses them for every read and write.
 */
package app.directions.refresh;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.mapbox.api.directions.v5.models.DirectionsRoute;

import java.io.IOException;

public final class DirectionsRefreshResponseValue extends DirectionsRefreshResponse {
    public DirectionsRefreshResponseValue(String code, String message, DirectionsRoute route) {
        super(code, message, route);
    }

    public static final class DirectionsRefreshResponseAdapter extends TypeAdapter<DirectionsRefreshResult> {
        // note: adapter for this value
        public final TypeAdapter<String> stringAdapter;
        public final TypeAdapter<DirectionsRoute> routeAdapter;

        public DirectionsRefreshResponseAdapter(Gson gson) {
            stringAdapter = gson.getAdapter(String.class);
            routeAdapter = gson.getAdapter(DirectionsRoute.class);
        }

        @Override
        public void write(JsonWriter jsonWriter, DirectionsRefreshResult directionsRefreshResponse) throws IOException {
            // A null result becomes a bare JSON null rather than an object.
            if (directionsRefreshResponse == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("code");
            stringAdapter.write(jsonWriter, directionsRefreshResponse.code());
            jsonWriter.name("message");
            stringAdapter.write(jsonWriter, directionsRefreshResponse.message());
            jsonWriter.name("route");
            routeAdapter.write(jsonWriter, directionsRefreshResponse.getRoute());
            jsonWriter.endObject();
        }

        @Override
        public DirectionsRefreshResult read(JsonReader jsonReader) throws IOException {
            JsonToken jsonToken = jsonReader.peek();
            // A top-level JSON null reads back as a null result, mirroring write.
            if (jsonToken == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String code = null;
            String message = null;
            DirectionsRoute route = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A null value under any key is consumed and leaves that local null, so
                // {"code":null} behaves like a missing code.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    switch (_name) {
                        case "code": {
                            code = stringAdapter.read(jsonReader);
                            break;
                        }
                        case "message": {
                            message = stringAdapter.read(jsonReader);
                            break;
                        }
                        case "route": {
                            route = routeAdapter.read(jsonReader);
                            break;
                        }
                        // Unknown keys are skipped whole, so extra server fields do not break
                        // parsing.
                        default: {
                            jsonReader.skipValue();
                        }
                    }
                }
            }
            jsonReader.endObject();
            // If code was missing or null, the constructor throws NullPointerException("Null
            // code"); for example {"message":"x"} fails here.
            return new DirectionsRefreshResponseValue(code, message, route);
        }
    }
}
