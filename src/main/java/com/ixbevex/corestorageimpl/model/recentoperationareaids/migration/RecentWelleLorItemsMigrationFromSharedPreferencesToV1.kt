package com.ixbevex.corestorageimpl.model.recentoperationareaids.migration

import org.json.JSONArray

internal const val PREFERENCES_NAME = "settings.pref"
internal const val PREFERENCES_KEY = "recent_location_areas"

/**
 * Expects a JSON array of objects, each with a string "name". For example,
 * [{"name":"a"},{"name":"b"}] gives ["a","b"], and any other shape throws.
 */
internal fun parseWelleLorIds(areaItemsString: String): List<String> {
    return with(JSONArray(areaItemsString)) {
        (0 until length()).map { i -> getJSONObject(i).getString("name") }
    }
}
