/*
 * Turns a JSONObject into an Android Bundle by walking its keys and choosing a writer from a
 * static table keyed by each value's exact runtime class. Nested objects recurse into child
 * Bundles, JSON nulls are dropped, and arrays must hold only strings. Any other type throws
 * IllegalArgumentException and aborts the whole conversion. For example,
 * {"a":1,"b":["x"],"c":{"d":true}} gives int a, string list b and child Bundle c holding boolean
 * d.
 */
package app.bundles;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helper class to convert a {@link JSONObject} into a Bundle.
 */
public class BundleConverter {
  public interface BundleSetter {
    void put(Bundle bundle, String key, Object value) throws JSONException;
  }

  /**
   * Looked up with getClass(), so a match needs the exact class: a value of a subclass or of an
   * unlisted type such as Float finds no entry.
   */
  public static final Map<Class<?>, BundleSetter> HANDLERS = new HashMap<>();

  static {
    HANDLERS.put(Boolean.class, new BundleSetter() {
      @Override
      public void put(Bundle bundle, String key, Object value) {
        bundle.putBoolean(key, (Boolean) value);
      }
    });

    HANDLERS.put(Integer.class, new BundleSetter() {
      @Override
      public void put(Bundle bundle, String key, Object value) {
        bundle.putInt(key, (Integer) value);
      }
    });

    HANDLERS.put(Long.class, new BundleSetter() {
      @Override
      public void put(Bundle bundle, String key, Object value) {
        bundle.putLong(key, (Long) value);
      }
    });

    HANDLERS.put(Double.class, new BundleSetter() {
      @Override
      public void put(Bundle bundle, String key, Object value) {
        bundle.putDouble(key, (Double) value);
      }
    });

    HANDLERS.put(String.class, new BundleSetter() {
      @Override
      public void put(Bundle bundle, String key, Object value) {
        bundle.putString(key, (String) value);
      }
    });

    // A String[] entry exists only so that such a value always fails here rather than in the
    // generic unsupported-type branch.
    HANDLERS.put(String[].class, new BundleSetter() {
      @Override
      public void put(Bundle bundle, String key, Object value) {
        throw new IllegalArgumentException("Unexpected type from JSON");
      }
    });

    // Only string elements are accepted; a number or nested object anywhere in the array throws,
    // and nothing is written for this key.
    HANDLERS.put(JSONArray.class, new BundleSetter() {
      @Override
      public void put(Bundle bundle, String key, Object value) throws JSONException {
        JSONArray array = (JSONArray) value;
        ArrayList<String> list = new ArrayList<>();
        // An empty array still writes an empty list, so the key is present in the Bundle rather
        // than missing.
        if (array.length() == 0) {
          bundle.putStringArrayList(key, list);
          return;
        }

        for (int i = 0; i < array.length(); i++) {
          Object item = array.get(i);
          if (item instanceof String) {
            list.add((String) item);
          } else {
            throw new IllegalArgumentException("Unexpected type in an array: " + item.getClass());
          }
        }

        bundle.putStringArrayList(key, list);
      }
    });
  }

  /**
   * Converts a JSONObject into a Bundle.
   *
   * @param jsonObject the JSONObject to convert
   * @return the Bundle
   * @throws JSONException if a value cannot be read
   */
  public static Bundle toBundle(JSONObject jsonObject) throws JSONException {
    Bundle bundle = new Bundle();
    for (Iterator<String> iterator = jsonObject.keys(); iterator.hasNext();) {
      String key = iterator.next();
      Object value = jsonObject.get(key);
      // JSON null values are skipped, so their keys are absent from the result and Bundle getters
      // return their defaults.
      if (value == null || value == JSONObject.NULL) {
        continue;
      }
      // Nested objects go through this method again, so the same type rules and failures apply at
      // every depth.
      if (value instanceof JSONObject) {
        bundle.putBundle(key, toBundle((JSONObject) value));
      } else {
        BundleSetter handler = HANDLERS.get(value.getClass());
        // An unmatched type fails the whole call; keys already written are lost because the Bundle
        // is never returned.
        if (handler == null) {
          throw new IllegalArgumentException("Unsupported type: " + value.getClass());
        }
        handler.put(bundle, key, value);
      }
    }
    return bundle;
  }
}
