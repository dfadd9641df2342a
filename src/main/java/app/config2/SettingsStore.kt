/*
 * Adapts a shared-preferences migration to the DataMigration interface for an OptionalValue store,
 * and forwards shouldMigrate, migrate and cleanUp to it unchanged. The migration reads one stored
 * JSON string, parses it with parseArea and converts it with toProtoArea. It writes that area into
 * the result, or writes a null value when there is no usable area.
 */
package app.config2

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.migrations.SharedPreferencesMigration
import app.banner.OptionalValue
import app.crashreporting.Logger
import com.ixbevex.corestorageimpl.entity.MigrationException
import com.google.protobuf.NullValue

internal class SettingsStore(
    context: Context,
    crashTracker: Logger,
) : DataMigration<OptionalValue> {

    // Moves the operation area kept as JSON in shared preferences into the proto store
    private val storage = SharedPreferencesMigration<OptionalValue>(
        context,
        "settings.pref",
        setOf("current_location_area"),
    ) { input, output ->
        val str = input.getString("current_location_area")
        // A null or empty preference skips parsing and leads to a null area, so the non-null
        // assertion below cannot fail.
        val area = if (str.isNullOrEmpty().not()) {
            try {
                parseArea(str!!)
            } catch (e: Exception) {
                // Any parse failure is reported to crashTracker and becomes a null area, so the
                // migration still finishes instead of throwing.
                val exception = MigrationException("Migration operation area error", e)

                crashTracker.error(exception)
                null
            }
        } else null

        OptionalValue
            .newBuilder()
            .apply {
                val proto = area?.let(::toProtoArea)
                // With no area the message gets the null value; otherwise it carries the converted
                // area data.
                when (proto) {
                    null -> setNullValue(NullValue.NULL_VALUE)
                    else -> setData(proto)
                }
            }
            .build()
    }

    override suspend fun cleanUp() {
        storage.cleanUp()
    }

    override suspend fun migrate(currentData: OptionalValue): OptionalValue {
        return storage.migrate(currentData)
    }

    override suspend fun shouldMigrate(currentData: OptionalValue): Boolean {
        return storage.shouldMigrate(currentData)
    }
}
