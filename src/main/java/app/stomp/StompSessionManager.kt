/*
 * Keeps one STOMP session for driver-location traffic on a single-thread coroutine scope and
 * exposes it as RxJava Completable and Observable calls. A connect loop retries until a connect
 * call succeeds, refreshing tokens and waiting a doubling delay between attempts. Every emission
 * of the client's state flow starts a non-forced reconnect, which does nothing while a loop is
 * already running. Subscriptions re-subscribe after failures with a fixed delay and pass decoded
 * frames to the emitter on the Main dispatcher. The connect job and the backoff counter are shared
 * and are touched only from coroutines on this scope.
 */
package app.stomp

import io.reactivex.Completable
import io.reactivex.Observable
import app.driver.DriverLocationService
import com.ixbevex.corestompimpl.entity.UserLocationStompMessage
import com.ixbevex.stompclient.utils.StompException
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import frame.FrameCommand
import frame.StompFrame
import frame.StompMessage
import java.util.concurrent.Executors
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
import com.ixbevex.core.model.data.locale.LocaleManager
import okhttp3.OkHttpClient
import stomp.client.StompSession
import com.ixbevex.corestorage.model.session.SessionStorage
import timber.log.Timber
import com.ixbevex.core.model.data.token.TokenRefresher

class StompSessionManager(
    private val sessionStorage: SessionStorage,
    private val localeManager: LocaleManager,
    private val stompMessageParser: StompFrameParser,
    private val moshi: Moshi,
    private val tokenRefresher: TokenRefresher,
    private val okHttpClient: OkHttpClient,
    userAgent: String,
    apiUrl: String,
    apiStompUrl: String
) : DriverLocationService {

    /**
     * One thread runs every coroutine launched here, so connectJob and the backoff counter are
     * never mutated in parallel. SupervisorJob keeps one failing child from cancelling the others.
     */
    private val scope =
        CoroutineScope(Executors.newSingleThreadExecutor().asCoroutineDispatcher() + SupervisorJob())
    private var connectJob: Job? = null
    private val logger = LogAdapter()
    /**
     * Lazy because createClient reads this.logger and this.sessionStorage. Headers are passed as a
     * lambda, so tokens are read each time the session calls it rather than once at creation.
     */
    private val client by lazy { createClient(apiStompUrl, this, apiUrl, userAgent) }
    private val reconnectBackoff = ReconnectBackoff()
    private val currentLanguage: String
        get() = localeManager.localeValue.language
    private val currentUserId: String
        get() = sessionStorage.getUserId()!!

    init {
        scope.launch {
            // The emitted value is logged as the error, and each emission launches its own
            // reconnect attempt.
            client.stateFlow.collect {
                scope.launch {
                    logger.logError("Reconnect due error: ", it)
                    openConnection(false)
                }
            }
        }
    }

    /**
     * With force true, any running loop is cancelled and replaced. With force false, the call
     * returns if a loop is still active.
     */
    private suspend fun openConnection(force: Boolean) {
        if (force) {
            connectJob?.cancel()
        } else if (connectJob?.isActive == true) {
            return
        }
        connectJob = scope.launch {
            // Retries until connected, refreshing tokens before each retry
            while (isActive) {
                val result = try {
                    client.connect(
                        headers = mapOf(
                            "version" to "1.0,1.1,1.2",
                            "heart-beat" to "0,1"
                        ),
                        force = force
                    )
                    Result.success(Unit)
                } catch (error: Exception) {
                    // Rethrowing keeps cancel() able to end the loop instead of counting as a
                    // failed attempt.
                    if (error is CancellationException) throw error
                    Result.failure(error)
                }
                if (result.isSuccess) {
                    // Resetting means the next outage starts again at a 6000 ms first wait.
                    reconnectBackoff.resetDelay()
                    break
                }
                // refreshTokens is not suspending, so a slow refresh holds the scope's only thread
                // and delays every other coroutine.
                refreshTokens()
                delayReconnect()
            }
        }
    }

    private suspend fun delayReconnect() {
        // The delay doubles before it is returned, with no upper bound: 6000, 12000, 24000 ms, and
        // so on.
        val delay = reconnectBackoff.getDelay()
        logger.d("Trying to reconnect after $delay ms.")
        kotlinx.coroutines.delay(delay)
    }

    override fun requestFreeDriversLocationByCurrentUserPosition(
        lat: Double,
        lng: Double,
        serviceType: String,
        isOrder: Boolean,
        radius: Double
    ): Completable = Completable.create { emitter ->
        scope.launch {
            val jsonAdapter = moshi.adapter(UserLocationStompMessage::class.java)
            val body =
                jsonAdapter.toJson(
                    UserLocationStompMessage(
                        lat = lat,
                        lng = lng,
                        range = radius,
                        serviceType = serviceType
                    )
                )
            // isOrder selects the destination that also asks for ETA data. The body is the same in
            // both cases.
            val headers = mapOf(
                "destination" to if (isOrder) "/app/v1/nearestdriverswitheta"
                else "/app/v1/nearestdrivers",
                "Content-Type" to "application/json;charset=utf-8"
            )
            try {
                client.sendFrame(StompFrame(FrameCommand.SEND, headers, body))
                withContext(Dispatchers.Main) {
                    emitter.onComplete()
                }
            } catch (ex: Exception) {
                withContext(Dispatchers.Main) {
                    emitter.b(ex)
                }
            }
        }
    }

    override fun disconnect(): Completable = Completable.create { emitter ->
        scope.launch {
            // The loop is cancelled first so it cannot reconnect after the client disconnects.
            connectJob?.cancel()
            client.disconnect()
            reconnectBackoff.resetDelay()
            withContext(Dispatchers.Main) { emitter.onComplete() }
        }
    }

    override fun getFreeDrivers(): Completable = Completable.create { emitter ->
        var jobReference: Job? = null
        // The block given here cancels the job launched below. jobReference is still null if the
        // block runs before that launch.
        emitter.a {
            logger.d("Dispose connection.")
            jobReference?.cancel()
        }
        jobReference = scope.launch {
            openConnection(true)
            // The loop is captured now because a later openConnection call may replace connectJob
            // while this coroutine waits.
            val loop = connectJob
            try {
                loop?.join()
            } finally {
                // join throws when this coroutine is cancelled. The loop is then cancelled too, so
                // abandoning the wait also stops connecting. If the loop is cancelled from
                // elsewhere, join returns normally and the Completable still completes.
                if (!isActive) loop?.cancel()
            }
            withContext(Dispatchers.Main) { emitter.onComplete() }
        }
    }

    override fun getDriverById(orderId: String): Observable<Any> = subscribeTo(
        "jms.topic.order-$orderId"
    )

    override fun getDriverDetails(orderId: String): Observable<Any> = subscribeTo(
        "jms.topic.order-route-$orderId"
    )

    override fun getLocation(): Observable<Any> = subscribeTo(
        "jms.topic.info-user-$currentUserId"
    )

    /**
     * For user "42" and language "en", the topic is "jms.topic.notification-user-42_en". Both
     * values are read at call time.
     */
    override fun getStatus(): Observable<Any> = subscribeTo(
        "jms.topic.notification-user-${currentUserId}_$currentLanguage"
    )

    private fun subscribeTo(destination: String): Observable<Any> = Observable.create { emitter ->
        var jobReference: Job? = null
        emitter.a {
            // Unsubscribing runs on the scope after the subscription job is cancelled. Its failure
            // is handed to the emitter on Main.
            scope.launch {
                try {
                    logger.d("Dispose subscriptions for destination: $destination.")
                    jobReference?.cancel()
                    client.unsubscribe(destination)
                } catch (error: Exception) {
                    withContext(Dispatchers.Main) {
                        emitter.b(error)
                    }
                }
            }
        }
        jobReference = scope.launch {
            // The loop re-subscribes whenever the flow ends or throws anything other than
            // Unsubscribed, waiting the fixed 3000 ms rather than the doubling delay. A caught
            // cancellation ends the loop at the delay or at the isActive check.
            while (isActive) {
                try {
                    client.subscribe(destination)
                        .collect { frame: StompMessage ->
                            // Frames that cannot be parsed are logged and skipped
                            try {
                                // Only JsonDataException is skipped. Other decode errors escape to
                                // the outer catch and trigger a re-subscribe.
                                val message = stompMessageParser.decodeFrame(frame)
                                withContext(Dispatchers.Main) { emitter.c(message) }
                            } catch (error: JsonDataException) {
                                Timber.e(error)
                            }
                        }
                } catch (e: Exception) {
                    // Unsubscribed is the only exception that completes the Observable and stops
                    // retrying.
                    if (e is StompException.Unsubscribed) {
                        withContext(Dispatchers.Main) {
                            emitter.onComplete()
                        }
                        return@launch
                    }
                }
                delay(reconnectBackoff.getInitialDelay())
            }
        }
    }

    private fun refreshTokens() {
        logger.d("Trying to update tokens...")
        val oldTokens = sessionStorage.getAuthTokens()
        // Returns without refreshing when the refresher says the current tokens are still usable,
        // including whatever it decides for null.
        if (!tokenRefresher.isRefreshNeeded(oldTokens)) return
        requireNotNull(oldTokens)
        try {
            val newTokens =
                tokenRefresher.refresh(okHttpClient, oldTokens.refreshToken, oldTokens.route)
            sessionStorage.saveAuthTokens(newTokens).h()
        } catch (exception: Exception) {
            // Refresh failures are only logged, so the connect loop still goes on to its delay and
            // next attempt.
            logger.logError("Update token failed.", exception)
        }
    }

    /**
     * Holds plain mutable state with no locking. It relies on every caller running on the scope's
     * single thread.
     */
    private class ReconnectBackoff {

        private var currentDelay: Long = INITIAL_DELAY

        fun getDelay(): Long {
            currentDelay *= 2
            return currentDelay
        }

        fun getInitialDelay(): Long = INITIAL_DELAY

        fun resetDelay() {
            currentDelay = INITIAL_DELAY
        }

        private companion object {
            private const val INITIAL_DELAY = 3000L
        }
    }

    companion object {
        private fun createClient(
            url: String,
            manager: StompSessionManager,
            origin: String,
            userAgent: String
        ) = StompSession(
            url = url,
            headers = { headers(manager, origin, userAgent) },
            log = manager.logger
        )

        /**
         * Origin and User-Agent are always sent. Authorization and X-Route are added only when
         * stored tokens supply them. The auth token is put in unchanged, with no prefix added
         * here.
         */
        private fun headers(
            manager: StompSessionManager,
            origin: String,
            userAgent: String
        ): Map<String, String> {
            val tokens = manager.sessionStorage.getAuthTokens()
            val authToken = tokens?.authToken
            val route = tokens?.route
            return mutableMapOf<String, String>().apply {
                put("Origin", origin)
                authToken?.let { put("Authorization", authToken) }
                route?.let { put("X-Route", it) }
                put("User-Agent", userAgent)
            }
        }
    }
}
