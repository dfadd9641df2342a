/*
 * Moves favorites from the favorites_prefs SharedPreferences file into DataStore preferences,
 * splitting them into two string-set keys. The wrapped SharedPreferencesMigration reads only the
 * favorites key, parses it with IdListParser, and adds merchant and product ids only when parsing
 * succeeds. Every overridden member delegates to that wrapped migration.
 */
package app.json

import android.content.Context
import app.crashreporting.Logger
import com.ixbevex.corestorageimpl.entity.MigrationException
import androidx.datastore.core.DataMigration
import androidx.datastore.migrations.SharedPreferencesMigration
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringSetPreferencesKey

class FavoritesStore(context: Context, crashTracker: Logger) : DataMigration<Preferences> {

    private val store = SharedPreferencesMigration<Preferences>(
            context,
            "favorites_prefs",
            setOf("favorites"),
            migrate = { existingData, newData ->
                val parsedFavoritesData = existingData.getString("favorites").let {
                    // A missing or empty string yields no data, so newData is returned unchanged.
                    if (it.isNullOrEmpty()) null
                    else {
                        try {
                            IdListParser.parse(it)
                        } catch (e: Exception) {
                            crashTracker.error(MigrationException("Favorites migration error", e))
                            null
                        }
                    }
                }
                parsedFavoritesData?.let {
                    // Works on a mutable copy of newData, replacing any values already stored
                    // under the two favorite keys.
                    newData.toMutablePreferences().apply {
                        set(stringSetPreferencesKey("favorite_merchants"), it.merchantIds)
                        set(stringSetPreferencesKey("favorite_products"), it.productIds)
                    }
                } ?: newData
            }
    )

    override suspend fun a(currentData: Preferences) = store.a(currentData)

    override suspend fun cleanUp() = store.cleanUp()

    override suspend fun c(currentData: Preferences) = store.c(currentData)
}
