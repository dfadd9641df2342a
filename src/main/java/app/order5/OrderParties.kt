/*
 * Extension helpers that answer questions about an Order: which contact stands at the pickup,
 * drop-off or creator side, which group its kind falls into, and how the current user relates to
 * it. The contact lookups all go through findContactByUserId on the supplied list, so a user id
 * with no matching contact gives null. The direction and address checks combine the Order's own
 * flags with comparisons of user ids.
 */
package app.order5

import com.ixbevex.coreentity.entity.order.Order
import com.ixbevex.coreentity.entity.order.OrderGroup
import com.ixbevex.coreentity.entity.order.OrderKind
import com.ixbevex.coreentity.entity.order.OrderPlace
import com.ixbevex.coreentity.entity.order.OrderStatus
import com.ixbevex.coreentity.entity.order.PlaceKind
import contact.Contact
import contact.findContactByUserId

/**
 * For a place of kind ME the person is taken from myself, otherwise from user, and a missing
 * person or id gives null.
 */
private fun OrderPlace.resolveContact(contacts: List<Contact>): Contact? {
    val customer = if (kind == PlaceKind.ME) myself else user
    return customer?.id
        ?.let(contacts::findContactByUserId)
}

fun Order.findPickupContact(
    contactList: List<Contact>
): Contact? =
    pickUp?.resolveContact(contactList)

fun Order.findDropoffContact(
    contactList: List<Contact>
): Contact? =
    dropOff?.resolveContact(contactList)

fun Order.findCustomerContact(
    contactList: List<Contact>
): Contact? =
    creator.id.let(contactList::findContactByUserId)

/**
 * True only for the two listed statuses; every other status, including finished ones, gives false.
 */
val Order.isAwaitingAssignment: Boolean
    get() = status in listOf(
        OrderStatus.READY_TO_EXECUTE,
        OrderStatus.LOOKING_FOR_REPRESENTATIVE
    )

/**
 * This when has no else branch, so every OrderKind value must be mapped here or the expression no
 * longer compiles.
 */
fun Order.toServiceKind() = when (kind) {
        OrderKind.COURIER_MERCHANT,
        OrderKind.COURIER_USER -> OrderGroup.COURIER
        OrderKind.M2ME_REGULAR,
        OrderKind.M2P_REGULAR -> OrderGroup.DELIVERY
        OrderKind.SERVICE_TAXI -> OrderGroup.DRIVER
    }

/**
 * A null pickup user counts as "not the current user". For example, pickup user "a", drop-off user
 * "b" and current user "b" give true.
 */
fun Order.isIncomingForUser(
    currentUserId: String
) = isCourierFromUserToUser &&
    pickUp?.user?.id != currentUserId &&
    dropOff?.user?.id == currentUserId

/**
 * This mirrors isIncomingForUser: the current user must be the pickup user and not the drop-off
 * user.
 */
fun Order.isOutgoingForUser(
    currentUserId: String
) = isCourierFromUserToUser &&
    pickUp?.user?.id == currentUserId &&
    dropOff?.user?.id != currentUserId

fun Order.isCreatedByUser(currentUserId: String): Boolean = currentUserId == creator.id

fun Order.isNotCreatedByUser(currentUserId: String): Boolean = !isCreatedByUser(currentUserId)

/**
 * Branches are tried in order and the first match wins, so an order matching several flags uses
 * the earliest one. This matters most for regular orders sent to a user: when the creator is
 * someone else and deliveryTimeSeconds is null, the result is true even for a finished order.
 */
fun Order.needsDeliveryAddress(currentUserId: String) = when {
    isCourierFromMerchantToUser ||
    isCourierFromMeToUser -> dropOff?.address == null && !isFinished
    isCourierFromUserToMe -> pickUp?.address == null && !isFinished
    isCourierFromUserToUser -> pickUp?.address == null && !isFinished
    isRegularOrderToUser -> {
        when {
            isCreatedByUser(currentUserId) -> dropOff?.address == null && !isFinished
            deliveryTimeSeconds == null -> true
            else -> pickUp?.address == null && !isFinished
        }
    }
    else -> false
}
