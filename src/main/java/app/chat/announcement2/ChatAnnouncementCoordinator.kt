/*
 * Turns chat events into chat effects such as announcement rules, cached screen announcements and
 * withdraw results. Callers push events through register(), which emits them into a shared flow,
 * and collectors of handle receive the resulting effects. While the bottom sheet handle reports
 * active, every event except a reset is dropped, and a reset is parked until unregister() resumes
 * or cancels it through the stored continuation. Each event is then resolved against the active
 * screen session, the announcement selector, the promo banner rules or the announcement cache, and
 * an event that resolves to nothing yields no effect.
 */
package app.chat.announcement2

import app.wallet.api.WalletDataSource
import app.chat.model.Announcement
import announcementfilter.AnnouncementFilterRegistryApi
import announcement3.AnnouncementChoice
import announcements.AnnouncementSelector
import app.callbacks4.ServiceProvider
import app.callbacks4.SessionHolder
import app.lifecycle.LifecycleContract
import app.lifecycle.StatefulHandle
import app.chat.model.ChatEffect
import app.chat.model.ChatEvent
import app.chat.model.ChatVisibility
import promobanners.PromoBannerSource
import app.route.ScreenInfo
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class ChatAnnouncementCoordinator(
    private val coroutineDispatcherProvider: ServiceProvider,
    private val announcementInteractor: AnnouncementSelector,
    private val promoBannerAnnouncementRuleInteractor: PromoBannerSource,
    private val chatAnnouncementMemoryCache: WalletDataSource,
    private val chatAnnouncementsFilterManager: AnnouncementFilterRegistryApi,
    private val currentActiveScreenInfoManager: SessionHolder,
    private val bottomSheetStateInteractor: StatefulHandle
) : LifecycleContract {

    /**
     * No replay and no buffer: an event emitted while nothing collects handle is dropped, and with
     * a collector the emitting coroutine waits until the event is taken.
     */
    private val triggerFlow = MutableSharedFlow<ChatEvent>()
    /**
     * Holds only one waiting reset; createTriggerFlow sets it, and unregister() clears it after
     * resuming it.
     */
    private var resumeContinuation: Continuation<Unit>? = null

    override fun refresh() {
        bottomSheetStateInteractor.start()
    }

    override fun register(trigger: ChatEvent) {
        // A fresh scope on the settingsService dispatcher per call, so register() returns without
        // suspending the caller.
        CoroutineScope(coroutineDispatcherProvider.settingsService).launch {
            triggerFlow.emit(trigger)
        }
    }

    override fun unregister(reason: ChatVisibility) {
        bottomSheetStateInteractor.stop()
        when (reason) {
            ChatVisibility.DismissReasonDefaults -> {
                // A normal resume lets the parked reset flow emit its event, which then resolves
                // to a screen announcement.
                resumeContinuation?.resume(Unit)
                resumeContinuation = null
            }

            ChatVisibility.ChatOpened -> {
                // The exception is caught in createTriggerFlow, so the parked reset ends without
                // emitting anything.
                resumeContinuation?.resumeWithException(CancellationException("Chat was opened"))
                resumeContinuation = null
            }
        }
    }

    /**
     * A getter, so each access builds a new chain; every collector subscribes to triggerFlow on
     * its own, but all of them share resumeContinuation.
     */
    override val handle: Flow<ChatEffect>
        get() = triggerFlow
            .transform { trigger ->
                emitAll(
                    if (bottomSheetStateInteractor.isActive()) {
                        // Suspends this collector while a reset is parked, so later events wait
                        // until unregister() releases it.
                        createTriggerFlow(trigger)
                    } else flowOf(trigger)
                )
            }.transform { trigger ->
                emitAll(
                    when (trigger) {
                        is ChatEvent.BottomSheetEvent -> loadPromoAnnouncement()
                        is ChatEvent.KeyEvent -> resolvePromoTrigger(trigger)
                        is ChatEvent.ScreenInfoEvent -> {
                            // A screen change first tries a selector rule and falls back to the
                            // cached announcement only when no rule applies.
                            resolvePromoTrigger(trigger)
                                ?: resolveTrigger(trigger)
                        }

                        is ChatEvent.ResetEvent -> resolveTrigger()
                        is ChatEvent.OpenEvent -> loadByActiveScreen()

                        is ChatEvent.ContentEvent -> loadPromoByKey(trigger)

                        is ChatEvent.WithdrawBalanceEvent -> flowForBannerTrigger(trigger)
                        is ChatEvent.WithdrawErrorEvent -> flowForScreenTrigger(trigger)
                    } ?: emptyFlow()
                )
            }

    // While the bottom sheet is shown, a reset waits until unregister() resumes it.
    private fun createTriggerFlow(trigger: ChatEvent): Flow<ChatEvent> =
        if (trigger is ChatEvent.ResetEvent) {
            flow {
                try {
                    suspendCancellableCoroutine<Unit> { cont ->
                        resumeContinuation = cont
                    }
                } catch (e: CancellationException) {
                    // Tells the collector's own cancellation, which is rethrown here, apart from
                    // the ChatOpened resume, which just ends the flow.
                    currentCoroutineContext().ensureActive()
                    return@flow
                }
                emit(trigger)
            }
        } else emptyFlow()

    fun flowForBannerTrigger(trigger: ChatEvent.WithdrawBalanceEvent) = flowOf(
        ChatEffect.WithdrawEffect.BalanceEffect(
            trigger.pointBalanceBeforeWithdraw,
            trigger.pointBalanceAfterWithdraw,
            trigger.fundBalanceBeforeWithdraw,
            trigger.fundBalanceAfterWithdraw,
        )
    )

    fun flowForScreenTrigger(trigger: ChatEvent.WithdrawErrorEvent) = flowOf(
        ChatEffect.WithdrawEffect.ErrorEffect(trigger.errorType)
    )

    private suspend fun loadPromoByKey(trigger: ChatEvent.ContentEvent): Flow<ChatEffect>? {
        // When no rule matches, this returns null, and handle turns that into an empty flow.
        val rule = promoBannerAnnouncementRuleInteractor.findRuleByKey(trigger.contentId)
        rule ?: return null
        return flowOf(ChatEffect.KeyRuleEffect(rule))
    }

    //TODO: На случай смены экрана (screenInfo),  нужно будет отменить выполнение предыдущей операции
    private suspend fun loadAnnouncementAfterDelay(screenInfo: ScreenInfo): Flow<ChatEffect>? {
        // Example: a reset released at time 0 reads the cache at 250 ms, and the effect carries
        // the screen's name.
        delay(250)
        val announcement = loadCachedAnnouncement()
        announcement ?: return null
        return flowOf(ChatEffect.ScreenAnnouncementEffect(announcement, screenInfo.name))
    }

    private suspend fun loadCachedAnnouncement(): Announcement? {
        val announcement = chatAnnouncementMemoryCache.refresh()
        // A missing announcement and one rejected by the filter manager both count as no result.
        return if (announcement == null || !chatAnnouncementsFilterManager.accepts(announcement)) {
            null
        } else announcement
    }

    private suspend fun resolvePromoTrigger(trigger: ChatEvent): Flow<ChatEffect>? {
        // An event that the mapper cannot turn into a choice produces no effect.
        val choice = ResultMapper.mapResult(trigger) ?: return null
        val announcementRule = announcementInteractor.select(choice)
        announcementRule ?: return null
        // The rule's own delayMs is waited out before the effect is emitted, which also holds the
        // collector for that time.
        delay(announcementRule.delayMs)
        return flowOf(ChatEffect.RuleEffect(announcementRule))
    }

    /**
     * The default null comes from ResetEvent; it and any other non-screen event use the active
     * session's screen.
     */
    private suspend fun resolveTrigger(trigger: ChatEvent? = null): Flow<ChatEffect>? = when (trigger) {
        is ChatEvent.ScreenInfoEvent -> {
            val screenInfo = trigger.screenInfo()
            // A screen event that carries no screen info yields no effect.
            screenInfo ?: return null
            loadAnnouncementAfterDelay(screenInfo)
        }

        else -> withActiveScreen { screenInfo ->
            loadAnnouncementAfterDelay(screenInfo)
        }
    }

    /**
     * Returns null without running block when there is no active session.
     */
    private suspend fun withActiveScreen(block: suspend (ScreenInfo) -> Flow<ChatEffect>?): Flow<ChatEffect>? =
        currentActiveScreenInfoManager.getSession()?.let { block(it) }

    /**
     * Builds a NowChoice around the active screen's name and params, then waits the rule's delayMs
     * as resolvePromoTrigger does.
     */
    private suspend fun loadPromoAnnouncement(): Flow<ChatEffect>? = withActiveScreen { info ->
        val choice = AnnouncementChoice.NowChoice(
            AnnouncementChoice.ScreenChoice(info.name, info.params)
        )
        val announcementRule = announcementInteractor.select(choice)
        announcementRule ?: return@withActiveScreen null
        delay(announcementRule.delayMs)
        flowOf(ChatEffect.RuleEffect(announcementRule))
    }

    /**
     * Wraps the active screen in a ScreenInfoEvent so it goes through the same mapping as a real
     * screen change, but without the cache fallback.
     */
    private suspend fun loadByActiveScreen(): Flow<ChatEffect>? = withActiveScreen { info ->
        resolvePromoTrigger(ChatEvent.ScreenInfoEvent { info })
    }
}
