/*
 * Drives a promocode announcement sheet for one AnnouncementRule: the reducer holds the sheet
 * state, and `state` exposes it mapped for the UI. On creation the view model reports the rule as
 * shown and works out how many seconds the promocode stays valid. If there is any time left, it
 * feeds ticker values into the reducer. The public handlers turn clicks, closing, deeplink results
 * and copies into announcementsInteractor events, analyticsTracker calls and reducer updates.
 */
package announcements.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import announcement3.AnnouncementEvent
import announcement3.AnnouncementRule
import app.checkout.util2.mapStateWithSuspend
import app.core.args.ToastPresenter
import app.offline.OfflineSyncSession
import app.payment.api.CheckoutRepository
import app.promocode.AnnouncementMapper
import app.promocode.InitialState
import app.promocode.ParamsActionSheetReducer
import app.push4.AppNotification
import app.resources.ResourceIds
import app.rules2.DeeplinkNavigator
import app.rules2.RuleRenderer
import app.ui.StringResolver
import ticker.Ticker
import app.announcements.AnnouncementsShowLimitsInteractor
import app.announcements.PromocodeCountdownInteractor
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class ParamsActionSheetViewModel(
    private val rule: AnnouncementRule,
    private val reducer: ParamsActionSheetReducer,
    private val mapper: AnnouncementMapper,
    private val clipboardManager: ToastPresenter,
    private val notificationManager: OfflineSyncSession,
    private val resourceManager: StringResolver,
    private val countDownTicker: Ticker,
    private val announcementsShowLimitsInteractor: AnnouncementsShowLimitsInteractor,
    private val announcementsInteractor: CheckoutRepository,
    private val promocodeCountdownInteractor: PromocodeCountdownInteractor,
    private val analyticsTracker: RuleRenderer
) : ViewModel() {

    /**
     * The state starts as InitialState.create(), and each later value is reducer.state mapped with
     * mapper::map in viewModelScope.
     */
    val state = reducer.state.mapStateWithSuspend(viewModelScope, InitialState.create(), mapper::map)

    init {
        val ruleId = rule.id

        announcementsInteractor.setCallback(AnnouncementEvent.Shown(ruleId))


        // Either the countdown end date or the after-shown validity may be null, and a null
        // remaining time means no countdown starts.
        viewModelScope.launch {
            val timerEndsDate = rule.content.countdown?.endDate
            val validTimeSec = rule.content.promocode?.validAfterShownSec

            val effectiveTimeSec =
                promocodeCountdownInteractor.remainingSeconds(ruleId, timerEndsDate, validTimeSec)

            if (effectiveTimeSec != null) {
                startCountdown(effectiveTimeSec)
            }

            // startCountdown only launches another coroutine, so the rule is marked shown at once,
            // not after the countdown ends.
            announcementsShowLimitsInteractor.markShown(rule)
        }

        analyticsTracker.onShown(rule)
    }

    /**
     * maxTimestamp is the remaining seconds from init. Every ticked value goes to the reducer, and
     * a value at or past the limit (30 when maxTimestamp is 30) first reports the countdown as
     * ended.
     */
    private fun startCountdown(maxTimestamp: Long) {
        viewModelScope.launch {
            countDownTicker
                .tick(maxTimestamp)
                .collect { currentTimestamp ->
                    if (currentTimestamp >= maxTimestamp) {
                        analyticsTracker.onCountdownEnded(rule)
                    }

                    reducer.setTimestampInSeconds(currentTimestamp)
                }
        }
    }

    /**
     * Without a link, only the click event for buttonIdx is sent and no link analytics are
     * recorded.
     */
    fun onAnnouncementClicked(buttonIdx: Int, link: String? = null) {
        announcementsInteractor.setCallback(AnnouncementEvent.ButtonClicked(rule.id, buttonIdx))

        if (link != null) {
            analyticsTracker.onLinkClicked(rule, link)
        }
    }

    fun onClose() {
        analyticsTracker.onClosed(rule)
    }

    /**
     * Reports against the rule passed in, not the view model's own rule, and DEEPLINK and WEBLINK
     * each map to their own tracker call.
     */
    fun onResultAction(
        result: DeeplinkNavigator.ResultType,
        rule: AnnouncementRule,
        buttonName: String,
        link: String
    ) {
        when (result) {
            DeeplinkNavigator.ResultType.DEEPLINK -> analyticsTracker.openDeeplink(
                rule,
                buttonName,
                link,
            )

            DeeplinkNavigator.ResultType.WEBLINK -> analyticsTracker.openWebLink(
                rule,
                buttonName,
                link,
            )
        }
    }

    fun onPromocodeCopied(promocode: String) {
        clipboardManager.copyToClipboard(promocode)

        notificationManager.enqueue(
            AppNotification.ColoredNotification(
                title = resourceManager.getString(ResourceIds.promocode_copied),
                smallIcon = ResourceIds.promocode_copied
            )
        )

        reducer.setPromocodeCopied(true)

        // Reset the copied flag after a short delay
        viewModelScope.launch {
            // Each copy starts its own reset and none is cancelled, so after two copies 2 s apart
            // the flag turns false 1 s after the second.
            delay(3000L)
            reducer.setPromocodeCopied(false)
        }

        analyticsTracker.onPromocodeCopied(rule)
    }

    private companion object

}
