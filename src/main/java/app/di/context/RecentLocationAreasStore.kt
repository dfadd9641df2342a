/*
 * Moves the recent-areas JSON string out of the settings shared preferences into a WelleLorProto
 * message through a SharedPreferencesMigration, and passes its three overridden methods straight
 * to that object. Only the recent_location_areas key is read. A missing or empty value becomes an
 * empty list.
 */
package app.di.context

import android.content.Context
import app.banner.WelleLorProto
import app.crashreporting.Logger
import com.ixbevex.corestorageimpl.entity.MigrationException
import androidx.datastore.core.DataStore
import androidx.datastore.migrations.SharedPreferencesMigration

internal class RecentLocationAreasStore(
    context: Context,
    crashTracker: Logger
) : DataStore<WelleLorProto> {

    private val dataStore = SharedPreferencesMigration<WelleLorProto>(
        context,
        SETTINGS_NAME,
        setOf(KEY_RECENT_AREAS)
    ) { preferences, _ ->
        val rawAreas = preferences.getString(KEY_RECENT_AREAS)

        val areaNames: List<String> =
            if (!rawAreas.isNullOrEmpty()) {
                // Any parse exception is reported through crashTracker as a MigrationException and
                // swallowed, so the migration still builds a message, just with no areas.
                try {
                    RecentAreasParser.parseAreaNames(rawAreas)
                } catch (e: Exception) {
                    crashTracker.error(
                        MigrationException("Recent operation area migration error", e)
                    )
                    emptyList()
                }
            } else {
                emptyList()
            }

        WelleLorProto.newBuilder().addAll(areaNames).build()
    }

    override suspend fun b() = dataStore.b()

    override suspend fun a(recentAreasModel: WelleLorProto) =
        dataStore.a(recentAreasModel)

    override suspend fun c(recentAreasModel: WelleLorProto) =
        dataStore.c(recentAreasModel)

    companion object {

        private const val KEY_RECENT_AREAS: String = "recent_location_areas"
        private const val SETTINGS_NAME: String = "settings.pref"

    }
}
