/*
 * A STOMP client over one WebSocket. connect opens the socket, sends a CONNECT frame and waits for
 * CONNECTED, while sendFrame, subscribe and unsubscribe check the connection before sending
 * frames. State changes run under one mutex, and the socket's shared event stream is read by
 * one-shot waiters and by each subscription flow. A subscription flow is stored by destination and
 * ends by throwing when a cancel for its destination or a socket error arrives. Collecting
 * errorFlow disconnects on each socket error, which forbids later non-forced connects.
 */
package com.ixbevex.stompclient.model

import com.ixbevex.stompclient.entity.ClientCommand
import com.ixbevex.stompclient.entity.ClientFrame
import com.ixbevex.stompclient.entity.Event
import com.ixbevex.stompclient.entity.ServerCommand
import com.ixbevex.stompclient.entity.ServerFrame
import com.ixbevex.stompclient.model.network.WebSocketClient
import com.ixbevex.stompclient.utils.AuthorizationHeaders
import com.ixbevex.stompclient.utils.ConnectionHelper
import com.ixbevex.stompclient.utils.Logger
import com.ixbevex.stompclient.utils.StompException
import com.ixbevex.stompclient.utils.SubscriptionHelper
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class StompClient(
    uri: String,
    authorizationHeaders: AuthorizationHeaders,
    private val logger: Logger,
) {

    /**
     * With SupervisorJob, a failed or cancelled waiter does not cancel the scope or the other
     * waiters.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val webSocketClient = WebSocketClient(uri, authorizationHeaders, logger)

    private val connectionHelper = ConnectionHelper(webSocketClient.events)
    private val subscriptions = SubscriptionHelper(logger)

    /**
     * Merged into every subscription flow, so unsubscribe can end flows that are being collected.
     */
    private val cancelSubscriptionEvents = MutableSharedFlow<CancelSubscriptionEvent>()
    /**
     * Both waiter jobs are kept so that disconnectInternal can cancel a wait that is still
     * pending.
     */
    private var openConnectionJob: Job? = null
    private var connectToServerJob: Job? = null

    /**
     * These are the headers of the last accepted connect. A repeat call with equal headers while
     * connected does nothing.
     */
    private var connectionHeaders: Map<String, String> = emptyMap()

    // We should use mutex on those functions which changes state of the connection or subscription
    private val mutex: Mutex = Mutex()

    /**
     * This is a cold flow, so each collector reads socket events on its own. For each error,
     * disconnect takes the mutex and tears down before the exception is emitted.
     */
    val errorFlow: Flow<StompException> = flow {
        webSocketClient.events
            .filter { it is Event.Closed.Error }
            .map { it as Event.Closed.Error }
            .collect { error ->
                disconnect()
                emit(
                    when (error) {
                        is Event.Closed.Error.Connection -> StompException.Connection()
                        is Event.Closed.Error.Other -> StompException.Error(error.message)
                    }
                )
            }
    }

    /**
     * @param headers CONNECT headers
     * @param isForce If true, reconnection goes through
     * even if it was explicitly forbidden
     * by disconnect()
     */
    suspend fun connect(headers: Map<String, String>, isForce: Boolean): Unit = mutex.withLock {
        // For example, after disconnect(), connect(h, false) returns at once, while connect(h,
        // true) goes on and allows connecting again.
        if (!connectionHelper.isConnectionAllowed.get() && !isForce) {
            logger.d("Connection forbidden.")
            return
        }

        // For example, if the client is connected with {login=a}, a call with {login=b} tears down
        // and reconnects even though the socket is live.
        if ((connectionHeaders != headers || !connectionHelper.isConnected())) {
            connectionHelper.isConnectionAllowed.set(true)
            connectionHeaders = headers
            logger.d("Disconnecting before connect...")
            disconnectInternal()
            logger.d("Connecting...")
            // This throws StompException.Connection if opening or CONNECTED fails. The new headers
            // are already stored by then.
            connectInternal(headers)
            logger.d("Connected.")
        } else logger.d("Already connected.")
    }

    suspend fun disconnect() = mutex.withLock {
        logger.d("Disconnecting...")
        disconnectInternal()
        // The flag is cleared after teardown, so later connect calls without isForce return early.
        connectionHelper.isConnectionAllowed.set(false)
    }

    suspend fun sendFrame(frame: ClientFrame) {
        if (frame.command == ClientCommand.SUBSCRIBE ||
            frame.command == ClientCommand.UNSUBSCRIBE
        ) {
            // Subscriptions must go through the helper so that their ids and flows are tracked.
            throw StompException.IllegalOperation("Please use subscribe or unsubscribe functions.")
        }
        // The lock covers only the check. The send runs after the lock is released.
        mutex.withLock { checkConnection() }
        webSocketClient.send(frame)
    }

    suspend fun subscribe(destination: String): Flow<ServerFrame> = mutex.withLock {
        checkConnection()
        // A second subscribe to the same destination returns the stored flow and sends no new
        // SUBSCRIBE.
        return subscriptions.find(destination)?.also {
            logger.d("Used already created subscription for destination: $destination.")
        }?.flow ?: run {
            // The random id becomes the subscription id that unsubscribe later puts in its
            // UNSUBSCRIBE frame.
            val frame = ClientFrame(
                ClientCommand.SUBSCRIBE,
                mapOf(
                    "id" to UUID.randomUUID().toString(),
                    "destination" to destination,
                    "ack" to "auto"
                ),
                null
            )
            // Nothing runs until the caller collects. onEach comes before the filter so that
            // cancel and error events, which are not frames, still reach the handler that ends the
            // flow.
            val events = merge(
                cancelSubscriptionEvents,
                webSocketClient.events
            )
                .onEach { event ->
                    onSubscriptionEventReceived(event, destination)
                }
                .filter { it is Event.Frame && it.isForDestination(destination) }
                .map { (it as Event.Frame).serverFrame }
            // If this send throws, nothing is stored for the destination.
            webSocketClient.send(frame)
            subscriptions.add(frame, events)
            events
        }
    }

    suspend fun unsubscribe(destination: String) {
        mutex.withLock {
            // The entry is removed before checkConnection, so it is dropped even when that check
            // throws.
            val subscription = subscriptions.find(destination)
            subscriptions.remove(destination)
            checkConnection()
            // This return leaves unsubscribe itself. When nothing was stored, or the check threw,
            // no UNSUBSCRIBE is sent and no cancel event is emitted.
            val id = subscription?.frame?.id ?: return
            webSocketClient.send(
                ClientFrame(
                    ClientCommand.UNSUBSCRIBE,
                    mapOf("id" to id),
                    null
                )
            )
        }
        // The event is emitted after the lock is released. Each subscription flow handles it in
        // onSubscriptionEventReceived, which takes the same mutex.
        cancelSubscriptionEvents.emit(CancelSubscriptionEvent(destination))
    }

    /**
     * This runs under the mutex for every event any subscription flow sees.
     */
    private suspend fun onSubscriptionEventReceived(event: Any, destination: String) = mutex.withLock {
        // A cancel for this destination or any error event drops the stored subscription, other
        // events keep it
        var shouldRemove = true
        // A cancel for a different destination yields no error and keeps this destination's entry.
        val error: StompException? = when (event) {
            is CancelSubscriptionEvent -> if (event.destination == destination) StompException.Unsubscribed() else {
                shouldRemove = false
                null
            }
            is Event.Closed.Error -> when (event) {
                is Event.Closed.Error.Connection -> StompException.Connection()
                is Event.Closed.Error.Other -> StompException.Error(event.message)
            }
            else -> {
                shouldRemove = false
                null
            }
        }
        if (shouldRemove) {
            subscriptions.remove(destination)
        }
        if (error != null) {
            // The exception leaves onEach and ends that subscription's flow with it, so the
            // collector sees Unsubscribed or a connection error.
            throw error
        }
    }

    private suspend fun connectInternal(headers: Map<String, String>) {
        // The socket must be open before the CONNECT frame is sent. getOrThrow rethrows the
        // failure stored in the Result.
        openConnection().getOrThrow()
        connectToServer(headers).getOrThrow()
        // This is set only after CONNECTED has been received.
        connectionHelper.isServerConnected.set(true)
    }

    private suspend fun openConnection(): Result<Unit> {
        // The collector is started before connect() so the first open or closed event cannot be
        // emitted before anyone is listening. A Closed.Successful can only come from the
        // disconnect before it (a socket not yet open cannot close cleanly), so it is skipped.
        val deferred = scope.async {
            webSocketClient.events
                .filter { it !is Event.Frame && it !is Event.Closed.Successful }
                .map {
                    // Any remaining non-frame event that is not a close counts as the socket
                    // opening.
                    if (it is Event.Closed) Result.failure<Unit>(StompException.Connection())
                    else Result.success(Unit)
                }
                .first()
        }
        logger.d("Opening web socket connection...")
        webSocketClient.connect()
        // The job is stored after connect() so a concurrent teardown can cancel it. Cancelling it
        // makes await throw.
        openConnectionJob = deferred
        return deferred.await()
    }

    private suspend fun connectToServer(headers: Map<String, String>): Result<Unit> {
        // As in openConnection, the waiter starts before the CONNECT frame is sent, so the reply
        // cannot be missed.
        val deferred = scope.async {
            webSocketClient.events
                .filter { it.isConnectedEvent() || it is Event.Closed }
                .map {
                    if (it is Event.Closed) Result.failure<Unit>(StompException.Connection())
                    else Result.success(Unit)
                }
                .first()
        }
        logger.d("Connecting to the server...")
        webSocketClient.send(ClientFrame(ClientCommand.CONNECT, headers, null))
        connectToServerJob = deferred
        return deferred.await()
    }

    private fun checkConnection() {
        // All callers hold the mutex. The socket and pending waits are torn down before the
        // exception is thrown.
        if (!connectionHelper.isConnected()) {
            disconnectInternal()
            throw StompException.Connection()
        }
    }

    private fun disconnectInternal() {
        // Cancelling a job that has already finished has no effect.
        openConnectionJob?.cancel()
        connectToServerJob?.cancel()
        webSocketClient.disconnect()
        connectionHelper.isServerConnected.set(false)
    }

    private fun Event.isConnectedEvent(): Boolean =
        this is Event.Frame && serverFrame.command == ServerCommand.CONNECTED

    private fun Event.Frame.isForDestination(destination: String): Boolean =
        serverFrame.destinationHeader == destination

    /**
     * This type is private, so only this client's unsubscribe produces these events in the merged
     * stream.
     */
    private data class CancelSubscriptionEvent(val destination: String)
}
