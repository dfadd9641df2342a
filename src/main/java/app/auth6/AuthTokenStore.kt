/*
 * Builds an Outcome from the legacy shared preference entry during migration and forwards the
 * store methods to that migration object. The stored JSON string is parsed into an AuthToken and
 * then converted to the proto Detail. Any parse failure is reported to the crash logger, and the
 * result falls back to the null value instead of failing the migration.
 */
package app.auth6

import android.content.Context
import app.banner.Outcome
import com.ixbevex.corestorageimpl.entity.MigrationException
import com.google.protobuf.NullValue
import app.crashreporting.Logger

// Migrates the legacy JSON auth tokens kept in shared preferences into the proto store
class AuthTokenStore(context: Context, crashTracker: Logger) : androidx.datastore.core.DataStore<Outcome> {
    /**
     * Reads only the session_auth_tokens key from the settings.pref file; the lambda's second
     * argument is ignored, so the migrated value does not depend on it.
     */
    private val store = androidx.datastore.migrations.SharedPreferencesMigration<Outcome>(
        context,
        "settings.pref",
        setOf("session_auth_tokens"),
    ) { prefs, _ ->
        val outcomeStr = prefs.f("session_auth_tokens")
        val sessionToken = try {
            // A missing key makes the not-null assertion throw, and the catch below handles that
            // the same way as malformed JSON.
            parseToken(outcomeStr!!)
        } catch (e: Exception) {
            crashTracker.error(MigrationException("Migrate auth token error", e))
            null
        }
        // Either detail is set from the parsed token, or the null value is set when parsing
        // failed.
        Outcome.newBuilder().apply {
            sessionToken?.let {
                detail = it.toProto()
            } ?: { setNull(NullValue.NULL_VALUE) }.invoke()
        }.build()
    }

    override suspend fun a(value: Outcome) = store.a(value)
    override suspend fun b() = store.b()
    override suspend fun c(value: Outcome) = store.c(value)
}
