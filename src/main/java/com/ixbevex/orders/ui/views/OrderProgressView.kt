/*
 * Shows a dots progress indicator, a status line and a countdown for an order that is under way.
 * `bind` hides the whole root for the listed statuses or when the order has no history. Otherwise
 * the dots reflect how many history entries carry a date. The status text depends on those dated
 * entries or, when the order has a timer, on time remaining after applying the `serverTime` clock
 * correction. The countdown is configured and then started through `bindCountDown`, and its end
 * callback hides the status text once the timer runs out.
 */
package com.ixbevex.orders.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixbevex.coreui.views.CountDownTimerView
import com.ixbevex.orders.databinding.ViewOrderProgressBinding
import app.card.dpToPx
import app.card.getColorCompat
import com.ixbevex.coreentity.entity.order.OrderStatus
import com.ixbevex.coreentity.entity.order.PaymentFlow
import com.ixbevex.coreentity.entity.order.PaymentStatus
import com.ixbevex.orders.presentation.OrderAdapterItem
import orders.ui.views.orderStatusTextResId
import app.resources.ColorIds
import app.resources.ResourceIds
import app.theme3.bindCountDown
import com.ixbevex.coreui.R
import app.ui.DotsDrawable
import com.ixbevex.coreui.ui.UiLocalizator

class OrderProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewOrderProgressBinding =
        ViewOrderProgressBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Used as the timer's end callback, so the status line disappears when the countdown finishes.
     */
    private fun hideView(statusTextView: TextView) {
        statusTextView.visibility = GONE
    }

    fun bind(
        orderAdapterItem: OrderAdapterItem,
        serverTime: Long,
        uiLocalizator: UiLocalizator
    ) {
        val rootView: View = binding.root
        val progressImage: ImageView = binding.orderProgressView
        val statusTextView: TextView = binding.statusTextView
        val timerView: CountDownTimerView = binding.timerView
        val order = orderAdapterItem.order
        val history = order.history
        // Progress is not shown for orders in these statuses
        val isHiddenStatus = listOf(
            OrderStatus.NEW,
            OrderStatus.SUSPENDED,
            OrderStatus.ACCEPTED,
            OrderStatus.RECIEPT_SENT,
            OrderStatus.CANCELLED,
            OrderStatus.COMPLETED,
            OrderStatus.PAID,
            OrderStatus.TO_SUPPORT
        ).contains(order.status)

        // Both conditions are needed: a non-hidden status with a null history also collapses the
        // root.
        if (!isHiddenStatus && history != null) {
            rootView.visibility = View.VISIBLE
            val context = rootView.context
            // Counts dated entries anywhere in the history, not a leading run. For example, 5
            // entries with 3 dates give 3 checked dots out of 5.
            val statusIndex = history.count { it.date != null }

            progressImage.apply {
                visibility = if (statusIndex > 0) View.VISIBLE else View.GONE

                if (statusIndex > 0) {
                    // Sizes are converted from dp to pixels. The dot order is reversed when the
                    // localizer reports RTL.
                    val dotsDrawable = DotsDrawable(
                        count = history.size,
                        checkedCount = statusIndex,
                        diameter = dpToPx(3f),
                        size = dpToPx(4.5f),
                        stroke = dpToPx(1f),
                        color = context.getColorCompat(ColorIds.progressInactive),
                        dotColor = context.getColorCompat(ColorIds.accent),
                        reversed = uiLocalizator.isRtl()
                    )

                    setImageDrawable(dotsDrawable)
                }
            }

            // Without a timer, the text follows the dots: shown only when at least one entry is
            // dated.
            var showStatusText = statusIndex > 0

            // With a timer, the status text is shown only while time remains
            val serverExpirationTime = order.timer?.expirationTimeSec
            // With a timer, this replaces the value above, so the text can appear even when no
            // history entry has a date.
            if (serverExpirationTime != null) {
                // Times are in seconds and converted to ms. serverTime is the clock correction
                // (device time less server time), so the expiry moves to device time before now is
                // subtracted: expiry 100 s, correction 2 s, now 96 s gives 6000 ms.
                val deltaTime = (serverExpirationTime * 1000) - (System.currentTimeMillis() - (serverTime * 1000))

                showStatusText = deltaTime > 0
            }

            statusTextView.apply {
                visibility = if (showStatusText) View.VISIBLE else View.GONE
                // Falls back to an empty string when no status text resource exists for the order.
                text = orderStatusTextResId(order)?.let { context.getString(it) } ?: ""
                setTextAppearance(R.style.TextAppearance_ToYou_OrderStatus)
                val isFailedStatus = order.paymentInfo.paymentStatus == PaymentStatus.FAILED
                val isPaymentPending = order.paymentInfo.paymentFlow == PaymentFlow.PAY_NOW
                // The error color is used only when payment FAILED and the flow is not PAY_NOW.
                // Any other combination uses the primary color.
                setTextColor(context.getColorCompat(if (!isPaymentPending && isFailedStatus) ColorIds.error else ColorIds.textPrimary))
            }

            timerView.apply {
                // The localizer is handed over before the end text, style, color, icon flag and
                // callback are set.
                initialize(uiLocalizator)
                timerEndText = context.getString(ResourceIds.inspirar_confirmando)
                timerTextAppearance = R.style.TextAppearance_ToYou_Subtitle1
                timerTextColor = ColorIds.accent
                showIcon = true
                timerEndCallback = { hideView(statusTextView) }
            }

            // Receives the same raw expiry in seconds and the same correction used for the
            // visibility check above.
            timerView.bindCountDown(
                order.timer?.expirationTimeSec,
                serverTime
            )
        } else {
            // Collapses the whole view for hidden statuses or when history is null.
            rootView.visibility = View.GONE
        }
    }
}
