/*
 * Holds one Gson JsonObject in a public, reassignable field.
 */
package app.galvivio.layer;

import com.google.gson.JsonObject;

public class JsonHolder {
    public JsonObject json;

    public JsonHolder(JsonObject json) {
        this.json = json;
    }
}
