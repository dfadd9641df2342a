/*
 * Parses the legacy favorites JSON and names the SharedPreferences file and key that
 * PreferencesMigrationFromSharedPreferencesToV2 reads it from. The JVM name puts these top-level
 * members in a class called PreferencesMigrationFromSharedPreferencesToV2Kt.
 */
@file:JvmName("PreferencesMigrationFromSharedPreferencesToV2Kt")

package com.ixbevex.corestorageimpl.model.preferences.migration

import org.json.JSONException
import org.json.JSONObject

internal const val PREFERENCES_NAME = "favorites_prefs"
internal const val PREFERENCES_KEY = "favorites"

@Throws(JSONException::class)
internal fun parseFavorites(favoritesString: String): PreferencesFavorites {
    val jsonObject = JSONObject(favoritesString)

    // Both arrays must be present, or getJSONArray throws JSONException, which the caller catches.
    val merchantIdsJSONArray = jsonObject.getJSONArray("merchantIds")
    val productIdsJSONArray = jsonObject.getJSONArray("productIds")

    // Sets drop duplicates, so ["a","a"] yields {a}.
    val merchantIds = mutableSetOf<String>()
    val productIds = mutableSetOf<String>()

    merchantIdsJSONArray.let { array ->
        for (i in 0 until array.length()) {
            merchantIds.add(array.getString(i))
        }
    }

    productIdsJSONArray.let { array ->
        for (i in 0 until array.length()) {
            productIds.add(array.getString(i))
        }
    }

    return PreferencesFavorites(merchantIds, productIds)
}
