/*
 * Keeps a WebSocket to the engagement endpoint open while a launched job runs and publishes
 * connection events through sessionState. injectAction starts one job that emits Idle and then
 * runs openSocket for each userIdFlow value. When a new value arrives, transformLatest cancels the
 * previous socket flow. Any error emits WsConnectionClosed and retries after a growing delay. The
 * current FeedbackSocketClient is held in session so bindListener can send feedback, and
 * disposeSocket clears it. injectAction may run again only after the job has completed.
 */
package app.network4

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import logging.Logger
import logging.LoggingContext
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import app.presenter3.EngagementSessionFactory
import com.ixbevex.coreentity.entity.order.Feedback
import app.service2.FeedbackSocketClient
import app.state3.EngagementWsEvent
import java.util.Optional

class EngagementWsClient(
    private val url: String,
    private val okHttpClient: OkHttpClient,
    private val callbackFactory: EngagementSessionFactory,
    private val installationIdProvider: suspend () -> String,
    private val userIdFlow: Flow<Optional<String?>>
) : SessionComponent, LoggingContext {
    /**
     * Set right after the socket is created and cleared in disposeSocket. While it is null,
     * feedback is dropped.
     */
    private var session: FeedbackSocketClient? = null
    /**
     * Non-null while a connection job exists. It guards injectAction and is reset by
     * onJobCompleted.
     */
    private var connectJob: Job? = null
    /**
     * Starts closed, so collectors see WsConnectionClosed before any connect.
     */
    private val stateFlow = MutableStateFlow<EngagementWsEvent>(EngagementWsEvent.WsConnectionClosed)
    override val sessionState: Flow<EngagementWsEvent> = stateFlow.asStateFlow()

    override fun injectAction(coroutineScope: CoroutineScope) {
        // Throws IllegalStateException while an earlier job has not completed.
        check(connectJob == null) {
            "Not connecting: active job is in progress."
        }
        connectJob = coroutineScope.launch {
            // The installation id is fetched once per job and reused for every retry and user
            // change.
            installationIdProvider()
                .let { installationId ->
                    userIdFlow
                        .transformLatest {
                            // Idle is emitted first, and onCompletion then chains the socket
                            // events. Cancelling this inner flow reaches awaitClose, which
                            // disposes the socket.
                            emitAll(flowOf<EngagementWsEvent>(EngagementWsEvent.Idle).onCompletion {
                                emitAll(openSocket(installationId))
                            })
                        }
                        .retryWhen { cause, attempt ->
                            emit(EngagementWsEvent.WsConnectionClosed)
                            // Reconnect delay grows by 10 s with every attempt.
                            (attempt + 1)
                                .times(10_000)
                                .also { millis ->
                                    Logger.error(this@EngagementWsClient, cause, "Scheduling next reconnect in ${millis}ms")
                                    // attempt starts at 0, so the first retry waits 10,000 ms and
                                    // the third waits 30,000 ms.
                                    delay(millis)
                                }
                            // Always true, so every error leads to another reconnect.
                            true
                        }
                        .collect(stateFlow::emit)
                }
        }.apply {
            // Runs on normal end, failure or cancellation alike.
            invokeOnCompletion(::onJobCompleted)
        }
    }

    override fun bindListener(feedback: Feedback) {
        // Does nothing while no socket is open.
        session?.sendFeedback(feedback)
    }

    override val tag: String = "EngagementWS"

    /**
     * For installationId "abc", this adds "?api=1.5.0&installationId=abc" to the configured url.
     */
    fun buildRequest(installationId: String): HttpUrl = url.toHttpUrl()
        .newBuilder()
        .addQueryParameter("api", "1.5.0")
        .addQueryParameter("installationId", installationId)
        .build()

    /**
     * The flow stays active until its channel closes or its collector is cancelled.
     */
    private suspend fun openSocket(installationId: String): Flow<EngagementWsEvent> = channelFlow {
        Logger.info(this@EngagementWsClient, "Connecting to engagement ws.")
        // The factory receives this flow's producer scope as its second argument. session is read
        // from the callback just after newWebSocket returns, before the connection has opened.
        callbackFactory.createSession(this@EngagementWsClient, this)
            .also { callback ->
                buildRequest(installationId)
                    .let { url ->
                        okHttpClient.newWebSocket(
                            request = Request.Builder().url(url).build(),
                            listener = EngagementSocketListener(this@EngagementWsClient, callback)
                        )
                    }
                    .also { session = callback.currentState() }
                    .let { socket ->
                        awaitClose {
                            // Also reached when transformLatest or retryWhen cancels this flow.
                            disposeSocket(socket)
                        }
                    }
            }
    }

    private fun disposeSocket(it: WebSocket) {
        Logger.info(this@EngagementWsClient, "Disposing connection.")
        session = null
        // runBlocking is needed because this block is not suspending. MutableStateFlow.emit does
        // not suspend, so the call returns at once.
        runBlocking {
            stateFlow.emit(EngagementWsEvent.WsConnectionClosed)
        }
        // Code 1000 is a normal closure.
        it.close(1000, null)
    }

    private fun onJobCompleted(throwable: Throwable?) {
        Logger.info(this@EngagementWsClient, "Job completed.")
        // Clearing this lets injectAction start a new job.
        connectJob = null
    }

    companion object
}
