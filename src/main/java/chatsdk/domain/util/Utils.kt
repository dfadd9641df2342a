/*
 * Helpers for random ids, wall-clock time and the logged-in user's id.
 */
package chatsdk.domain.util

import chatsdk.gateway.SessionStore
import java.util.UUID

fun randomUUID(): String = UUID.randomUUID()!!.toString()
fun currentTimeMillis() = System.currentTimeMillis()

val SessionStore.myId: String
    get() = lastLoggedUserId ?: throw Exception("Not logged in!")
