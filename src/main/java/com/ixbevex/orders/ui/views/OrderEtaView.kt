/*
 * Shows one icon-and-label row saying when an order is expected. bind gets an icon id and a text
 * from buildEtaContent, which first looks in the order's history for an entry in a status from
 * getEtaStatuses that carries an estimated date. Only when no such entry exists does it fall back
 * to the order's delivery window, and only if the current status is in etaStatuses. Each half of
 * the returned pair that is null hides its child view, so an order matching neither case shows
 * nothing.
 */
package com.ixbevex.orders.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.card.getDrawable
import app.card.getStringFormatted
import com.ixbevex.coreentity.entity.order.OrderStatus
import app.order5.toServiceKind
import com.ixbevex.coreentity.entity.order.OrderGroup
import app.resources.DrawableIds
import app.resources.ResourceIds
import com.ixbevex.coreui.ui.UiLocalizator
import app.ui.binding7.ImageTextBinding
import com.ixbevex.coreentity.entity.order.DeliveryEta
import com.ixbevex.coreentity.entity.order.Order

class OrderEtaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): LinearLayout(context, attrs, defStyleAttr) {

    private val binding = ImageTextBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = HORIZONTAL
    }

    private fun formatStatusTime(order: Order, uiLocalizator: UiLocalizator): String? {
        val neededStatuses = getEtaStatuses(order)
        // find keeps the first matching entry in history order, and a null history yields null.
        val historyItem = order.history?.find { it.status in neededStatuses && it.estimatedDate != null }
        return historyItem?.estimatedDate?.let { uiLocalizator.formatTime(it) }
    }

    private fun buildEtaContent(order: Order, uiLocalizator: UiLocalizator): Pair<Int?, String?> {
        val statusTime = formatStatusTime(order, uiLocalizator)
        val eta = order.etaForTimeSlotsAndSuspendedOrdersOnCreation

        return when {
            // The history time wins over the delivery window even when the current status is also
            // in etaStatuses.
            statusTime != null -> Pair(DrawableIds.statusTimeIcon,
                getStringFormatted(ResourceIds.statusTimeFormat, statusTime))
            // The window text is built from three values: the minimum date's day and short month,
            // then the minimum and maximum local times.
            eta != null && order.status in etaStatuses -> buildDeliveryEta(eta, uiLocalizator)
            else -> Pair(null, null)
        }
    }

    /**
     * listOfNotNull drops the null entry, so DRIVER orders get four statuses including AT_PICK_UP
     * and every other group gets three.
     */
    private fun getEtaStatuses(order: Order): List<OrderStatus?> {
        val serviceKind = order.toServiceKind()

        return listOfNotNull(
            OrderStatus.COMPLETED,
            if (serviceKind == OrderGroup.DRIVER) OrderStatus.AT_PICK_UP else null,
            OrderStatus.AT_DROP_OFF,
            OrderStatus.ON_THE_WAY_TO_DROP_OFF
        )
    }

    private fun buildDeliveryEta(eta: DeliveryEta, uiLocalizator: UiLocalizator) =
        Pair(DrawableIds.etaIcon, getStringFormatted(ResourceIds.deliveryEtaFormat,
            uiLocalizator.formatDayOfYearShortMonth(eta.getMinimumDate()),
            uiLocalizator.formatTime(eta.getMinimumLocalTime()),
            uiLocalizator.formatTime(eta.getMaximumLocalTime())
        ))

    fun bind(order: Order, uiLocalizator: UiLocalizator) {
        val (icon, label) = buildEtaContent(order, uiLocalizator)

        binding.icon.apply {
            // A drawable is only looked up when an icon id exists, and a null drawable clears any
            // image left from an earlier bind.
            setImageDrawable(icon?.let { getDrawable(it) })
            visibility = if (icon != null) View.VISIBLE else View.GONE
        }

        binding.label.apply {
            text = label
            visibility = if (label != null) View.VISIBLE else View.GONE
        }
    }

    private companion object {
        /**
         * These are the statuses in which the delivery-window fallback is allowed; in any other
         * status with no matching history entry, the row is hidden.
         */
        val etaStatuses = listOf(
            OrderStatus.NEW,
            OrderStatus.NOT_CONFIRMED,
            OrderStatus.SUSPENDED,
            OrderStatus.WAITING_FOR_PREAUTH_PAYMENT,
            OrderStatus.PREAUTH_PAYMENT_FAILED,
            OrderStatus.WAIT_MERCHANT_APPROVAL,
            OrderStatus.PREPARING_YOUR_ORDER,
            OrderStatus.LOOKING_FOR_REPRESENTATIVE
        )
    }
}
