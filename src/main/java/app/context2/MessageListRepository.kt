/*
 * Exposes a proto message list store whose calls are forwarded to a shared-preferences migration
 * that reads the stored "messages" string and converts it. An absent entry gives an empty list. If
 * parsing throws, the error goes to the crash tracker as a MigrationException and an empty list is
 * written instead, so one bad entry does not stop the migration.
 */
package app.context2

import android.content.Context
import app.banner.ProtoMessageList
import app.crashreporting.Logger
import com.ixbevex.corestorageimpl.entity.MigrationException

class MessageListRepository(
    context: Context,
    crashTracker: Logger
) : androidx.datastore.core.DataStore<ProtoMessageList> {
    // Moves the "messages" entry of settings.pref into the proto store.
    private val store = androidx.datastore.migrations.SharedPreferencesMigration<ProtoMessageList>(
        context,
        "settings.pref",
        setOf("messages"),
    ) { snapshot, _ ->
        val messages = snapshot
            .f("messages")
            ?.let { raw ->
                try {
                    // Throws on malformed JSON or a missing messageId, which lands in the catch
                    // below.
                    parseMessages(raw)
                } catch (err: Exception) {
                    crashTracker.error(
                        MigrationException("StorageSaveMediaItemList migration error", err)
                    )
                    emptyList()
                }
            }
            ?: emptyList()

        // An empty messages list builds an empty ProtoMessageList.
        ProtoMessageList.newBuilder()
            .addAllMessages(messages)
            .build()
    }

    /**
     * Each of the three overrides forwards its argument unchanged to the same-named member of
     * store and returns its result.
     */
    override suspend fun a(messages: ProtoMessageList) = store.a(messages)

    override suspend fun b() = store.b()

    override suspend fun c(messages: ProtoMessageList) = store.c(messages)
}
