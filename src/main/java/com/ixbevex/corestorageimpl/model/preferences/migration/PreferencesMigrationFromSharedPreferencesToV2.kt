/*
 * Converts the favorites, stored as one JSON string in the legacy favorites_prefs
 * SharedPreferences, into two string-set DataStore preferences. The custom migrate lambda reads
 * the old value through the SharedPreferencesView and parses it with parseFavorites. It then
 * writes merchant ids to favorite_merchants and product ids to favorite_products.
 */
package com.ixbevex.corestorageimpl.model.preferences.migration

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.migrations.SharedPreferencesMigration
import androidx.datastore.migrations.SharedPreferencesView
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringSetPreferencesKey
import com.ixbevex.corestorageimpl.entity.MigrationException
import com.ixbevex.universalcrashtracker.model.data.system.CrashTracker
import javax.inject.Inject

class PreferencesMigrationFromSharedPreferencesToV2 @Inject constructor(
        context: Context,
        crashTracker: CrashTracker
) : DataMigration<Preferences> by SharedPreferencesMigration(
        context,
        PREFERENCES_NAME,
        setOf(PREFERENCES_KEY),
        migrate = { sharedPreferencesView: SharedPreferencesView, currentPreferences: Preferences ->
            var favorites: PreferencesFavorites? = null
            val oldValue: String? = sharedPreferencesView.getString(PREFERENCES_KEY)

            if (!oldValue.isNullOrEmpty()) {
                // Parse failures, such as non-JSON text or a missing id array, are sent to the
                // crash tracker instead of being thrown, so the exception does not leave the
                // migrate lambda.
                try {
                    favorites = parseFavorites(oldValue)
                } catch (exception: Exception) {
                    crashTracker.recordException(MigrationException("Favorites migration error", exception))
                }
            }

            if (favorites == null) {
                // Null, empty or unparsable input leaves the DataStore data unchanged.
                currentPreferences
            } else {
                currentPreferences.toMutablePreferences().apply {
                    // Example: {"merchantIds":["m1"],"productIds":["p1","p2"]} sets
                    // favorite_merchants to {m1} and favorite_products to {p1, p2}, replacing any
                    // values already stored under those keys.
                    this[stringSetPreferencesKey("favorite_merchants")] = favorites.merchantIds
                    this[stringSetPreferencesKey("favorite_products")] = favorites.productIds
                }
            }
        }
)
