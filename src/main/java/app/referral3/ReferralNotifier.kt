/*
 * Builds referral notifications: each method resolves a localized string, wraps it in a
 * ColoredNotification and enqueues it on the OfflineSyncSession. The three error methods use the
 * REFERRAL_ERROR colour with fixed texts. The two reward methods use REFERRAL_SUCCESS and insert
 * the amount into the referralReward string.
 */
package app.referral3

import app.offline.OfflineSyncSession
import app.push4.AppNotification
import app.push4.AppNotification.NotificationColor
import app.resources.ResourceIds
import app.ui.DateFormatter
import app.ui.StringResolver
import java.math.BigDecimal

class ReferralNotifier(
    private val notificationManager: OfflineSyncSession,
    private val resourceManager: StringResolver,
    private val uiLocalizator: DateFormatter,
) : ReferralNotificationManager {

    override fun showAlreadyReferredError() {
        val text = resourceManager.getString(ResourceIds.referralAlreadyReferredError)
        val notification = AppNotification.ColoredNotification(
            text = text,
            color = NotificationColor.REFERRAL_ERROR
        )

        // Enqueuing hands the notification to the session, and this class keeps no state between
        // calls.
        notificationManager.enqueue(notification)
    }

    override fun showInviteForbiddenError() {
        val text = resourceManager.getString(ResourceIds.referralInviteForbiddenError)
        val notification = AppNotification.ColoredNotification(
            text = text,
            color = NotificationColor.REFERRAL_ERROR
        )

        notificationManager.enqueue(notification)
    }

    override fun showOrdersLimitError() {
        val text = resourceManager.getString(ResourceIds.referralOrdersLimitError)
        val notification = AppNotification.ColoredNotification(
            text = text,
            color = NotificationColor.REFERRAL_ERROR
        )

        notificationManager.enqueue(notification)
    }

    override fun showReferralRewardUpdate(refFundReward: BigDecimal) {
        // The amount is formatted by formatBigDecimalPlain before it is passed as the argument of
        // the referralReward string.
        val text =
            resourceManager.getString(
                ResourceIds.referralReward,
                uiLocalizator.formatBigDecimalPlain(refFundReward)
            )
        val notification = AppNotification.ColoredNotification(
            text = text,
            color = NotificationColor.REFERRAL_SUCCESS
        )

        notificationManager.enqueue(notification)
    }

    /**
     * Builds the same text and colour as showReferralRewardUpdate; the two differ only in which
     * ReferralLinkUseCaseImpl path calls them.
     */
    override fun showReferralReward(refFundReward: BigDecimal) {
        val text =
            resourceManager.getString(
                ResourceIds.referralReward,
                uiLocalizator.formatBigDecimalPlain(refFundReward)
            )
        val notification = AppNotification.ColoredNotification(
            text = text,
            color = NotificationColor.REFERRAL_SUCCESS
        )

        notificationManager.enqueue(notification)
    }
}
