package stomp.client

import app.stomp.client.StompClient
import com.ixbevex.stompclient.utils.AuthorizationHeaders
import crypto.ConnectionState
import app.crashreporting.Logger
import app.stomp.util.SubscriptionRegistry
import com.ixbevex.stompclient.utils.StompException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import stomp.event.Command
import com.ixbevex.stompclient.entity.Event
import stomp.event.Request
import stomp.event.RequestType
import stomp.event.StompMessage
import java.util.UUID

/**
 * Manages a single WebSocket session using STOMP protocol.
 *
 * Keeps track of connection, subscriptions, and message flow.
 * Uses coroutines and mutex to make things thread-safe.
 *
 * @param uri WebSocket server address
 * @param authorizationHeaders Headers for authentication
 * @property logger Where to write log messages
 */
class StompSession(
    uri: String,
    authorizationHeaders: AuthorizationHeaders,
    private val logger: Logger
) {

    private var socketJob: Job? = null
    private var connectJob: Job? = null

    /**
     * SupervisorJob keeps one failed or cancelled watcher from cancelling the whole scope, so
     * later connects can still launch new ones.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    private val client = StompClient(
        uri = uri,
        authorizationHeaders = authorizationHeaders,
        logger = logger
    )
    private val connectionState = ConnectionState(client.incoming)

    /** Tracks all subscriptions we manage */
    private val subscriptions = SubscriptionRegistry(logger)

    /** Internal event flow for in-app generated events */
    private val eventFlow = MutableSharedFlow<Any>()

    private var connectHeaders: Map<String, String> = emptyMap()

    private val mutex = Mutex()

    /**
     * Cold flow, so each collector runs its own watch on connection errors. Each error resets the
     * connection under the mutex before it is emitted, so collectors see a session already marked
     * disconnected.
     */
    private val _stateFlow = flow {
        client.incoming
            .filterIsInstance<Event.Closed.Error>()
            .collect { event ->
                val error = mutex.withLock {
                    val error = when (event) {
                        is Event.Closed.Error.Connection -> StompException.Connection()
                        is Event.Closed.Error.Frame -> StompException.Error(event.frame)
                    }
                    // The jobs are cancelled and the state is cleared before the error is emitted,
                    // so a collector reacting to it can reconnect at once.
                    resetConnection()
                    error
                }
                emit(error)
            }
    }

    val stateFlow: Flow<Throwable> = _stateFlow

    /**
     * Throws if connection is not active.
     */
    private fun ensureConnected() {
        if (!connectionState.isConnected()) {
            // The session state is reset before throwing, so the next connect starts from a clean
            // socket and no pending watchers.
            resetConnection()
            throw StompException.Connection()
        }
    }

    /**
     * Connects to the server using the given headers.
     */
    private suspend fun openAndConnect(headers: Map<String, String>) {
        // Open WebSocket before CONNECT
        openWebSocket()
        // Send CONNECT frame and wait for CONNECTED frame
        performConnect(headers)
        // Track that we are fully connected
        connectionState.connected.set(true)
    }

    /**
     * Sends a CONNECT frame and waits until the server accepts it.
     */
    private suspend fun performConnect(headers: Map<String, String>) {
        // The CONNECTED watcher starts before the CONNECT frame is sent, so a fast reply is not
        // missed. It is stored in connectJob so resetConnection can cancel it while it waits.
        val deferred = scope.async {
            client.incoming
                .filter { it.isConnectedEvent() || it is Event.Closed.Error }
                .map {
                    when (it) {
                        is Event.Closed.Error.Connection -> Result.failure<Unit>(StompException.Connection())
                        is Event.Closed.Error.Frame -> Result.failure<Unit>(StompException.Error(it.frame))
                        else -> Result.success(Unit)
                    }
                }
                .first()
        }
        logger.info("Connecting to the server...")
        client.sendFrame(Request(RequestType.CONNECT, headers, null))
        connectJob = deferred
        deferred.await().getOrThrow()
    }

    /**
     * Opens the WebSocket connection. No STOMP CONNECT is sent here.
     */
    private suspend fun openWebSocket() {
        // The watcher starts before client.connect(), so an early Opened or error event is caught.
        // The first of either decides the outcome. A closing error becomes a failed Result, and
        // getOrThrow rethrows it to the caller of connect.
        val deferred = scope.async {
            client.incoming
                .filter { it is Event.Opened || it is Event.Closed.Error }
                .map {
                    // Turns a closing error into a failed result
                    when (it) {
                        is Event.Closed.Error.Connection -> Result.failure<Unit>(StompException.Connection())
                        is Event.Closed.Error.Frame -> Result.failure<Unit>(StompException.Error(it.frame))
                        else -> Result.success(Unit)
                    }
                }
                .first()
        }
        logger.info("Opening web socket connection...")
        client.connect()
        socketJob = deferred
        deferred.await().getOrThrow()
    }

    /**
     * Cleans up jobs, closes the socket, and marks as disconnected.
     */
    private fun resetConnection() {
        socketJob?.cancel()
        connectJob?.cancel()
        client.disconnect()
        connectionState.connected.set(false)
    }

    /**
     * Checks if this event is a CONNECTED frame.
     */
    private fun Event.isConnectedEvent(): Boolean =
        this is Event.Frame && frame.command() == Command.CONNECTED

    /**
     * Checks if this Frame is for a specific destination.
     */
    private fun Event.Frame.matchesDestination(destination: String): Boolean =
        frame.destination() == destination

    /**
     * Handles incoming events for a subscription.
     */
    private suspend fun handleSubscriptionEvent(event: Any, destination: String) {
        mutex.withLock {
            val exception = when (event) {
                is CancelSubscriptionEvent -> if (event.destination == destination) StompException.Unsubscribed() else null
                is Event.Closed.Error -> {
                    when (event) {
                        is Event.Closed.Error.Connection -> StompException.Connection()
                        is Event.Closed.Error.Frame -> StompException.Error(event.frame)
                    }
                }
                else -> null
            }
            if (exception != null) {
                subscriptions.remove(destination)
            }
            // Throwing here cancels collection of the message flow, so the collector receives the
            // exception instead of further frames.
            exception?.let {
                throw it
            }
        }
    }

    /**
     * Connects to the server with the given headers.
     */
    suspend fun connect(headers: Map<String, String>, ignoreConnectionRule: Boolean) {
        mutex.withLock {
            if (!connectionState.connectAllowed.get() && !ignoreConnectionRule) {
                logger.info("Connection forbidden.")
                return
            }
            // A repeat call with identical headers on a live connection is a no-op. Any change of
            // headers forces a full reconnect.
            if (connectHeaders == headers && connectionState.isConnected()) {
                logger.info("Already connected.")
                return
            }
            // Passing ignoreConnectionRule = true after disconnect() re-enables later ordinary
            // connects.
            connectionState.connectAllowed.set(true)
            connectHeaders = headers
            logger.info("Disconnecting before connect...")
            // Stale watchers and any old socket are cleared before opening, so leftover events
            // cannot complete the new handshake.
            resetConnection()
            logger.info("Connecting...")
            openAndConnect(headers)
            logger.info("Connected.")
        }
    }

    /**
     * Disconnects from the server.
     */
    suspend fun disconnect() {
        mutex.withLock {
            logger.info("Disconnecting...")
            resetConnection()
            // Set after the reset so later connect calls are refused unless they pass
            // ignoreConnectionRule.
            connectionState.connectAllowed.set(false)
        }
    }

    /**
     * Sends a raw STOMP frame.
     */
    suspend fun sendFrame(request: Request) {
        // SUBSCRIBE and UNSUBSCRIBE must go through subscribe/unsubscribe so the subscription
        // registry stays in step with the server.
        if (request.command() != RequestType.SUBSCRIBE && request.command() != RequestType.UNSUBSCRIBE) {
            mutex.withLock {
                ensureConnected()
            }
            // The frame is sent outside the lock, so a concurrent disconnect can still run between
            // the check and the send.
            client.sendFrame(request)
        } else {
            throw StompException.IllegalOperation("Please use subscribe or unsubscribe functions.")
        }
    }

    /**
     * Subscribes to a destination. Returns existing if already subscribed.
     */
    suspend fun subscribe(destination: String): Flow<StompMessage> {
        mutex.withLock {
            ensureConnected()
            // Repeat subscriptions to one destination share a single SUBSCRIBE and return the same
            // flow.
            val existing = subscriptions[destination]
            if (existing != null) {
                logger.info("Used already created subscription for destination: $destination.")
                return existing.flow
            }

            // A fresh random id is created per subscription, and unsubscribe later sends it back.
            // "ack: auto" means the client never sends ACK frames.
            val request = Request(
                command = RequestType.SUBSCRIBE,
                headers = mapOf(
                    "id" to UUID.randomUUID().toString(),
                    "destination" to destination,
                    "ack" to "auto"
                ),
                null
            )
            // The handler runs inside every collection of this flow, under the session mutex. A
            // cancel event for another destination yields no exception, and a closing error ends
            // the flow by throwing.
            val handledEventFlow = merge(eventFlow, client.incoming)
                .onEach { event -> handleSubscriptionEvent(event, destination) }
            val messageFlow = handledEventFlow
                .filterIsInstance<Event.Frame>()
                .filter { it.matchesDestination(destination) }
                .map { it.frame }

            client.sendFrame(request)

            subscriptions.add(request, messageFlow)
            return messageFlow
        }
    }

    /**
     * Unsubscribes from a destination. Removes the subscription and notifies waiting collectors.
     */
    suspend fun unsubscribe(destination: String) {
        mutex.withLock {
            val subscription = subscriptions[destination]
            subscriptions.remove(destination)
            ensureConnected()
            if (subscription == null) return
            val subId = subscription.request.id ?: return
            client.sendFrame(
                Request(
                    command = RequestType.UNSUBSCRIBE,
                    headers = mapOf("id" to subId),
                    null
                )
            )
        }
        // Emitted after the lock is released. Each subscription's handler takes the same mutex,
        // and emit on this unbuffered shared flow waits for its collectors. Emitting while holding
        // the lock could block both sides.
        eventFlow.emit(CancelSubscriptionEvent(destination = destination))
    }

    /**
     * Represents an event to notify that a subscription has been canceled.
     */
    private data class CancelSubscriptionEvent(val destination: String)
}
