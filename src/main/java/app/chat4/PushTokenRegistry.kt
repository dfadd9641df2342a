/*
 * Wraps the chat repository for push setup: it exposes a stream derived from the repository's
 * messages, and forwards token and push registration calls, adding this registry's push provider.
 */
package app.chat4

import io.reactivex.Completable
import io.reactivex.Observable
import app.chat2.ChatRepository
import app.chat5.ConnectionState
import app.chat5.PushProvider

class PushTokenRegistry(private val chat: ChatRepository, private val pushSystem: PushProvider) {

    // Emits once for every default connection state reported by the chat
    val tokens: Observable<Unit> = chat.messages
        .M { it == ConnectionState.Default }
        .l0 { }



    fun subscribe(token: String): Completable {
        return chat.fetchToken(token)
    }

    /**
     * Returns the repository's Completable as is, with the push provider held by this registry
     * added as the third argument.
     */
    fun subscribeTarget(token: String, target: String): Completable {
        return chat.registerPush(token ,target, pushSystem)
    }

}
