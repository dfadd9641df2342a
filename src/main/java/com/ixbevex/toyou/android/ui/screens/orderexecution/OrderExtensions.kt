/*
 * Extension functions on Order that work out what the order execution screen shows. Several of
 * them first map the order kind to a group with getOrderGroup. They then branch on that group
 * together with the status, the surprise flag and a caller-supplied user id. Labels are read
 * through ResourceManager, and taxi distance and time are sums over the route's non-forecast legs
 * that lead to drop-off. None of the functions keeps state, so they can be called in any order.
 */
package com.ixbevex.toyou.android.ui.screens.orderexecution

import com.ixbevex.android.apps.toyou.R
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.toyou.android.model.client.order.DirectionsLegKind
import com.ixbevex.toyou.android.model.client.order.Order
import com.ixbevex.toyou.android.model.client.order.OrderGroup
import com.ixbevex.toyou.android.model.client.order.OrderKind
import com.ixbevex.toyou.android.model.client.order.OrderStatus
import com.ixbevex.toyou.android.model.client.order.OrderUtils
import com.ixbevex.toyou.android.model.client.order.VehicleType
import com.ixbevex.toyou.android.model.client.order.orderplace.PlaceKind
import com.ixbevex.toyou.android.ui.common.utils.DateTimeUtils
import java.time.Instant

/**
 * Any vehicle type other than scooter or car falls back to the truck label.
 */
fun Order.getVehicleName(resourceManager: ResourceManager): String = when (vehicleType) {
    VehicleType.SCOOTER -> resourceManager.getString(com.ixbevex.coreui.R.string.courier_checkout_transport_scooter)
    VehicleType.CAR -> resourceManager.getString(com.ixbevex.coreui.R.string.courier_checkout_transport_car)
    VehicleType.TRUCK -> resourceManager.getString(com.ixbevex.coreui.R.string.courier_checkout_transport_truck)
    else -> {
        resourceManager.getString(com.ixbevex.coreui.R.string.courier_checkout_transport_truck)
    }
}

fun Order.isOwnerOrder(id: String?): Boolean =
    id == creator.id

/**
 * Only a delivery whose drop-off place is identified by a user id counts as a gift; courier and
 * driver orders never do.
 */
fun Order.isGift(): Boolean = when (getOrderGroup()) {
    OrderGroup.DELIVERY -> {
        dropOff?.kind == PlaceKind.USER_ID
    }
    else -> false
}

fun Order.isShowNearestDrivers() =
    listOf(OrderStatus.READY_TO_EXECUTE, OrderStatus.LOOKING_FOR_REPRESENTATIVE).contains(status)

/**
 * For a surprise gift the driver appears only once the order heads to drop-off; other orders show
 * the driver from the way to pick-up onward.
 */
fun Order.isShowAssignedDriver(): Boolean {
    return if (isGift() && surprise) {
        setOf(
            OrderStatus.ON_THE_WAY_TO_DROP_OFF,
            OrderStatus.AT_DROP_OFF,
        ).contains(status)
    } else {
        setOf(
            OrderStatus.ON_THE_WAY_TO_PICK_UP,
            OrderStatus.AT_PICK_UP,
            OrderStatus.ON_THE_WAY_TO_DROP_OFF,
            OrderStatus.AT_DROP_OFF,
        ).contains(status)
    }
}

/**
 * The receipt is visible only to the creator, and never for cancelled or driver-group orders.
 */
fun Order.isReceiptVisible(id: String?): Boolean {
    val orderGroup = getOrderGroup()
    return isOwnerOrder(id) && !isCancelled() && OrderGroup.DRIVER != orderGroup
}

fun Order.isCancelled(): Boolean = status == OrderStatus.CANCELLED

fun Order.getOrderGroup(): OrderGroup {
    return when (kind) {
        // Kinds not listed here fall through to DELIVERY.
        OrderKind.M2ME_REGULAR,
        OrderKind.M2P_REGULAR,
        -> OrderGroup.DELIVERY
        OrderKind.COURIER_MERCHANT,
        OrderKind.COURIER_USER,
        -> OrderGroup.COURIER
        OrderKind.SERVICE_TAXI -> OrderGroup.DRIVER
        else -> OrderGroup.DELIVERY
    }
}

/**
 * Formats the day and time of the first history entry with the given status, or null if there is none.
 * */
fun Order.formatExactFinishedTime(
    orderStatus: OrderStatus,
    resourceManager: ResourceManager,
    uiLocalizator: UiLocalizator,
): String? {
    // find returns the first matching entry in history order, so a status recorded twice uses its
    // earlier entry.
    val closestStatus = history.find { it.status == orderStatus }

    val closestStatusDate = closestStatus?.date ?: return null
    return resourceManager.getString(
        R.string.orders_history_status_time,
        uiLocalizator.formatDay(Instant.ofEpochMilli(closestStatusDate.millis)),
        uiLocalizator.formatTime(Instant.ofEpochMilli(closestStatusDate.millis)),
    )
}

fun Order.getTitleByOrderGroup(currentUserId : String,resourceManager: ResourceManager): String? {
    // The merchant name is the default and is kept only for deliveries, unless a non-owner views a
    // surprise order.
    var title: String? = OrderUtils.getMerchantName(this) { resourceManager.getString(it) }

    when (getOrderGroup()) {
        OrderGroup.DRIVER -> {
            // Reads the first service item, so a driver order must have at least one.
            title = serviceOrderItems[0].name
        }
        OrderGroup.COURIER -> {
            title = getCourierTitle()
            // Courier titles are never null; a missing title becomes an empty string.
            if (title == null) title = ""
        }
        OrderGroup.DELIVERY -> {
            val isOwnerOrder = isOwnerOrder(currentUserId)
            if (!isOwnerOrder) {
                val isSurprise = surprise
                if (isSurprise) {
                    title =
                        resourceManager.getString(R.string.cart_checkout_to_peer_surprise_gift)
                }
            }
        }
    }
    return title
}

fun Order.getCourierTitle(): String? {
    return when (kind) {
        OrderKind.COURIER_MERCHANT -> {
            // Merchant courier orders take the pick-up place name; other kinds join custom item
            // names, for example "Box, Keys".
            pickUp?.address?.placeName?.capitalize()
        }
        else -> {
            items.customItems.filterNotNull().joinToString(", ") { it.name.capitalize() }
        }
    }
}

fun Order.getTaxiDistance(resourceManager: ResourceManager): String {
    // Only legs toward drop-off that are not forecasts are summed; with no route the distance is
    // zero.
    var distance = route?.legs?.filter {
        it.kind == DirectionsLegKind.TO_DROPOFF && !it.forecast
    }?.sumOf { it.distance.inMeters }
    distance = if (distance == null) {
        0
    } else {
        distance
    }
    // For example, 850 gives "850 m", 2000 formats as "2.0" and is trimmed to "2" km, and 2500
    // gives "2.5" km; the comma replace handles locales that use a decimal comma.
    return if (distance < 1000) {
        "%d".format(distance) + " " + resourceManager.getString(R.string.common_distance_unit_m)
    } else {
        "%.1f".format((distance / 1000f)).replace(".0", "").replace(",0", "") + " " + resourceManager.getString(
            R.string.common_distance_unit_km
        )
    }
}

fun Order.getTaxiTime(): String {
    // Uses the same leg filter as getTaxiDistance but sums seconds; with no route it formats zero.
    var time = route?.legs?.filter {
        it.kind == DirectionsLegKind.TO_DROPOFF && !it.forecast
    }?.sumOf { it.duration.inSeconds }
    time = if (time == null) {
        0
    } else {
        time
    }
    return DateTimeUtils.formatEstimatedTime(time)
}
