package com.ixbevex.chat.coreui.presentation

import chatsdk.entity.ConnectionException
import chatsdk.entity.ConnectionState
import com.ixbevex.chat.coreui.model.interactor.CoreChatInteractor
import io.reactivex.disposables.Disposable
import javax.inject.Inject

/**
 * Class that handles connection errors.
 * */
class ChatConnectionErrorHandler @Inject constructor(
    private val chatInteractor: CoreChatInteractor,
    private val errorHandler: ChatErrorHandler
) {

    private var alreadyBeenConnected = false
    private var disposable: Disposable? = null

    /**
     * Starts listening connection events of chat client.
     * Call [stopListeningConnectionEvents] to stop listening.
     * */
    fun startListeningConnectionEvents() {
        // Replacing the disposable without disposing it leaves any earlier subscription running if
        // this is called twice.
        disposable = chatInteractor.connectionState
            .subscribe { state ->
                if (state is ConnectionState.Connected) {
                    // Only ever set to true; a later disconnect does not reset it.
                    alreadyBeenConnected = true
                }
            }
    }

    /**
     * Stops listening connection events of chat client.
     * */
    fun stopListeningConnectionEvents() {
        disposable?.dispose()
    }

    /**
     * Proceeds error.
     * If the chat has never been connected and a connection error happened,
     * the error is passed on with a notifier that does nothing.
     * @param throwable is an error.
     * */
    fun proceed(throwable: Throwable) {
        // An empty notifier means the user is not notified of a connection failure before the
        // first successful connect.
        if (!alreadyBeenConnected && throwable is ConnectionException) {
            errorHandler.proceed(throwable) {}
        } else {
            // A null notifier lets the handler choose its own default notification.
            errorHandler.proceed(throwable)
        }
    }
}
