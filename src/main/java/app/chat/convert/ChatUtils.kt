/*
 * Small helpers that give the current time, a random UUID string, and the session's user id,
 * throwing when it is null.
 */
package app.chat.convert

import chatsdk.gateway.SessionStore
import java.util.UUID

internal fun currentTimeMillis(): Long = System.currentTimeMillis()

internal fun SessionStore.requireUserId(): String {
    return this.userId ?: throw Exception("Not logged in!")
}

internal fun randomUuid(): String = UUID.randomUUID().toString()
