/*
 * Maps an order's JSON to a Moshi data class and derives flags from its status, its kind and the
 * place kinds of its pick-up and drop-off. The simple place checks feed the courier-direction
 * checks, and those feed the address checks and the per-user extension functions at the end. Each
 * flag is recomputed from the immutable properties on every read, so the order of calls does not
 * matter and no state is shared.
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.ixbevex.coreentity.entity.order.OrderKind
import com.ixbevex.coreentity.entity.order.OrderStatus
import com.ixbevex.coreentity.entity.order.VehicleType
import com.ixbevex.coreentity.entity.Eta
import com.ixbevex.coreentity.entity.driver.Driver
import java.io.Serializable
import java.math.BigDecimal

/**
 * Some property names differ from their JSON keys, for example cancelledBy is read into
 * cancelReason and screenSaver into videoParams. Only showEta, maskedOrderNumber and
 * paymentPreauthorization have defaults, so they may be missing from the JSON; a missing non-null
 * field without a default, such as catalogOrderPrice, fails parsing in Moshi.
 */
@JsonClass(generateAdapter = true)
data class Order(
    @Json(name = "id") val id: String,
    @Json(name = "cancellation") val cancellation: Cancellation?,
    @Json(name = "cancelledBy") val cancelReason: OrderCancelReason?,
    @Json(name = "cancelledReason") val cancelledReason: String?,
    @Json(name = "catalogOrderItems") val catalogItems: List<CatalogProductItem>?,
    @Json(name = "catalogOrderPrice") val catalogOrderPrice: BigDecimal,
    @Json(name = "catalogServiceItems") val catalogServiceItems: List<CatalogServiceItem>?,
    @Json(name = "comment") val comment: String?,
    @Json(name = "costs") val costs: OrderCosts,
    @Json(name = "creator") val creator: OrderUser,
    @Json(name = "customOrderItems") val customItems: List<CustomItem>?,
    @Json(name = "deliveryTime") val deliveryTimeSeconds: Long?,
    @Json(name = "driver") val driver: Driver?,
    @Json(name = "dropOff") val dropOff: OrderPlace?,
    @Json(name = "history") val history: List<OrderHistoryItem>?,
    @Json(name = "welleLor") val welleLor: String?,
    @Json(name = "orderKind") val kind: OrderKind,
    @Json(name = "orderNumber") val orderNumber: String,
    @Json(name = "orderReference") val orderReference: String?,
    @Json(name = "payment") val payment: OrderPayment,
    @Json(name = "preauthPayment") val preauthPayment: PreauthPayment?,
    @Json(name = "paymentInfo") val paymentInfo: PaymentInfo,
    @Json(name = "pickUp") val pickUp: OrderPlace?,
    @Json(name = "promoCodeInfo") val promoCodeInfo: AppliedPromoCodeInfo?,
    @Json(name = "receiptImage") val receiptImage: String?,
    @Json(name = "route") val route: DirectionsRoute?,
    @Json(name = "serviceItems") val serviceItems: List<ServiceItem>?,
    @Json(name = "status") val status: OrderStatus,
    @Json(name = "supportPhoneNumber") val supportPhoneNumber: String?,
    @Json(name = "supportStatus") val supportStatus: SupportStatus,
    @Json(name = "surprise") val surprise: Boolean,
    @Json(name = "vehicleType") val vehicleType: VehicleType?,
    @Json(name = "screenSaver") val videoParams: OrderVideoParams?,
    @Json(name = "etaForNowOnCreation") val etaForNowOnCreation: Eta?,
    @Json(name = "etaForTimeSlotsAndSuspendedOrdersOnCreation") val etaForTimeSlotsAndSuspendedOrdersOnCreation: DeliveryEta?,
    @Json(name = "showETA") val showEta: Boolean = false,
    @Json(name = "timer") val timer: OrderTimer?,
    @Json(name = "cancelledDueTimerExpiration") val cancelledDueTimerExpiration: Boolean?,
    @Json(name = "expectedCustomOrderItemsPrice") val expectedCustomOrderItemsPrice: BigDecimal?,
    @Json(name = "maskedOrderNumber") val maskedOrderNumber: String? = null,
    @Json(name = "paymentPreauthorization") val paymentPreauthorization: PaymentPreauthorization? = null
) : Serializable {

    // Catalog items count by quantity; custom and service items count once each.
    val totalItemCount: Int
        get() = (catalogItems.orEmpty().sumOf { it.quantity } + customItems.orEmpty().size + serviceItems.orEmpty().size)

    // True only when both ends are users, so a merchant-to-user courier order with a drop-off
    // address still gives false.
    val hasDropOffAddress: Boolean
        get() = isCourierFromUserToUser && dropOff?.address != null

    // Uses the same user-to-user condition as hasDropOffAddress, so both flags are false for every
    // other courier direction.
    val hasPickUpLocation: Boolean
        get() = isCourierFromUserToUser && pickUp?.address != null

    // Compares the status alone; for the broader ended state, use isFinished.
    val isCancelled: Boolean
        get() = status == OrderStatus.CANCELLED

    val isCompleted: Boolean
        get() = status == OrderStatus.COMPLETED

    // PAID counts as finished along with COMPLETED and CANCELLED; NOT_CONFIRMED and any other
    // status do not.
    val isFinished: Boolean
        get() = status == OrderStatus.COMPLETED ||
                status == OrderStatus.CANCELLED ||
                status == OrderStatus.PAID

    // Exactly two kinds count as courier orders; every direction check below requires one of them.
    val isCourierOrder: Boolean
        get() = kind == OrderKind.COURIER_MERCHANT ||
                kind == OrderKind.COURIER_USER

    // A null pickUp or dropOff makes the place check null, which never equals an enum value, so
    // the direction is false.
    val isCourierFromMeToUser: Boolean
        get() = isCourierOrder && isPickUpByMe && isDropOffByUser

    val isCourierFromUserToMe: Boolean
        get() = isCourierOrder && isPickUpByUser && isDropOffByMe

    // Requires USER_ID at both ends and underlies the friend-to-friend extensions and the address
    // flags above.
    val isCourierFromUserToUser: Boolean
        get() = isCourierOrder && isPickUpByUser && isDropOffByUser

    // Either merchant place kind, MERCHANT_ID or CUSTOM_MERCHANT, satisfies the pick-up side.
    val isCourierFromMerchantToUser: Boolean
        get() = isCourierOrder && isPickUpFromMerchant && isDropOffByUser

    // Regular and courier kinds do not overlap, so an order passes at most one of isRegularOrder
    // and isCourierOrder.
    val isRegularOrder: Boolean
        get() = kind == OrderKind.M2ME_REGULAR || kind == OrderKind.M2P_REGULAR

    // Unlike isRegularOrderDropOffToUser, this does not require the surprise flag.
    val isRegularOrderToUser: Boolean
        get() = isRegularOrder && isDropOffByUser

    // False when pickUp is null, as are the other place checks.
    val isPickUpByMe: Boolean
        get() = pickUp?.kind == PlaceKind.ME

    val isPickUpByUser: Boolean
        get() = pickUp?.kind == PlaceKind.USER_ID

    // Matches two place kinds; a null pickUp matches neither.
    val isPickUpFromMerchant: Boolean
        get() = pickUp?.kind == PlaceKind.MERCHANT_ID || pickUp?.kind == PlaceKind.CUSTOM_MERCHANT

    // A surprise regular order delivered to another user.
    val isRegularOrderDropOffToUser: Boolean
        get() = surprise && isRegularOrder && dropOff?.kind == PlaceKind.USER_ID

    // Taxi orders fail both isCourierOrder and isRegularOrder.
    val isServiceTaxi: Boolean
        get() = kind == OrderKind.SERVICE_TAXI

    // Paired with isPickUpByUser, this gives isCourierFromUserToMe.
    val isDropOffByMe: Boolean
        get() = dropOff?.kind == PlaceKind.ME

    // Used by the courier-direction checks and isRegularOrderToUser.
    val isDropOffByUser: Boolean
        get() = dropOff?.kind == PlaceKind.USER_ID

    // A courier order picked up from a friend and brought to the current user's address.
    val isCourierFriendToAddress: Boolean
        get() = isCourierFromUserToMe
}

/**
 * True for a courier order between two friends where the given user is the one at the pick-up.
 */
fun Order.isPickUpUserForCourierFriendToFriend(userId: String): Boolean =
    isCourierFromUserToUser && pickUp?.user?.id == userId

/**
 * Mirrors the pick-up check: a null drop-off user or a different id gives false, and a user at
 * neither end gets false from both.
 */
fun Order.isDropOffUserForCourierFriendToFriend(userId: String): Boolean =
    isCourierFromUserToUser && dropOff?.user?.id == userId

/**
 * True when the given user created the order.
 */
fun Order.isOwner(userId: String): Boolean = creator.id == userId

/**
 * Placed: the order waits for the friend's answer (NOT_CONFIRMED). The chat's order cards show
 * the accept / reject buttons to the friend and the "not accepted yet" line to the owner then.
 * userId is the viewing user, as for the other per-user checks here.
 */
fun Order.isPlaced(@Suppress("UNUSED_PARAMETER") userId: String): Boolean = status == OrderStatus.NOT_CONFIRMED
