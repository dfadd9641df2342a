/*
 * Static helpers that read optional keys from a JSONObject, returning a fallback when the key is
 * absent.
 */
package com.zentero.mobile.connect.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonUtils {

    public static String[] optStringArray(JSONObject json, String key) throws JSONException {
        if (json.has(key)) {
            JSONArray jsonArray = json.getJSONArray(key);

            // An empty array is reported as null, the same as a missing key, so callers cannot
            // tell the two apart.
            if (jsonArray.length() > 0) {
                String[] result = new String[jsonArray.length()];

                for (int i = 0; i < jsonArray.length(); i++) {
                    result[i] = jsonArray.getString(i);
                }

                return result;
            }
        }

        return null;
    }

    public static String optString(JSONObject json, String key) throws JSONException {
        if (json.has(key)) {
            return json.getString(key);
        }

        return null;
    }

    public static Boolean optBoolean(JSONObject json, String key) throws JSONException {
        if (json.has(key)) {
            return json.getBoolean(key);
        }

        // A missing key yields false, not null, despite the boxed return type.
        return false;
    }
}
