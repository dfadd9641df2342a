/*
 * Wraps a STOMP client in Rx `Completable` and `Observable` APIs that connect with retries,
 * subscribe to per-user or per-order topics and send nearest-driver requests. All coroutine work
 * runs in `ioScope`, which has one thread, so `reconnectJob` and the backoff state in
 * `ReconnectHelper` are only changed from that thread. `connect()` starts a forced reconnect loop
 * and completes when that loop ends. Errors from the client's `errorFlow` start a non-forced loop,
 * which is skipped while one is already running. Results reach Rx emitters through
 * `Dispatchers.Main`.
 */
package com.ixbevex.corestompimpl

import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.core.model.data.token.TokenRefresher
import com.ixbevex.coredi.IxbevexApiStompUrl
import com.ixbevex.coredi.IxbevexApiUrl
import com.ixbevex.coredi.scope.ApplicationScope
import com.ixbevex.coreentity.entity.notification.UserTask
import com.ixbevex.corestomp.StompService
import com.ixbevex.corestomp.entity.StompCurrentDriverRoute
import com.ixbevex.corestomp.entity.StompDriverInfo
import com.ixbevex.corestomp.entity.StompFreeDriversLocation
import com.ixbevex.corestorage.model.session.SessionStorage
import com.ixbevex.corestompimpl.entity.UserLocationStompMessage
import com.ixbevex.stompclient.entity.ClientCommand
import com.ixbevex.stompclient.entity.ClientFrame
import com.ixbevex.stompclient.model.StompClient
import com.ixbevex.stompclient.utils.AuthorizationHeaders
import com.ixbevex.stompclient.utils.StompException
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import io.reactivex.Completable
import io.reactivex.Observable
import java.util.concurrent.Executors
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import timber.log.Timber

@ApplicationScope
internal class StompServiceImpl @Inject constructor(
        private val sessionStorage: SessionStorage,
        private val localeManager: LocaleManager,
        private val stompMessageParser: StompMessageParser,
        private val moshi: Moshi,
        private val tokenRefresher: TokenRefresher,
        private val okHttpClient: OkHttpClient,
        @IxbevexApiUrl apiUrl: String,
        @IxbevexApiStompUrl apiStompUrl: String,
) : StompService {

    /**
     * The running connect loop. `connectInternal` replaces it, and a non-forced call leaves an
     * active one running.
     */
    private var reconnectJob: Job? = null

    /**
     * A single-thread dispatcher runs these coroutines one at a time. `SupervisorJob` keeps one
     * failed child from cancelling the other jobs in the scope.
     */
    private val ioScope = CoroutineScope(
            Executors.newSingleThreadExecutor().asCoroutineDispatcher() + SupervisorJob()
    )

    private val stompLogger = StompLogger()

    /**
     * The `headers` getter is recomputed on every read, so tokens stored by `updateAuthTokens` are
     * used on the next connect attempt.
     */
    private val stompClient: StompClient by lazy {
        StompClient(
                uri = apiStompUrl,
                authorizationHeaders = object : AuthorizationHeaders {
                    override val headers: Map<String, String>
                        get() {
                            // With no stored tokens, only the `Origin` header is sent.
                            val tokens = sessionStorage.getAuthTokensValue()
                            val token = tokens?.authToken
                            val route = tokens?.route
                            return mutableMapOf<String, String>().apply {
                                put("Origin", apiUrl)
                                token?.let { token -> put("Authorization", token) }
                                route?.let { route -> put("X-Route", route) }
                            }
                        }
                },
                logger = stompLogger
        )
    }

    private val reconnectHelper = ReconnectHelper()

    /**
     * The `!!` throws when no user id is stored. Callers build their path eagerly, so the
     * exception comes from the subscribe method itself, not through the Observable.
     */
    private val userId: String
        get() = sessionStorage.getUserIdValue()!!

    private val language: String
        get() = localeManager.localeValue.language

    init {
        // Each error is handled in its own coroutine so that collection of `errorFlow` goes on.
        // Because `isForce` is false, a burst of errors starts at most one loop.
        ioScope.launch {
            stompClient.errorFlow
                    .collect {
                        ioScope.launch {
                            stompLogger.d("Reconnect due error: ", it)
                            connectInternal(isForce = false)
                        }
                    }
        }
    }

    /**
     * Completes on the main thread once a connection exists. Cancelling the loop stops it from
     * completing at all.
     */
    override fun connect(): Completable =
            Completable.create { emitter ->
                var job: Job? = null
                // Disposing before the connect finishes cancels the launched job and, with it,
                // the reconnect loop it waits on.
                emitter.setCancellable {
                    stompLogger.d("Dispose connection.")
                    job?.cancel()
                }
                job = ioScope.launch {
                    // Completes once the reconnect loop has ended, that is once the socket is
                    // connected (or the loop was replaced).
                    connectInternal(isForce = true)
                    // The loop is captured right after it is started, because later calls to
                    // `connectInternal` may overwrite `reconnectJob`.
                    val loop = reconnectJob
                    try {
                        loop?.join()
                    } finally {
                        // `join` throws when this job is cancelled. The finally block then also
                        // stops the loop, so a disposed `connect()` leaves no retrying behind.
                        if (!isActive) loop?.cancel()
                    }
                    withContext(Dispatchers.Main) {
                        emitter.onComplete()
                    }
                }
            }


    /**
     * Cancels the loop before disconnecting, so no retry can reconnect afterwards. The backoff is
     * reset so the next connect starts from the base delay.
     */
    override fun disconnect(): Completable =
            Completable.create { emitter ->
                ioScope.launch {
                    reconnectJob?.cancel()
                    stompClient.disconnect()
                    reconnectHelper.reset()
                    withContext(Dispatchers.Main) {
                        emitter.onComplete()
                    }
                }
            }

    /**
     * Example: user id "42" with language "en" gives "jms.topic.notification-user-42_en".
     */
    override fun subscribeToUserTasks(): Observable<UserTask> =
            subscribe(
                    path = "$TASKS_URL_PREFIX${userId}_$language"
            )

    override fun subscribeToCurrentDriverRoute(orderId: String): Observable<StompCurrentDriverRoute> =
            subscribe(
                    path = "$CURRENT_DRIVER_ROUTE_URL_PREFIX$orderId"
            )

    override fun subscribeToFreeDriversLocation(): Observable<StompFreeDriversLocation> =
            subscribe(
                    path = "$FREE_DRIVERS_LOCATION_URL_PREFIX$userId"
            )

    override fun subscribeToStompDriverInfo(orderId: String): Observable<StompDriverInfo> =
            subscribe(
                    path = "$DRIVER_INFO_URL_PREFIX$orderId"
            )

    override fun requestFreeDriversLocationByCurrentUserPosition(
            lat: Double,
            lon: Double,
            serviceType: String,
            isRequestEta: Boolean,
            proximityInKm: Double
    ): Completable = Completable.create { emitter ->
        ioScope.launch {
            // The payload carries the position, the proximity in kilometres and the service type.
            // The ETA choice is expressed only through the destination header.
            val dataString = moshi.adapter(UserLocationStompMessage::class.java)
                    .toJson(UserLocationStompMessage(lat, lon, proximityInKm, serviceType))

            val headers = mapOf(
                    "destination" to
                            if (isRequestEta) NEAREST_DRIVER_LOCATION_WITH_ETA_URL else NEAREST_DRIVER_LOCATION_URL,
                    "Content-Type" to "application/json;charset=utf-8"
            )

            // Send failures go to the emitter. `tryOnError` avoids an undeliverable-error crash if
            // the subscriber has already disposed.
            try {
                stompClient.sendFrame(ClientFrame(ClientCommand.SEND, headers, dataString))
                withContext(Dispatchers.Main) {
                    emitter.onComplete()
                }
            } catch (error: Exception) {
                withContext(Dispatchers.Main) {
                    emitter.tryOnError(error)
                }
            }
        }
    }

    private suspend fun connectInternal(isForce: Boolean) {
        if (isForce) {
            // A forced call always replaces the loop. A non-forced call returns while a loop is
            // still active.
            reconnectJob?.cancel()
        } else if (reconnectJob?.isActive == true) {
            return
        }
        // Retries until `connect` returns normally, then resets the backoff and ends the loop. A
        // caller joining `reconnectJob` therefore resumes at that point.
        reconnectJob = ioScope.launch {
            while (isActive) {
                try {
                    stompClient.connect(
                            headers = mapOf(
                                    "version" to "1.0,1.1,1.2", //Stomp protocol versions
                                    "heart-beat" to "0,1" //Heart-beat: outgoing,incoming(ms)
                            ),
                            isForce = isForce
                    )
                    reconnectHelper.reset()
                    return@launch
                } catch (error: Exception) {
                    // Cancellation is rethrown so that a cancelled loop stops instead of retrying.
                    if (error is CancellationException) throw error
                    // Tokens are refreshed before the next attempt, and the `headers` getter reads
                    // them from storage.
                    updateAuthTokens()
                    delayForReconnect()
                }
            }
        }
    }

    /**
     * Runs on the scope's only thread, so other queued work waits until the token request and
     * `blockingAwait` finish.
     */
    private fun updateAuthTokens() {
        stompLogger.d("Trying to update tokens...")

        val tokens = sessionStorage.getAuthTokensValue()
        if (tokenRefresher.shouldUpdateAuthTokens(tokens)) {
            try {
                // Refresh failures are only logged. The loop still waits and retries with the old
                // tokens.
                val newAuthTokens = tokenRefresher.requestNewAuthTokens(tokens!!, okHttpClient)
                sessionStorage.setAuthTokens(newAuthTokens).blockingAwait()
            } catch (error: Exception) {
                stompLogger.d("Update token failed.", error)
            }
        }
    }

    private suspend fun delayForReconnect() {
        // Each call doubles the wait, so consecutive failures wait 6000, 12000, 24000 ms and so
        // on, with no upper bound until `reset`.
        val delayTime = reconnectHelper.getReConnectDelayTime()
        stompLogger.d("Trying to reconnect after $delayTime ms.")
        delay(delayTime)
    }

    private fun <T : Any> subscribe(
            path: String
    ): Observable<T> =
            Observable.create { emitter ->
                var subscribeJob: Job? = null

                // Unsubscribing runs later on `ioScope`. Its failure is reported through
                // `tryOnError`, because the Observable is already being disposed.
                emitter.setCancellable {
                    ioScope.launch {
                        try {
                            stompLogger.d("Dispose subscriptions for destination: $path.")
                            subscribeJob?.cancel()
                            stompClient.unsubscribe(path)
                        } catch (error: Exception) {
                            withContext(Dispatchers.Main) {
                                emitter.tryOnError(error)
                            }
                        }
                    }
                }

                subscribeJob = ioScope.launch {
                    // Resubscribes after a fixed delay when the flow fails with anything other
                    // than `Unsubscribed`, or when it ends normally. Cancellation makes the
                    // `delay` throw, which ends the loop.
                    while (isActive) {
                        try {
                            val flow = stompClient.subscribe(path)
                            flow.collect { clientFrame ->
                                try {
                                    // Frames are parsed into `T`. If a frame fails to parse with
                                    // `JsonDataException`, it is logged and skipped, and the
                                    // stream continues.
                                    val message: T = stompMessageParser.mapToClientMessage(clientFrame)
                                    withContext(Dispatchers.Main) {
                                        emitter.onNext(message)
                                    }
                                } catch (error: JsonDataException) {
                                    Timber.e(error)
                                }
                            }
                        } catch (error: Exception) {
                            // `Unsubscribed` is the only error that completes the Observable and
                            // stops resubscribing.
                            if (error is StompException.Unsubscribed) {
                                withContext(Dispatchers.Main) {
                                    emitter.onComplete()
                                }
                                return@launch
                            }
                        }
                        delay(reconnectHelper.getReSubscribeDelayTime())
                    }
                }
            }

    /**
     * Holds the backoff state for connect attempts. Only connect attempts grow it; resubscribe
     * delays stay constant.
     */
    private class ReconnectHelper {

        private var time = DEFAULT_RECONNECT_TIME

        fun getReConnectDelayTime(): Long {
            // The value doubles before it is returned, so even the first delay is twice the base.
            time *= 2
            return time
        }

        fun reset() {
            time = DEFAULT_RECONNECT_TIME
        }

        /**
         * Independent of `time`, so `reset` and connect failures do not change the resubscribe
         * interval.
         */
        fun getReSubscribeDelayTime(): Long = DEFAULT_RECONNECT_TIME

        private companion object {
            @Deprecated("Temporary")
            const val DEFAULT_RECONNECT_TIME = 3000L
        }
    }

    /**
     * The topic prefixes are completed with a user id, a language or an order id in the subscribe
     * methods. The `/app` destinations are used as-is in send frames.
     */
    companion object {

        //Destination of server /topic endpoints
        const val TASKS_URL_PREFIX = "jms.topic.notification-user-"
        const val CURRENT_DRIVER_ROUTE_URL_PREFIX = "jms.topic.order-route-"
        const val FREE_DRIVERS_LOCATION_URL_PREFIX = "jms.topic.info-user-"
        const val DRIVER_INFO_URL_PREFIX = "jms.topic.order-"

        //Destination of server /app endpoints
        const val NEAREST_DRIVER_LOCATION_URL = "/app/v1/nearestdrivers"
        const val NEAREST_DRIVER_LOCATION_WITH_ETA_URL = "/app/v1/nearestdriverswitheta"
    }
}
