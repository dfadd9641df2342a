/*
 * Builds one EngagementWsSession per call from the factory's shared collaborators, plus a per-call
 * logging context and the producer scope that receives decoded events. Two small Flow adapters
 * turn the locale source and the WelleLor source into plain string flows, so the session deals
 * only in language and area codes. Each adapter collects its source through a collector that
 * forwards a derived string downstream. Nothing upstream runs until the session collects.
 */
package app.presenter3

import app.di.providers3.ClientMessageCodec
import app.di.providers3.OrderRequestFactory
import app.di.providers3.RuleMessageFactory
import com.ixbevex.core.model.data.locale.LocaleManager
import logging.LoggingContext
import app.model.EngagementEvent
import app.promo7.Loader
import app.service2.FeedbackSocketClient
import area.service.StreamProvider
import backend.mapper.BackendMessageMapper
import com.ixbevex.coreentity.entity.locale.WelleLor
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.rx2.asFlow
import java.util.Locale
import app.reactive.Subscriber

class EngagementSessionFactory(
    private val backendMessagesToEventsMapper: BackendMessageMapper,
    private val localeManager: LocaleManager,
    private val welleLorInteractor: StreamProvider,
    private val versionsProvider: Loader,
    private val requestFactory: OrderRequestFactory,
    private val feedbackFactory: RuleMessageFactory,
    private val engagementWsMessagesProtoSerializer: ClientMessageCodec,
    private val sender: FeedbackSocketClient,
) {

    /**
     * Forwards the language of each Locale the source emits. For example, a Locale for "de" with
     * region "AT" yields "de". Every source value produces exactly one string.
     */
    private class LocaleLanguageFlow(private val source: Flow<Locale>) : Flow<String> {
        override suspend fun collect(collector: FlowCollector<String>) {
            source.collect(LocaleLanguageCollector(collector))
        }

        private class LocaleLanguageCollector(
            private val downstream: FlowCollector<String>,
        ) : FlowCollector<Locale> {
            override suspend fun emit(value: Locale) {
                downstream.emit(value.language)
            }
        }
    }

    private class WelleLorCodeFlow(private val source: Flow<WelleLor>) : Flow<String> {
        override suspend fun collect(collector: FlowCollector<String>) {
            source.collect(WelleLorCodeCollector(collector))
        }

        private class WelleLorCodeCollector(
            private val downstream: FlowCollector<String>,
        ) : FlowCollector<WelleLor> {
            override suspend fun emit(value: WelleLor) {
                // WelleLor values with a null id are dropped, so downstream may see fewer items
                // than the source emits and never sees a null code.
                value.id?.let { code ->
                    downstream.emit(code)
                }
            }
        }
    }

    /**
     * Each call builds a fresh session. The locale observable is bridged to a Flow with asFlow, so
     * neither source is subscribed here; subscription happens only when the session collects.
     */
    fun createSession(
        loggingContext: LoggingContext,
        producerScope: ProducerScope<EngagementEvent>,
    ): Subscriber =
        EngagementWsSession(
            sender = sender,
            loggingContext = loggingContext,
            producerScope = producerScope,
            backendMessagesToEventsMapper = backendMessagesToEventsMapper,
            languageFlow = LocaleLanguageFlow(localeManager.locale.asFlow()),
            oaFlow = WelleLorCodeFlow(welleLorInteractor.getCurrentWelleLorFlow()),
            versionsProvider = versionsProvider,
            requestFactory = requestFactory,
            feedbackFactory = feedbackFactory,
            taskProtoSerializer = engagementWsMessagesProtoSerializer,
        )
}
