/*
 * Stores the last user id, session token and event token; clear() resets all three to null.
 */
package chatsdk.gateway

interface SessionStore {

    var lastLoggedUserId: String?

    var lastLoggedSessionToken: String?

    var lastReceivedEventToken: String?

    fun clear() {
        lastLoggedUserId = null
        lastLoggedSessionToken = null
        lastReceivedEventToken = null
    }
}
