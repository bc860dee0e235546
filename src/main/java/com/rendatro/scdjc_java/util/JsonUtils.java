/*
 * Parses a JSON object string into a flat map from each top-level key to the value given by
 * getString, so nested objects and arrays come back as their JSON text. Invalid input throws
 * JSONException to the caller.
 */
package com.rendatro.scdjc_java.util;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {
    public static Map parseJsonToMap(String jsonString) throws JSONException {
        JSONObject jsonObject = new JSONObject(jsonString);
        Map<String, String> map = new LinkedHashMap<>();
        Iterator<String> iterator = jsonObject.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            String value = jsonObject.getString(key);
            map.put(key, value);
        }
        return map;
    }
}
