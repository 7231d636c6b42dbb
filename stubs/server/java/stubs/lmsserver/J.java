/*
 * JSON helpers of the stand-in LMS server (see LmsServer): building objects from key/value pairs
 * and reading fields by name, ignoring case, with empty defaults for missing ones.
 */
package stubs.lmsserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class J {
    static final Gson GSON = new Gson();

    private J() {
    }

    /** An object of the given key/value pairs; null values are left out. */
    static JsonObject o(Object... pairs) {
        return put(new JsonObject(), pairs);
    }

    /** Adds the key/value pairs to object, leaving out null values. */
    static JsonObject put(JsonObject object, Object... pairs) {
        for (int n = 0; n < pairs.length; n += 2) {
            if (pairs[n + 1] != null) object.add((String) pairs[n], tree(pairs[n + 1]));
        }
        return object;
    }

    static JsonElement tree(Object value) {
        if (value == null) return JsonNull.INSTANCE;
        if (value instanceof JsonElement) return (JsonElement) value;
        if (value instanceof Iterable) {
            JsonArray array = new JsonArray();
            for (Object item : (Iterable<?>) value) array.add(tree(item));
            return array;
        }
        return GSON.toJsonTree(value);
    }

    /** The field named key, matched without regard to case; null if absent or JSON null. */
    static JsonElement get(JsonObject object, String key) {
        if (object == null) return null;
        JsonElement value = object.get(key);
        if (value == null) {
            for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                if (entry.getKey().equalsIgnoreCase(key)) {
                    value = entry.getValue();
                    break;
                }
            }
        }
        return value == null || value.isJsonNull() ? null : value;
    }

    static boolean has(JsonObject object, String key) {
        return get(object, key) != null;
    }

    static int i(JsonObject object, String key) {
        JsonElement value = get(object, key);
        try {
            return value == null ? 0 : value.getAsInt();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double d(JsonObject object, String key) {
        JsonElement value = get(object, key);
        return value == null ? 0 : value.getAsDouble();
    }

    static String s(JsonObject object, String key) {
        JsonElement value = get(object, key);
        return value == null ? "" : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    static boolean b(JsonObject object, String key) {
        JsonElement value = get(object, key);
        return value != null && value.getAsBoolean();
    }

    static JsonObject obj(JsonObject object, String key) {
        JsonElement value = get(object, key);
        return value != null && value.isJsonObject() ? value.getAsJsonObject() : new JsonObject();
    }

    /** The objects of the array field key; an empty list if absent. */
    static List<JsonObject> list(JsonObject object, String key) {
        JsonElement value = get(object, key);
        List<JsonObject> list = new ArrayList<>();
        if (value != null && value.isJsonArray()) {
            for (JsonElement item : value.getAsJsonArray()) if (item.isJsonObject()) list.add(item.getAsJsonObject());
        }
        return list;
    }

    /** The numbers of the array field key; an empty list if absent. */
    static List<Integer> ints(JsonObject object, String key) {
        JsonElement value = get(object, key);
        List<Integer> list = new ArrayList<>();
        if (value != null && value.isJsonArray()) {
            for (JsonElement item : value.getAsJsonArray()) list.add(item.getAsInt());
        }
        return list;
    }

    /** The array field key, created empty if absent, for adding to. */
    static JsonArray array(JsonObject object, String key) {
        JsonElement value = get(object, key);
        if (value == null || !value.isJsonArray()) {
            value = new JsonArray();
            object.add(key, value);
        }
        return value.getAsJsonArray();
    }

    static JsonPrimitive p(Object value) {
        return (JsonPrimitive) tree(value);
    }
}
