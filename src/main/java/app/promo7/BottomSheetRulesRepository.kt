/*
 * Keeps promo bottom-sheet rules in the given storage and tracks whether they can be served.
 * Incoming socket events either store newly received rules, mark the stored rules as current, or
 * mark them stale. Storing also collects every image URL from the rules, removes duplicates and
 * hands them to the preload listener before the write.
 */
package app.promo7

import announcement3.AnnouncementRules
import app.listener.ListListener
import app.provider8.RuleListMapper
import app.proto.message.EnvelopeMessage
import app.state3.EngagementWsEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import logging.Logger
import remote.Repository
import java.util.Optional
import kotlin.jvm.optionals.getOrNull

class BottomSheetRulesRepository(
    private val rulesMapper: RuleListMapper,
    private val storage: Repository,
    private val imagePreloadInteractor: ListListener,
) : OrderAction {
    /**
     * Starts stale, so refresh returns an empty list until an event marks the rules current.
     */
    private var freshness = Freshness.STALE
    override val state: Flow<Optional<AnnouncementRules>> = storage.stream

    /**
     * Yields null when the stream completes without emitting or its latest Optional is empty.
     */
    override suspend fun fetch() = storage.stream.firstOrNull()?.getOrNull()?.version

    /**
     * Get rules list obtained from explicit ones.
     *
     * It's controlled by [Freshness] flag.
     */
    override suspend fun refresh() = if (freshness == Freshness.STALE) emptyList() else storage.stream.firstOrNull()?.getOrNull()?.rules ?: emptyList()

    override suspend fun submit(event: EngagementWsEvent) {
        when (event) {
            is EngagementWsEvent.BannerCleared -> freshness = Freshness.STALE
            is EngagementWsEvent.RulesReceived -> storeRules(event.rulesConfig)
            is EngagementWsEvent.RulesChanged -> Unit
            is EngagementWsEvent.Idle -> freshness = Freshness.STALE
            is EngagementWsEvent.WsConnectionClosed -> freshness = Freshness.STALE
            is EngagementWsEvent.WsConnected -> when (event.promoBannerRules.rulesInfoCase) {
                EnvelopeMessage.PromoBannerRules.RulesInfoCase.EXPLICITRULES -> storeRules(event.promoBannerRules.explicitRules)
                // The server reports that the rules already held are unchanged, so the stored ones
                // are served again without being rewritten.
                EnvelopeMessage.PromoBannerRules.RulesInfoCase.SAMERULES -> freshness = Freshness.ACTUAL
                EnvelopeMessage.PromoBannerRules.RulesInfoCase.RULESINFO_NOT_SET -> freshness = Freshness.STALE
                null -> freshness = Freshness.STALE
            }
        }
    }

    /**
     * Any exception from mapping, preloading or storing is logged, and freshness falls to STALE.
     * Freshness becomes ACTUAL only when handleEvent returns true, so a failed mapping makes
     * refresh return an empty list.
     */
    private suspend fun storeRules(rulesConfig: EnvelopeMessage.RulesConfig) {
        runCatching {
            val rules = rulesMapper.mapRules(rulesConfig.rulesList)
            val ruleImages = rules.mapNotNull { it.content.image?.imageUrl }
            val collageImages = rules.flatMap { it.content.images?.values ?: emptyList() }.map { it.imageUrl }
            imagePreloadInteractor.onItems((ruleImages + collageImages).distinct())
            storage.handleEvent(AnnouncementRules(rulesConfig.version, rules))
        }.onFailure { Logger.error(it, "Failed to map rules.") }.also { freshness = if (it.getOrDefault(false)) Freshness.ACTUAL else Freshness.STALE }
    }

    enum class Freshness { ACTUAL, STALE }
}
