/*
 * Implements the auth-state store interface by forwarding each override to a
 * SharedPreferencesMigration over the "settings.pref" file and its "session_mode" key. The
 * migration lambda maps the stored string to a state: "AUTHORIZED" and "GUEST" map directly, and
 * any other result becomes UNAUTHORIZED.
 */
package app.binding.provider

import android.content.Context
import app.banner.AuthStateProto
import app.banner.AuthStateProtoEnum
import androidx.datastore.core.DataStore
import androidx.datastore.migrations.SharedPreferencesMigration

class SessionModeDataStore(context: Context): DataStore<AuthStateProto> {

    // Carries the legacy "session_mode" preference over into the proto state
    private val store = SharedPreferencesMigration(
        context,
        "settings.pref",
        setOf("session_mode")
    ) { preferences, _ ->
        AuthStateProto.newBuilder()
            .setState(
                when (preferences.f("session_mode")) {
                    "AUTHORIZED" -> AuthStateProtoEnum.AUTHORIZED
                    "GUEST" -> AuthStateProtoEnum.GUEST
                    else -> AuthStateProtoEnum.UNAUTHORIZED
                }

            )
            .build()
    }

    /**
     * These three overrides each pass their argument, if any, to the migration object's member of
     * the same name and return its result unchanged.
     */
    override suspend fun a(data: AuthStateProto) = store.a(data)

    override suspend fun b() = store.b()

    override suspend fun c(data: AuthStateProto) = store.c(data)

}
