/*
 * Describes one map layer by id, title, enabled flag and a Gson properties object.
 */
package app.galvivio.layer;

import com.google.gson.JsonNull;

import com.google.gson.JsonObject;

public class MapLayer {
  public String layerId;
  public JsonObject properties;
  public String layerTitle;
  public boolean enabled;

  public Boolean getVisibility() {
    // A JSON null visibility yields null; any other value goes through getAsBoolean.
    return !(properties.get("visibility") instanceof JsonNull) ?
        properties.get("visibility").getAsBoolean() : null;
  }
}
