/*
 * Tracks a chat socket's connection state and handles login, reconnection with growing delays, and
 * logout. Socket state events go through a channel to a single coroutine that handles them one at
 * a time. On connect it checks the session token against the server's event-log token: if they
 * differ, it invalidates the cache and stores the server's token, then marks the connection
 * established. On close it either fails for good or schedules a reconnect. Every state change
 * happens inside @Synchronized methods and is pushed to the listener.
 */
package app.chat.events

import app.chat.socket.ChatSocketClient
import chatsdk.entity.ConnectionState
import java.net.ProtocolException
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import logging.Logger
import chatsdk.gateway.SessionStore
import chatsdk.socket.WebSocketClient
import app.chat.convert.ChatUtils
import chatsdk.domain.CacheInvalidator

class ChatConnection internal constructor(
    private val sessionStore: SessionStore,
    private val chatWebSocket: WebSocketClient,
    private val chatApi: ChatSocketClient,
    private val cacheInvalidator: CacheInvalidator,
    private val synchronizer: MessageSynchronizer
) {

    val userId
        get() =
            sessionStore.userId

    /**
     * Starts as Failure with no error, so the first connect is accepted; each assignment notifies
     * the listener, even when the value is unchanged.
     */
    private var state: ConnectionState = ConnectionState.Failure(null)
        set(value) {
            field = value
            listener?.invoke(value)
        }

    private var listener: ((ConnectionState) -> Unit)? = null
        /**
         * Setting a listener replays the current state to it at once. The JVM name keeps this
         * setter from clashing with the public setListener method.
         */
        @JvmName("applyListener")
        set(value) {
            field = value
            field?.invoke(state)
        }

    private var reconnectJob: Job? = null
    /**
     * In seconds, doubled after each broken connection with no upper bound, and reset to 2 on
     * success or reconnectNow.
     */
    private var reconnectDelay = 1

    /**
     * A rendezvous channel, so trySendBlocking holds the socket's callback thread until the
     * consumer takes the event.
     */
    private val eventChannel = Channel<WebSocketClient.ConnectionState>()

    init {
        GlobalScope.launch {
            for (newState in eventChannel) {
                Logger.log("new socket state = $newState")

                when (newState) {

                    WebSocketClient.ConnectionState.CONNECTED -> {
                        val sessionToken = sessionStore.sessionToken

                        try {
                            val serverToken = chatApi.fetchEventLog(sessionToken)

                            Logger.log("subscribeOnServerEvents: client=$sessionToken server=$serverToken")

                            // If invalidateCache throws, the old token is kept and the catch
                            // schedules a retry, so the comparison runs again on the next connect.
                            if (serverToken != sessionToken) {
                                invalidateCache()
                                sessionStore.updateSessionToken(serverToken)
                            }
                            onConnectionEstablished()

                        } catch (e: Exception) {
                            Logger.error("Session can't subscribe on server events", e)
                            connectionBroken()
                        }
                    }

                    WebSocketClient.ConnectionState.CLOSED -> {
                        val error = chatWebSocket.lastFailure

                        Logger.log("socket error = $error")

                        // A protocol error or a close with no recorded failure ends in Failure
                        // without retrying; any other error reconnects.
                        if (error is ProtocolException || error == null) {
                            disconnect(error)

                        } else {
                            connectionBroken()
                        }
                    }

                    else -> {
                        // nothing
                    }
                }
            }
        }

        chatWebSocket.setStateListener {
            eventChannel.trySendBlocking(it)
        }
    }

    @Synchronized
    private fun connect(sessionToken: String) {
        Logger.log("$state.connect()")

        // Calls made while Connecting or Connected are ignored. Cancelling the pending job stops a
        // timer from connecting a second time.
        if (state is ConnectionState.Failure ||
            state is ConnectionState.Reconnecting
        ) {
            reconnectJob?.cancel()

            chatWebSocket.connect(sessionToken)

            state = ConnectionState.Connecting
        }
    }

    @Synchronized
    private fun disconnect(error: Throwable?) {
        Logger.log("$state.disconnect($error)")

        // Already Failure is a no-op, so the listener is not notified again.
        if (state is ConnectionState.Connecting ||
            state is ConnectionState.Connected ||
            state is ConnectionState.Reconnecting
        ) {
            chatWebSocket.disconnect()

            state = ConnectionState.Failure(error)
        }
    }

    private suspend fun invalidateCache() {
        Logger.log("invalidateCache")

        val headers = chatApi.getConversationHeaders()

        cacheInvalidator.invalidateCache(headers)
    }

    @Synchronized
    private fun connectionBroken() {
        Logger.log("$state.connectionBroken()")

        if (state is ConnectionState.Connecting ||
            state is ConnectionState.Connected
        ) {
            // With reconnectDelay 1 this waits 1000 ms, then 2000, then 4000; after a reset to 2
            // it waits 2000, then 4000.
            val delay = reconnectDelay.times(1000L)

            reconnectDelay *= 2

            // Reconnecting carries the absolute time of the planned retry.
            state = ConnectionState.Reconnecting(ChatUtils.currentTimeMillis() + delay)

            startReconnectionTask(delay)
        }
    }

    private fun startReconnectionTask(delay: Long) {
        Logger.log("startReconnectionTask:$delay")

        // Runs in chatSessionScope, so disconnectAndLogout cancels it. The token is read when the
        // timer fires; if it is null, nothing happens and the state stays Reconnecting.
        reconnectJob = chatSessionScope.launch {
            delay(delay)

            sessionStore.savedSessionToken?.let(::connect)
        }
    }

    @Synchronized
    private fun onConnectionEstablished() {
        Logger.log("$state.onConnectionEstablished()")

        if (state is ConnectionState.Connecting) {
            // The next break after a success waits 2 s, not 1.
            reconnectDelay = 2

            state = ConnectionState.Connected

            synchronizer.startForUser(ChatUtils.requireUserId(sessionStore))
        }
    }

    @Throws(IllegalAccessException::class)
    fun loginAndConnect(userId: String, sessionToken: String) {
        Logger.log("loginAndConnect")

        val oldUserId = sessionStore.userId

        // Logging in is allowed with no stored user or the same user; switching users requires
        // disconnectAndLogout first, which clears the store.
        if (oldUserId == null || oldUserId == userId) {
            sessionStore.userId = userId
            sessionStore.sessionToken = sessionToken

            connect(sessionToken)

        } else {
            throw IllegalAccessException("You must logout before login as new user!")
        }
    }

    @Synchronized
    fun reconnectNow() {
        Logger.log("reconnectNow")

        reconnectDelay = 2

        sessionStore.savedSessionToken?.let(::connect)
    }

    /**
     * Reset user-specific data: userId, sessionToken and chat cache
     */
    fun disconnectAndLogout() {
        Logger.log("disconnectAndLogout")

        // Cancels pending reconnect jobs first so no timer reconnects after logout.
        chatSessionScope.coroutineContext[Job]?.cancelChildren()

        disconnect(null)

        sessionStore.clear()

        synchronizer.stop()

        // do NOT cancel this task
        runBlocking {
            // Blocks the calling thread until the cache is cleared; it runs outside
            // chatSessionScope, so the cancellation above does not reach it.
            cacheInvalidator.clear()
        }
    }

    fun clearListener() {
        // A null listener is not invoked, so clearing replays nothing.
        this.listener = null
    }

    fun setListener(listener: (ConnectionState) -> Unit) {
        this.listener = listener
    }
}
