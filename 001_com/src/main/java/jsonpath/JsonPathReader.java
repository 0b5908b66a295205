/*
 * Recursive walk from index to the path's last key; path must have an element at index.
 */
package jsonpath;

import org.json.JSONObject;

import java.util.List;

/**
 * Reads the value at a path of keys in a JSON object, from the key at index on; null when a key
 * is missing or a step is not an object.
 */
public final class JsonPathReader {
    public static Object read(JSONObject json, List<String> path, int index) {
        Object value = json.opt(path.get(index));
        // The last key's value is returned whatever its type: path a, b on {"a":{"b":1}} gives 1,
        // on {"a":2} gives null.
        if (index == path.size() - 1 || value == null) {
            return value;
        }
        return value instanceof JSONObject ? read((JSONObject) value, path, index + 1) : null;
    }
}
