/*
 * Handles one engagement websocket connection. Incoming binary frames are decoded, mapped to
 * EngagementEvent and pushed into the producer scope's channel, and a connection error closes that
 * channel with EngagementWsClosedException. On open, the socket is stored in the shared
 * FeedbackSocketClient and an order request is sent using the first language and area code. Later
 * values are then sent as rule-update feedback.
 */
package app.presenter3

import app.di.providers3.ClientMessageCodec
import app.di.providers3.OrderRequestFactory
import app.di.providers3.RuleMessageFactory
import logging.LoggingContext
import app.logging.debug
import app.logging.error
import app.model.EngagementEvent
import app.promo7.Loader
import app.service2.FeedbackSocketClient
import backend.mapper.BackendMessageMapper
import com.ixbevex.engagementws.impl.model.network.callback.EngagementWsClosedException
import okhttp3.WebSocket
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import KB.v
import okio.ByteString
import app.reactive.Subscriber

class EngagementWsSession(
    private val sender: FeedbackSocketClient,
    private val loggingContext: LoggingContext,
    private val producerScope: ProducerScope<EngagementEvent>,
    private val backendMessagesToEventsMapper: BackendMessageMapper,
    private val languageFlow: Flow<String>,
    private val oaFlow: Flow<String>,
    private val versionsProvider: Loader,
    private val requestFactory: OrderRequestFactory,
    private val feedbackFactory: RuleMessageFactory,
    private val taskProtoSerializer: ClientMessageCodec,
) : Subscriber,
    LoggingContext by loggingContext {

    override val currentState: FeedbackSocketClient
        get() = sender

    /**
     * Exceptions from decoding or mapping are logged and swallowed, so one bad frame does not end
     * the session. trySendBlocking blocks this thread until the channel takes the event or is
     * closed, and a failed delivery is only logged.
     */
    override fun onSubscribe(bytes: ByteString) {
        try {
            val message =
                taskProtoSerializer.parseClientMessage(bytes)
            val event =
                backendMessagesToEventsMapper.map(message)
            debug("Received $event")
            val result = producerScope.trySendBlocking(event)
            if (result.isFailure) {
                error(
                    result.exceptionOrNull(),
                    "Failed to deliver message.",
                )
            }
        } catch (e: Throwable) {
            error(e, "Failed to process message.")
        }
    }

    override fun onError(e: Throwable?) {
        currentState.clearWebSocket()
        // Closing with a cause makes the channel's collector fail with EngagementWsClosedException
        // wrapping the original error, which may be null.
        producerScope.close(
            EngagementWsClosedException(e),
        )
    }

    override fun onResponse(webSocket: WebSocket) {
        currentState.setWebSocket(webSocket)
        producerScope.launch {
            // Only the first language and area code are read for the initial request. The
            // collectors below compare against these captured values.
            val lang = languageFlow.first()
            val oa = oaFlow.first()
            currentState.sendRequest(
                requestFactory.buildOrderRequest(
                    appVersion = versionsProvider.load(),
                    lang = lang,
                    welleLor =
                        oa,
                ),
            )
            // Both collectors are launched only after sendRequest returns, so no feedback is sent
            // before the order request.
            launch {
                oaFlow.v { it == oa }.collect(WelleLorFeedbackSender())
            }
            launch {
                languageFlow.v { it == lang }.collect(LanguageFeedbackSender())
            }
        }
    }

    /**
     * Sends a rule update with only the language set and the area null. WelleLorFeedbackSender
     * mirrors this with the two roles swapped.
     */
    private inner class LanguageFeedbackSender : FlowCollector<String> {
        override suspend fun emit(value: String) {
            sendFeedbackForLanguage(value)
        }

        private suspend fun sendFeedbackForLanguage(languageCode: String) {
            currentState.sendFeedback(
                feedbackFactory.buildRuleUpdate(
                    languageCode,
                    null,
                ),
            )
        }
    }

    private inner class WelleLorFeedbackSender : FlowCollector<String> {
        override suspend fun emit(value: String) {
            sendFeedbackForArea(value)
        }

        private suspend fun sendFeedbackForArea(areaCode: String) {
            currentState.sendFeedback(
                feedbackFactory.buildRuleUpdate(
                    null,
                    areaCode,
                ),
            )
        }
    }
}
