/*
 * Moves the user profile JSON out of shared preferences into the Result2 data store. Each
 * DataMigration call is delegated to a SharedPreferencesMigration. That migration parses the
 * stored string and converts it to a proto.
 */
package app.context3

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.migrations.SharedPreferencesMigration
import app.banner.Result2
import app.crashreporting.Logger
import com.ixbevex.corestorageimpl.entity.MigrationException
import com.google.protobuf.NullValue

class UserProfileStorage(
    context: Context,
    crashTracker: Logger,
) : DataMigration<Result2> {
    /**
     * A missing or empty preference, or one that fails to parse, produces a Result2 holding
     * NULL_VALUE. Parse failures are reported to the crash tracker but do not stop the migration.
     */
    private val dataStore = SharedPreferencesMigration(
        context = context,
        sharedPreferencesName = "settings.pref",
        keysToMigrate = setOf("user_profile"),
        migrate = { prefs, _: Result2 ->
            val profile = prefs.getString("user_profile")?.takeIf { it.isNotEmpty() }
                ?.let {
                    try {
                        it.parseProfile()
                    } catch (e: Exception) {
                        crashTracker.error(MigrationException("User profile migration error", e))
                        null
                    }
                }
            with(Result2.newBuilder()) {
                (if (profile != null) setInfo(profile.toProto()) else setNull(NullValue.NULL_VALUE)).build()
            }
        }
    )

    override suspend fun shouldMigrate(currentData: Result2): Boolean {
        return dataStore.shouldMigrate(currentData)
    }

    override suspend fun cleanUp() {
        dataStore.cleanUp()
    }

    override suspend fun migrate(currentData: Result2): Result2 {
        return dataStore.migrate(currentData)
    }
}
