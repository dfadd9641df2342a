/*
 * Builds the plan card model: the name, the included-items subtitle, a background color parsed
 * from the card color string, and a status footer picked by payment status. `toPlanCardStateModel`
 * is the entry point. It passes paid-like statuses to the private helper, which resolves texts
 * through `StringResolver` and formats the next payment date through `DateFormatter`.
 */
package mapper

import androidx.compose.ui.graphics.Color
import app.checkout.util2.toColorInt
import app.daltetia.theme.AppColor
import app.plan.PlanCardState
import app.plan.PlanCardState.StatusState
import app.resources.ResourceIds
import app.ui.DateFormatter
import app.ui.StringResolver
import app.util3.isLimitExceeded
import com.ixbevex.coreentity.entity.wallet.Subscription
import com.ixbevex.coreentity.entity.wallet.Subscription.PaymentStatus

class PlanCardStateMapper(
    private val resourceManager: StringResolver,
    private val uiLocalizator : DateFormatter
) {

    /**
     * Serves only the four paid-like statuses routed to it from `toPlanCardStateModel`.
     */
    private fun toPlanCardState(subscription: Subscription, paymentStatus: PaymentStatus): StatusState {
        // One flag drives the label text, the main color and the alert icon together.
        val limitExceeded = subscription.isLimitExceeded
        val labelValue =
            if (limitExceeded) resourceManager.getString2(ResourceIds.wallet__status_3_limit_exceeded)
            else resourceManager.getString2(ResourceIds.wallet__status_1_paid)

        val color = if (limitExceeded) AppColor.Theme.ON_PRIMARY_CONTAINER
        else AppColor.Res.Default

        // A cancelled prolongation gets a different date header, and its date is drawn in `ERROR`.
        // Every other status reuses the main color for the date.
        val headerRes = if (paymentStatus == PaymentStatus.PROLONGATION_CANCELLED)
            ResourceIds.wallet_details_cancelled_before
        else ResourceIds.wallet_details_active_before

        val dateColor = if (paymentStatus == PaymentStatus.PROLONGATION_CANCELLED)
            AppColor.Theme.ERROR
        else color

        val dateInfo = StatusState.DateState(
            header = resourceManager.getString2(headerRes),
            date = uiLocalizator.formatDay(subscription.activeSubscriptionInfo!!.nextPaymentDate),
            color = dateColor
        )
        return StatusState(
            statusText = labelValue,
            color = color,
            isAlertIconVisible = limitExceeded,
            dateState = dateInfo
        )
    }

    fun toPlanCardStateModel(
        subscription: Subscription
    ): PlanCardState {
        val name = subscription.name
        val subtitle = subscription.details.whatsIncluded
        val backgroundColor = Color(subscription.cardColor.toColorInt())
        // `NOT_PAID` gives no footer at all. A failed auto-prolongation shows the retry-payment
        // text in `ERROR` with no alert icon and no date.
        val footer = when (val paymentStatus = subscription.paymentStatus) {
            PaymentStatus.NOT_PAID -> null
            PaymentStatus.AUTO_PROLONGATION_FAILED -> StatusState(
                resourceManager.getString2(ResourceIds.payment_without_words__retry_payment_button),
                AppColor.Theme.ERROR,
                false,
                dateState = null
            )

            PaymentStatus.PAID, PaymentStatus.PROLONGATION_CANCELLED, PaymentStatus.MANUAL_PROLONGATION_NEEDED, PaymentStatus.PROLONGATION_UNAVAILABLE -> toPlanCardState(
                subscription,
                paymentStatus
            )
        }
        return PlanCardState(name, subtitle, footer, backgroundColor)
    }
}
