/*
 * Forwards errors to an ErrorCallback. The exception is a ConnectionException that arrives before
 * the chat state stream has reported Connected; that one is only logged as a warning.
 * observeChatState must be called, or the connected flag never becomes true. The flag never goes
 * back to false. stopObserving disposes of the subscription.
 */
package app.error2

import app.chat4.ChatRepository
import chatsdk.entity.ConnectionState
import chatsdk.entity.ConnectionException
import logging.Logger
import io.reactivex.disposables.Disposable

class ChatConnectionErrorHandler(
    private val chatInteractor: ChatRepository,
    private val errorHandler: ErrorCallback,
) {
    private var connected: Boolean = false
    private var subscription: Disposable? = null

    fun handleError(throwable: Throwable) {
        // Example: a ConnectionException before Connected is only logged. The same exception
        // afterwards reaches errorHandler, as does any other throwable at any time.
        if (connected || throwable !is ConnectionException) {
            errorHandler.onError(throwable)
        } else {
            // connection errors that arrive before the chat is connected are only logged
            Logger.withTag("ConnectionErrorHandler").warn(throwable, "Got error before chat is connected.")
        }
    }

    fun observeChatState() {
        subscription = chatInteractor.getChatStateStream().subscribe { state ->
            if (state is ConnectionState.Connected) {
                connected = true
            }
        }
    }

    fun stopObserving() {
        subscription?.dispose()
    }
}
