/*
 * Shows an order's status icon and message, plus a cancellation line. `bind` picks one of two
 * paths by `isFinished`. `bindStatus` handles finished orders: it builds a label colored with the
 * primary text color, adds the finish or cancel time description, and shows the cancellation line
 * only for CANCELLED. `bindCancellationReason` handles other orders: it uses the resource from
 * `orderStatusTextResId` with an icon and color from `statusIconAndColor`, and hides the
 * cancellation line. It changes nothing when that lookup returns null. After either path, the
 * whole view is hidden if the message text is blank.
 */
package com.ixbevex.orders.ui.views

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixbevex.coreentity.entity.order.Order
import com.ixbevex.orders.databinding.ViewOrderStatusBinding
import com.ixbevex.coreui.utils.extensions.formatCancellationBy
import com.ixbevex.coreui.utils.extensions.formatFinishedTimeByOrderStatus
import com.ixbevex.coreui.utils.extensions.getString
import com.ixbevex.coreentity.entity.order.OrderStatus
import com.ixbevex.orders.presentation.OrderAdapterItem
import orders.ui.views.orderStatusTextResId
import app.resources.ColorIds
import app.resources.DrawableIds
import app.resources.ResourceIds
import com.ixbevex.coreui.ui.UiLocalizator

/**
 * Custom view that displays order status information.
 */
class OrderStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewOrderStatusBinding =
        ViewOrderStatusBinding.inflate(LayoutInflater.from(context), this)

    private fun bindStatus(
        binding: ViewOrderStatusBinding,
        orderAdapterItem: OrderAdapterItem,
        uiLocalizator: UiLocalizator
    ) {
        val root = binding.root
        // One resolved color is shared by the label span and the cancellation line.
        val statusColor = root.context.getColor(ColorIds.textPrimary)
        // Any finished order that is not cancelled gets the completed icon.
        val iconResId = if (orderAdapterItem.order.isCancelled) {
            DrawableIds.ic_order_cancelled
        } else DrawableIds.ic_order_completed

        binding.orderStatusIcon.setImageResource(iconResId)
        binding.orderStatusMessage.text = buildStatusText(orderAdapterItem.order, statusColor, uiLocalizator)

        binding.orderCancellationReason.apply {
            // The current user's id is passed along with the order so the cancellation text can be
            // phrased for that user.
            text = orderAdapterItem.order.formatCancellationBy(orderAdapterItem.userId, resources)
            setTextColor(statusColor)
            // Only CANCELLED shows the line. Every other finished status hides it even though its
            // text is still set above.
            visibility = when (orderAdapterItem.order.status) {
                OrderStatus.CANCELLED -> VISIBLE
                else -> GONE
            }
        }
    }

    /**
     * Returns an icon-to-color pair. PREAUTH_PAYMENT_FAILED maps to the payment-failed icon with
     * the error color, and every other status maps to the in-progress icon with the accent color.
     */
    private fun statusIconAndColor(
        order: Order
    ) = when (order.status) {
        OrderStatus.PREAUTH_PAYMENT_FAILED -> DrawableIds.ic_payment_failed to ColorIds.error
        else -> DrawableIds.ic_order_in_progress to ColorIds.accent
    }

    private fun buildStatusText(
        order: Order,
        statusColor: Int,
        uiLocalizator: UiLocalizator
    ): SpannedString {
        val statusText = statusLabel(order)

        // Every status except CANCELLED is formatted as COMPLETED. For example, a PAID order gets
        // the completed time description.
        val status = order.status.takeIf { it == OrderStatus.CANCELLED } ?: OrderStatus.COMPLETED
        val statusDescription = order.formatFinishedTimeByOrderStatus(
            status,
            resources,
            uiLocalizator
        )

        val textBuilder = SpannableStringBuilder()
        val colorSpan = ForegroundColorSpan(statusColor)

        // The builder is empty, so the span starts at 0 and ends after the label. With an
        // exclusive end, the space and description appended later stay outside the color span.
        val spannableIndex = textBuilder.length
        textBuilder.append(statusText)
        textBuilder.setSpan(colorSpan, spannableIndex, textBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        // When there is no description, the message is the label alone, with no trailing space.
        statusDescription?.let {
            textBuilder.append(" ")
            textBuilder.append(it)
        }

        // Returns an immutable copy of the built text.
        return SpannedString(textBuilder)
    }

    private fun statusLabel(
        it: Order
    ): String = when (it.status) {
        // Any status not listed gives an empty label. The message then holds only the description,
        // and `bind` hides the view if that is absent too.
        OrderStatus.NEW, OrderStatus.SUSPENDED -> getString(ResourceIds.order_status_searching)
        OrderStatus.CANCELLED -> getString(ResourceIds.order_my_orders_order_cancelled)
        OrderStatus.PAID, OrderStatus.COMPLETED -> getString(ResourceIds.order_my_orders_order_complete)
        OrderStatus.NOT_CONFIRMED -> getString(ResourceIds.order_my_orders_order_not_confirmed)
        else -> ""
    }

    private fun bindCancellationReason(
        binding: ViewOrderStatusBinding,
        order: Order
    ) {
        // A null resource id skips every update below.
        val status = orderStatusTextResId(order)

        status?.let {
            val statusIconAndColor = statusIconAndColor(order)

            binding.orderStatusIcon.setImageResource(statusIconAndColor.first)

            binding.orderStatusMessage.apply {
                text = getString(it)
                // The color is resolved from the second element of the pair, while the icon above
                // uses the first.
                setTextColor(context.getColor(statusIconAndColor.second))
            }

            binding.orderCancellationReason.apply {
                visibility = GONE
            }
        }
    }

    /**
     * Binds order data to the order status view.
     *
     * @param orderAdapterItem The order wrapper with user info
     * @param uiLocalizator Localizer used for formatting
     */
    fun bind(
        orderAdapterItem: OrderAdapterItem,
        uiLocalizator: UiLocalizator
    ) {
        // Finished orders take the label-and-time path. All others take the status-resource path.
        if (orderAdapterItem.order.isFinished) {
            bindStatus(binding, orderAdapterItem, uiLocalizator)
        } else {
            bindCancellationReason(binding, orderAdapterItem.order)
        }

        // Blank covers both empty and whitespace-only text, so a message holding only spaces also
        // hides the view.
        visibility = when (binding.orderStatusMessage.text.isNullOrBlank()) {
            true -> GONE
            else -> VISIBLE
        }
    }
}
