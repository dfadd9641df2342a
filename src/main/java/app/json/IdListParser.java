/*
 * Parses a JSON object string into FavoritesData holding its merchantIds and productIds arrays as
 * string sets. parse is the public entry point and delegates to parseIds.
 */
package app.json;

import java.util.LinkedHashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class IdListParser {
    public static final FavoritesData parse(String json) throws JSONException {
        return parseIds(json);
    }

    // Reads the merchant and product id arrays into insertion-ordered sets.
    private static final FavoritesData parseIds(String json) throws JSONException {
        int i;
        JSONObject jsonObject = new JSONObject(json);
        // Both keys are required: getJSONArray throws JSONException if either is missing or is not
        // an array.
        JSONArray merchantIdArray = jsonObject.getJSONArray("merchantIds");
        JSONArray productIdArray = jsonObject.getJSONArray("productIds");
        Set merchantIdSet = new LinkedHashSet<>();
        Set productIdSet = new LinkedHashSet<>();
        for (int j = 0; j < merchantIdArray.length(); j++) {
            // A repeated id collapses, so ["a","b","a"] yields {a, b} in first-seen order, and an
            // empty array yields an empty set.
            merchantIdSet.add(merchantIdArray.getString(j));
        }
        for (i = 0; i < productIdArray.length(); i++) {
            productIdSet.add(productIdArray.getString(i));
        }
        return new FavoritesData(merchantIdSet, productIdSet);
    }
}
