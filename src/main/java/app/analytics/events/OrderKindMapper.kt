/*
 * Maps order-related types to the service types and display names used by the analytics events.
 * None of these when expressions has an else branch, so a new enum entry or receipt subtype must
 * be mapped here before the code compiles.
 */
package app.analytics.events

import com.ixbevex.toyou.android.model.client.order.OrderKind
import app.order5.OrderReceipt

internal fun OrderKind.toOrderType(): ServiceType {
    return when (this) {
        // Two regular kinds share DELIVERY, and two courier kinds share COURIER.
        OrderKind.M2ME_REGULAR, OrderKind.M2P_REGULAR -> ServiceType.DELIVERY
        OrderKind.COURIER_USER, OrderKind.COURIER_MERCHANT -> ServiceType.COURIER
        OrderKind.SERVICE_TAXI -> ServiceType.TAXI
    }
}

/**
 * The receipt subtype decides the result, so no receipt maps to TAXI.
 */
internal fun OrderReceipt.toOrderTypeFromGroup(): ServiceType {
    return when (this) {
        is OrderReceipt.DeliveryReceipt -> ServiceType.DELIVERY
        is OrderReceipt.CourierReceipt -> ServiceType.COURIER
    }
}

/**
 * Each kind gets a fixed, capitalized display name, including "Unknown" for UNKNOWN.
 */
internal fun overview.OrderOverviewKind.toDisplayName(): String {
    return when (this) {
        overview.OrderOverviewKind.DELIVERY -> "Delivery"
        overview.OrderOverviewKind.COURIER -> "Courier"
        overview.OrderOverviewKind.TAXI -> "Taxi"
        overview.OrderOverviewKind.DIGITAL -> "Digital"
        overview.OrderOverviewKind.UNKNOWN -> "Unknown"
    }
}
