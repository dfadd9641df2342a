/*
 * Applies a referral hash through an action supplied by the caller, which returns a reward amount.
 * It then shows a notice, updates referral storage and records a Success or Fail analytics event.
 * useReferralLink falls back to the stored pending link and rethrows every exception except
 * ServerError.Common. applyReferralReward works on a given hash and swallows every failure. Both
 * send ServerError.Common through handleServerError, which picks the error notice.
 */
package app.referral3

import analytics5.AnalyticsManager
import app.analytics.events.trackReferralLinkUse
import app.callbacks4.ServiceProvider
import com.ixbevex.coreentity.entity.exception.ServerError
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import logging.Logger
import storage.ReferralStorage
import java.math.BigDecimal
import kotlin.jvm.optionals.getOrNull

class ReferralLinkUseCaseImpl(
    private val referralStorage: ReferralStorage,
    private val referralNotificationManager: ReferralNotificationManager,
    private val dispatcherProvider: ServiceProvider,
) : ReferralJoinManager {

    override suspend fun useReferralLink(
        hash: String?,
        primaryAction: suspend (String) -> BigDecimal
    ) {
        try {
            // An explicit hash wins; otherwise the first value of the pending-link flow is
            // unwrapped from its Optional. With neither, the method returns without calling the
            // action or tracking analytics.
            val hashOrPending = hash ?: referralStorage.pendingLink().first()?.getOrNull()
            if (hashOrPending == null) {
                return
            }
            val fundRef = primaryAction(hashOrPending)
            // The reward notice is shown only when no link is still pending
            val pendingHash = referralStorage.pendingLink().first()?.getOrNull()
            if (pendingHash == null) {
                withContext(dispatcherProvider.settingsService) {
                    referralNotificationManager.showReferralReward(fundRef)
                }
            }
            // The pending link is cleared whether or not the notice was shown. If the action
            // throws, this step is skipped and the link stays stored.
            referralStorage.clearPendingLink()
            AnalyticsManager.trackReferralLinkUse(result = "Success")
        } catch (e: Exception) {
            if (e is ServerError.Common) {
                handleServerError(e)
                AnalyticsManager.trackReferralLinkUse(result = "Fail")
            } else {
                // Any other exception, cancellation included, reaches the caller without an
                // analytics event.
                throw e
            }
        }
    }

    override suspend fun applyReferralReward(
        hash: String,
        primaryAction: suspend (String) -> BigDecimal
    ) {
        try {
            val hashOrPending = hash
            val fundRef = primaryAction(hashOrPending)
            referralNotificationManager.showReferralRewardUpdate(fundRef)
            referralStorage.markRewardApplied(hash)
            AnalyticsManager.trackReferralLinkUse(result = "Success")
        } catch (e: Exception) {
            if (e is ServerError.Common) {
                handleServerError(e)
            } else {
                Logger.logError(e, "referralLinkUse retry")
            }
            // Fail is tracked for every caught exception, whether or not it is a server error.
            AnalyticsManager.trackReferralLinkUse(result = "Fail")
        }
    }

    fun handleServerError(e: ServerError) {
        // Three types show the forbidden notice, two show the already-referred notice and one
        // shows the orders-limit notice; any other type shows nothing.
        when (e.type) {
            "self.invite.forbidden" -> referralNotificationManager.showInviteForbiddenError()
            "cross.invite.forbidden" -> referralNotificationManager.showInviteForbiddenError()
            "orders.count.exceeded" -> referralNotificationManager.showOrdersLimitError()
            "link.already.applied" -> referralNotificationManager.showAlreadyReferredError()
            "link.disabled" -> referralNotificationManager.showInviteForbiddenError()
            "already.referred.via.another.link" -> referralNotificationManager.showAlreadyReferredError()
        }
    }
}
