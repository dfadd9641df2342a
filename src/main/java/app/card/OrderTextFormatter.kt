/*
 * Builds order text for users: who cancelled the order, worded relative to the current user, and
 * when a given status was reached according to the order history. Timer-expiry cancellations are
 * recognised from the status held just before the last history entry.
 */
package app.card

import android.content.res.Resources
import app.order5.CancelledBy
import app.order5.OrderStatus2
import app.order5.isCreatedByUser
import app.resources.ResourceIds
import app.ui.DateFormatter
import com.ixbevex.coreentity.entity.order.Order

fun Order.getStatusText(
    currentUserId: String,
    resourceManager: Resources,
) = if (isWaitingMerchantApproval()) {
    // Checked before cancelledBy, so a timer-expired wait for merchant approval reads as cancelled
    // by the merchant, and a timer-expired search for a representative gives empty text.
    resourceManager.getString(ResourceIds.orderCancelledByMerchant)
} else if (isLookingForRepresentative()) {
    ""
} else if (cancelledBy == CancelledBy.OWNER) {
    if (this.isCreatedByUser(currentUserId)) {
        resourceManager.getString(ResourceIds.orderCancelledByYou)
    } else {
        resourceManager.getString(ResourceIds.orderCancelledByName, creator.name)
    }
} else if (cancelledBy == CancelledBy.PEER) {
    resourceManager.getString(
        if (dropOff?.user?.id == currentUserId) {
            ResourceIds.orderCancelledByYou
        } else {
            ResourceIds.orderCancelledByPeer
        }
    )
} else if (cancelledBy == CancelledBy.MERCHANT) {
    resourceManager.getString(ResourceIds.orderCancelledByMerchant)
} else if (cancelledBy == CancelledBy.SUPPORT) {
    resourceManager.getString(ResourceIds.orderCancelledBySupport)
} else if (cancelledBy !in listOf(CancelledBy.SYSTEM, CancelledBy.DRIVER)) {
    resourceManager.getString(ResourceIds.orderCancelledByName, cancelledBy?.name?.lowercase().orEmpty())
} else {
    ""
}

fun Order.getCancelledDateText(
    uiLocalizator: DateFormatter,
    resourceManager: Resources,
): String? {
    return getStatusDateText(OrderStatus2.CANCELLED, resourceManager, uiLocalizator)
}

fun Order.getCompletedDateText(
    uiLocalizator: DateFormatter,
    resourceManager: Resources,
): String? {
    return getStatusDateText(OrderStatus2.COMPLETED, resourceManager, uiLocalizator)
}

fun Order.getStatusDateText(
    orderStatus: OrderStatus2,
    resourceManager: Resources,
    uiLocalizator: DateFormatter,
): String? {
    // Takes the first matching history entry, so a repeated status reports its earliest date; null
    // without history or a dated match.
    return history?.firstOrNull { it.status == orderStatus }?.date?.let { date ->
        val orderDateDay = uiLocalizator.formatDayWithDefaults(date)
        val dateText = uiLocalizator.formatInstant(date)
        resourceManager.getString(ResourceIds.orderStatusDateTime, orderDateDay, dateText)
    }
}

// Both checks look at the status before the last history entry.
fun Order.isWaitingMerchantApproval(): Boolean {
    val cancelledDueTimerExpiration: Boolean? = cancelledDueTimerExpiration
    // With one entry the index is -1 and with none -2; getOrNull then gives null, so the check is
    // false.
    return with(history?.let { it.getOrNull(it.lastIndex - 1) }) {
        this != null && status == OrderStatus2.WAIT_MERCHANT_APPROVAL && cancelledDueTimerExpiration == true
    }
}

fun Order.isLookingForRepresentative(): Boolean {
    val cancelledDueTimerExpiration: Boolean? = cancelledDueTimerExpiration
    return with(history?.let { it.getOrNull(it.lastIndex - 1) }) {
        this != null && status == OrderStatus2.LOOKING_FOR_REPRESENTATIVE && cancelledDueTimerExpiration == true
    }
}
