/*
 * Keeps one chat connection alive and reports its state, moving it between disconnected,
 * connecting, connected and reconnecting. Socket state changes go into a channel, and a single
 * coroutine reads them in order. On connect it subscribes to server events with the stored token,
 * refreshes the cache if the tokens differ, then marks the session connected and starts the
 * synchronizer. On close it either disconnects for good or schedules a reconnect with a growing
 * delay. All transitions go through synchronized methods that check the current state first, so
 * calls made in the wrong state do nothing.
 */
package chatsdk.domain

import chatsdk.domain.util.currentTimeMillis
import chatsdk.domain.util.myId
import chatsdk.entity.ConnectionState
import chatsdk.gateway.SessionStore
import chatsdk.gateway.api.ChatApi
import chatsdk.gateway.websocket.ChatWebSocket
import chatsdk.log.Log
import java.net.ProtocolException
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.trySendBlocking

internal class Session internal constructor(
    internal val sessionStore: SessionStore,
    private val chatWebSocket: ChatWebSocket,
    private val chatApi: ChatApi,
    private val cacheInvalidator: CacheInvalidator,
    private val synchronizer: Synchronizer

) {

    private var reconnectionJob: Job? = null
    /**
     * Seconds to wait before the next reconnect attempt; it is multiplied by RECONNECT_FACTOR
     * after each broken connection and reset to RECONNECT_INIT on success or on a manual
     * reconnect.
     */
    private var reconnectionTimeout = 1

    private var stateListener: ((ConnectionState) -> Unit)? = null
        set(value) {
            field = value
            // A newly set listener gets the current state at once, so callers need not query it
            // separately.
            value?.invoke(state)
        }
    private var state: ConnectionState = ConnectionState.Disconnected()
        set(value) {
            field = value
            // The listener is called on every assignment, even when the new state equals the old
            // one.
            stateListener?.invoke(value)
        }

    /**
     * This channel has no buffer, so socket events reach the consumer loop one at a time and in
     * order.
     */
    private val webSocketStateChannel = Channel<ChatWebSocket.State>()

    init {
        GlobalScope.launch {
            for (_state in webSocketStateChannel) {
                Log.debug("new socket state = $_state")
                when (_state) {
                    ChatWebSocket.State.CONNECTED -> {
                        val lastReceivedToken = sessionStore.lastReceivedEventToken
                        try {
                            val serverToken = chatApi.subscribeOnServerEvents(lastReceivedToken)
                            Log.debug("subscribeOnServerEvents: client=$lastReceivedToken server=$serverToken")

                            // Cache invalidation runs before the new token is saved, so if it
                            // throws, the old token stays and the catch below starts a reconnect.
                            if (serverToken != lastReceivedToken) {
                                invalidateCache()
                                sessionStore.lastReceivedEventToken = serverToken
                            }
                            onConnectionEstablished()

                        } catch (ex: Exception) {
                            Log.error("Session can't subscribe on server events", ex)
                            onConnectionBroken()
                        }
                    }
                    ChatWebSocket.State.CLOSED -> {
                        val error = chatWebSocket.getError()
                        Log.debug("socket error = $error")
                        // A protocol error or a close without an error ends the session without
                        // retrying; any other error goes to the backoff path.
                        if (error is ProtocolException || error == null) {
                            disconnect(error)
                        } else {
                            onConnectionBroken()
                        }
                    }
                    else -> {}
                }
            }
        }
        // trySendBlocking holds the socket's calling thread until the consumer loop takes the
        // state.
        chatWebSocket.setStateListener { webSocketStateChannel.trySendBlocking(it) }
    }

    fun setConnectionStateListener(listener: (ConnectionState) -> Unit) {
        stateListener = listener
    }

    fun removeConnectionStateListener() {
        stateListener = null
    }

    fun getCurrentUserId() = sessionStore.lastLoggedUserId

    @Throws(IllegalAccessException::class)
    fun loginAndConnect(userId: String, sessionToken: String) {
        Log.debug("loginAndConnect")
        // The same user may log in again, but a different user is refused until
        // disconnectAndLogout clears the store.
        if (sessionStore.lastLoggedUserId != null && sessionStore.lastLoggedUserId != userId) {
            throw IllegalAccessException("You must logout before login as new user!")
        }
        sessionStore.lastLoggedUserId = userId
        sessionStore.lastLoggedSessionToken = sessionToken

        connect(sessionToken)
    }

    @Throws(InterruptedException::class)
    fun disconnectAndLogout() {
        Log.debug("disconnectAndLogout")
        // Cancels any pending reconnect job first, so it cannot reconnect after the logout.
        chatSessionScope.coroutineContext[Job]?.cancelChildren()
        disconnect(null)
        sessionStore.clear()
        synchronizer.stop()
        runBlocking {
            cacheInvalidator.clear()
        }
    }

    @Synchronized
    fun reconnectNow() {
        Log.debug("reconnectNow")
        reconnectionTimeout = RECONNECT_INIT
        // Does nothing if no session token is stored, for example after logout.
        sessionStore.lastLoggedSessionToken?.let {
            connect(it)
        }
    }

    fun disconnectNow() {
        Log.debug("disconnectNow")
        reconnectionJob?.cancel()
        disconnect(null)
    }


    //private -------------------------------------------------------------------

    @Synchronized
    internal fun connect(sessionToken: String) {
        Log.debug("$state.connect()")
        // Connect is ignored while already connecting or connected, so repeated calls cannot open
        // a second socket; it also cancels any pending reconnect timer.
        if (state is ConnectionState.Disconnected || state is ConnectionState.Reconnecting) {
            reconnectionJob?.cancel()
            chatWebSocket.connect(sessionToken)
            state = ConnectionState.Connecting
        }
    }

    @Synchronized
    private fun disconnect(error: Throwable?) {
        Log.debug("$state.disconnect($error)")
        // When already disconnected this does nothing, so the first error stays in the
        // Disconnected state.
        if (state is ConnectionState.Connecting || state is ConnectionState.Connected || state is ConnectionState.Reconnecting) {
            chatWebSocket.disconnect()
            state = ConnectionState.Disconnected(error)
        }
    }

    @Synchronized
    private fun onConnectionEstablished() {
        Log.debug("$state.onConnectionEstablished()")
        // Ignored unless still connecting, for example when a disconnect happened while the
        // subscription call was running.
        if (state is ConnectionState.Connecting) {
            reconnectionTimeout = RECONNECT_INIT
            state = ConnectionState.Connected
            synchronizer.startWithAutoRetry(sessionStore.myId)
        }
    }

    @Synchronized
    private fun onConnectionBroken() {
        Log.debug("$state.connectionBroken()")
        if (state is ConnectionState.Connecting || state is ConnectionState.Connected) {
            // Example: with reconnectionTimeout at 2, this waits 2000 ms and raises it to 4, so
            // the next break waits 4000 ms, then 8000 ms.
            val timeout: Long = reconnectionTimeout.toLong() * 1000L
            reconnectionTimeout *= RECONNECT_FACTOR
            // The state holds the clock time of the next attempt, not the delay itself.
            state = ConnectionState.Reconnecting(currentTimeMillis() + timeout)
            startReconnectionTask(timeout)
        }
    }

    private fun startReconnectionTask(timeout: Long) {
        Log.debug("startReconnectionTask:$timeout")
        reconnectionJob = chatSessionScope.launch {
            delay(timeout)
            // After the delay it reconnects with the stored token, unless the user logged out in
            // the meantime.
            sessionStore.lastLoggedSessionToken?.let {
                connect(it)
            }
        }
    }

    private suspend fun invalidateCache() {
        Log.debug("invalidateCache")
        // Errors from either call reach the subscribe handler's catch block and trigger a
        // reconnect.
        val conversations = chatApi.requestConversationHeaders()
        cacheInvalidator.invalidateCache(conversations)
    }

}

/**
 * Starting backoff in seconds; RECONNECT_FACTOR below is the multiplier applied after each
 * failure.
 */
private const val RECONNECT_INIT = 2
private const val RECONNECT_FACTOR = 2
