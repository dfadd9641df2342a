/*
 * Fills a DestinationDescription in place with the pick-up and drop-off titles, addresses, users
 * and visibility shown for an order. The wording depends on the order type and on whether the
 * viewer owns the order. Callers choose one of three public entry points (driver, delivery or
 * courier) and pass the description to change; nothing is returned. The courier entry point sorts
 * the order by its kind, the PlaceKind of each end, and how each end's user id compares with the
 * session user id. It then hands off to one private process method, which calls fillPickUp and
 * fillDropOff with strings from ResourceManager.
 */
package com.ixbevex.toyou.android.ui.screens.orderexecution.common

import com.ixbevex.android.apps.toyou.R
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.toyou.android.app.model.interactors.session.AppSessionInteractor
import com.ixbevex.toyou.android.model.client.order.Order
import com.ixbevex.toyou.android.model.client.order.OrderKind
import com.ixbevex.toyou.android.model.client.order.User
import com.ixbevex.toyou.android.model.client.order.orderplace.PlaceKind
import com.ixbevex.toyou.android.ui.screens.orderexecution.isGift

/** The client model's user as the order entity's OrderUser, which DestinationDescription holds. */
private fun User.toNew() = User.toNew(this)

/**
 * Keeps no state besides its two collaborators, so one instance can resolve many descriptions.
 * Only the courier path reads the session user id, and it reads it on each call.
 */
class OrderDetailsDestinationResolver(
        private val resourceManager: ResourceManager,
        private val appSessionInteractor: AppSessionInteractor) {

    // Sets only dropOffTitle; every other field of the description keeps whatever value it had
    // before the call.
    fun resolveDestinationDescriptionForDriver(
            destinationDesc: DestinationDescription
    ) {
        destinationDesc.apply {
            dropOffTitle = resourceManager.getString(R.string.taxi_drop_off_location)
        }
    }

    // Unlike the courier path, this writes all five fields directly instead of going through
    // fillPickUp and fillDropOff. The pick-up title is formatted with merchantName, or with an
    // empty string when merchantName is null.
    fun resolveDestinationDescriptionForDelivery(
            destinationDesc: DestinationDescription,
            isOrderOwner: Boolean,
            order: Order,
            merchantName: String?
    ) {
        val gift = order.isGift()
        destinationDesc.apply {
            // The pick-up is hidden only when a non-owner views a surprise order. For example,
            // isOrderOwner = false and surprise = true give false; any owner gets true.
            isPickUpVisible = isOrderOwner || !order.surprise
            pickUpTitle = resourceManager.getString(
                    R.string.orders_general_progress_address_suffix,
                    merchantName.orEmpty()
            )
            // A gift order gets the drop-off title whether or not the viewer owns it. Any other
            // order gets null, clearing a title an earlier call may have set.
            dropOffTitle = when {
                gift && isOrderOwner -> resourceManager.getString(R.string.orders_history_details_drop_off)
                gift && !isOrderOwner -> resourceManager.getString(R.string.orders_history_details_drop_off)
                else -> null
            }
            // Either user ends up null when the place or its user is missing.
            pickUpUser = order.pickUp?.user?.toNew()
            dropOffUser = order.dropOff?.user?.toNew()
        }
    }

    // Resolves courier orders of kind COURIER_USER and COURIER_MERCHANT. Any other kind matches no
    // branch and leaves destinationDesc untouched.
    fun resolveDestinationDescriptionForCourier(
            destinationDesc: DestinationDescription,
            isOrderOwner: Boolean,
            order: Order,
            merchantCourier: String?
    ) {
        val isCourierUser = order.kind == OrderKind.COURIER_USER
        val isCourierMerchant = order.kind == OrderKind.COURIER_MERCHANT
        // Read once here and shared by the four friend-to-friend classifiers below.
        val sessionUserIdValue = appSessionInteractor.sessionUserIdValue

        // Branches are tried top to bottom and the first match wins. There is no else, so an
        // unmatched order leaves the description as it was. One example is a COURIER_MERCHANT
        // order whose drop-off kind is ME, viewed by a non-owner.
        when {
            isOrderOwner && isCourierUser && (order.pickUp?.kind == PlaceKind.ME) && (order.dropOff?.kind == PlaceKind.ME) -> {
                processMeToMe(destinationDesc, order)
            }
            isOrderOwner && isCourierUser && (order.pickUp?.kind == PlaceKind.ME) && (order.dropOff?.kind == PlaceKind.USER_ID) -> {
                processCourierMeToFriendWhenOwner(destinationDesc, order)
            }
            !isOrderOwner && isCourierUser && (order.pickUp?.kind == PlaceKind.USER_ID) && (order.dropOff?.kind == PlaceKind.ME) -> {
                processCourierFriendToMeWhenNotOwner(destinationDesc, order)
            }
            isOrderOwner && isCourierUser && (order.pickUp?.kind == PlaceKind.USER_ID) && (order.dropOff?.kind == PlaceKind.ME) -> {
                processCourierFriendToMeWhenOwner(destinationDesc, order)
            }
            !isOrderOwner && isCourierUser && (order.pickUp?.kind == PlaceKind.ME) && (order.dropOff?.kind == PlaceKind.USER_ID) -> {
                processCourierMeToFriendWhenNotOwner(destinationDesc, order)
            }
            // Merchant branches check only the drop-off kind, since the pick-up side is always
            // shown as the merchant.
            isOrderOwner && isCourierMerchant && (order.dropOff?.kind == PlaceKind.ME) -> {
                processCourierMerchantToMe(destinationDesc, order, merchantCourier)
            }
            isOrderOwner && isCourierMerchant && (order.dropOff?.kind == PlaceKind.USER_ID) -> {
                processCourierMerchantToFriendWhenOwner(destinationDesc, order, merchantCourier)
            }
            !isOrderOwner && isCourierMerchant && (order.dropOff?.kind == PlaceKind.USER_ID) -> {
                processCourierMerchantToFriendWhenNotOwner(destinationDesc, order, merchantCourier)
            }
            // Reached only when both ends are USER_ID, because every pair that involves ME for
            // COURIER_USER was handled above. The four classifiers split on which ends belong to
            // the session user, and no two of them can be true for the same order.
            isOrderOwner && isCourierUser && isFriendToFriendOrderNotPointUser(order, sessionUserIdValue) -> {
                processCourierFriendToFriendWhenOwner(destinationDesc, order)
            }
            !isOrderOwner && isCourierUser && isFriendToFriendOrderPickUpAndDropOffUser(order, sessionUserIdValue) -> {
                processCourierFriendToFriendWhenNotOwnerPickUpUserAndDropOffUser(destinationDesc, order)
            }
            !isOrderOwner && isCourierUser && isFriendToFriendOrderPickUpUser(order, sessionUserIdValue) -> {
                processCourierFriendToFriendWhenNotOwnerPickUpUser(destinationDesc, order)
            }
            !isOrderOwner && isCourierUser && isFriendToFriendOrderDropOffUser(order, sessionUserIdValue) -> {
                processCourierFriendToFriendWhenNotOwnerDropOffUser(destinationDesc, order)
            }
        }
    }

    // True when both ends are friends and neither end is the session user. With safe calls, a
    // missing user id is null, so it compares equal to a null session id and makes the != checks
    // false.
    private fun isFriendToFriendOrderNotPointUser(
            order: Order,
            userId: String?
    ): Boolean {
        return (order.pickUp?.kind == PlaceKind.USER_ID) && (order.dropOff?.kind == PlaceKind.USER_ID)
                && (order.pickUp?.user?.id != userId)
                && (order.dropOff?.user?.id != userId)
    }

    // True when the session user is both the pick-up and the drop-off user of a friend-to-friend
    // order.
    private fun isFriendToFriendOrderPickUpAndDropOffUser(
            order: Order,
            userId: String?
    ): Boolean {
        return (order.pickUp?.kind == PlaceKind.USER_ID) && (order.dropOff?.kind == PlaceKind.USER_ID)
                && (order.pickUp?.user?.id == userId)
                && (order.dropOff?.user?.id == userId)
    }

    // True when the session user is the pick-up user but not the drop-off user.
    private fun isFriendToFriendOrderPickUpUser(
            order: Order,
            userId: String?
    ): Boolean {
        return (order.pickUp?.kind == PlaceKind.USER_ID) && (order.dropOff?.kind == PlaceKind.USER_ID)
                && (order.pickUp?.user?.id == userId)
                && (order.dropOff?.user?.id != userId)
    }

    // True when the session user is the drop-off user but not the pick-up user.
    private fun isFriendToFriendOrderDropOffUser(
            order: Order,
            userId: String?
    ): Boolean {
        return (order.pickUp?.kind == PlaceKind.USER_ID) && (order.dropOff?.kind == PlaceKind.USER_ID)
                && (order.pickUp?.user?.id != userId)
                && (order.dropOff?.user?.id == userId)
    }

    // Both ends are the owner's own places, so each side is shown by address with no user
    // attached.
    private fun processMeToMe(
            destinationDesc: DestinationDescription,
            order: Order
    ) {
        destinationDesc.run {
            fillPickUp(resourceManager.getString(R.string.common_general_order_completed_pick_up_location),
                    // It can be address case, or self address case
                    order.pickUp?.address?.descriptionWithPlaceAndApartment)

            fillDropOff(resourceManager.getString(R.string.orders_history_details_drop_off),
                    order.dropOff?.address?.descriptionWithPlaceAndApartment)
        }
    }

    // The drop-off shows its address, or the capitalized courier_order_you string only when the
    // address is null. The pick-up shows the pick-up place's me user instead of an address.
    private fun processCourierMeToFriendWhenNotOwner(
            destinationDesc: DestinationDescription,
            order: Order
    ) {
        destinationDesc.run {
            fillPickUp(resourceManager.getString(R.string.orders_history_details_pick_up_friend),
                    pickUpUser = order.pickUp?.me?.toNew())

            fillDropOff(
                    resourceManager.getString(R.string.orders_history_details_drop_off),
                    order.dropOff?.address?.descriptionWithPlaceAndApartment ?: resourceManager.getString(R.string.courier_order_you).capitalize()
            )
        }
    }

    // The owner's friend hands over, so the pick-up shows that friend's user and the drop-off
    // shows the owner's address.
    private fun processCourierFriendToMeWhenOwner(
            destinationDesc: DestinationDescription,
            order: Order
    ) {
        destinationDesc.run {
            fillPickUp(resourceManager.getString(R.string.orders_history_details_pick_up_friend),
                    pickUpUser = order.pickUp?.user?.toNew())

            fillDropOff(resourceManager.getString(R.string.orders_history_details_drop_off),
                    order.dropOff?.address?.descriptionWithPlaceAndApartment)
        }
    }

    // The owner sends to a friend, so the pick-up shows the owner's address and the drop-off shows
    // the friend's user.
    private fun processCourierMeToFriendWhenOwner(
            destinationDesc: DestinationDescription,
            order: Order
    ) {
        destinationDesc.run {
            fillPickUp(resourceManager.getString(R.string.common_general_order_completed_pick_up_location),
                    order.pickUp?.address?.descriptionWithPlaceAndApartment)

            fillDropOff(resourceManager.getString(R.string.orders_history_details_drop_off),
                    dropOffUser = order.dropOff?.user?.toNew())
        }
    }

    // The drop-off shows the drop-off place's me user rather than an address.
    private fun processCourierFriendToMeWhenNotOwner(
            destinationDesc: DestinationDescription,
            order: Order
    ) {
        destinationDesc.run {
            fillPickUp(
                    pickUpTitle = resourceManager.getString(R.string.orders_history_details_pick_up_friend),
                    pickUpPointAddress = if (order.pickUp?.address?.descriptionWithPlaceAndApartment.isNullOrEmpty()) {
                        if (order.pickUp?.user?.id == appSessionInteractor.sessionUserIdValue) {
                            resourceManager.getString(R.string.courier_order_you).capitalize()
                        } else {
                            order.pickUp?.user?.name
                        }
                    } else {
                        order.pickUp?.address?.descriptionWithPlaceAndApartment
                    }
            )

            fillDropOff(dropOffTitle = resourceManager.getString(R.string.orders_history_details_drop_off),
                    dropOffUser = order.dropOff?.me?.toNew())
        }
    }

    // Pick-up is the merchant, titled with merchantCourier or with an empty string when it is
    // null. Both ends are shown by address.
    private fun processCourierMerchantToMe(
            destinationDesc: DestinationDescription,
            order: Order,
            merchantCourier: String?
    ) {
        destinationDesc.run {
            fillPickUp(resourceManager.getString(R.string.orders_general_progress_address_suffix,
                    merchantCourier.orEmpty()), order.pickUp?.address?.descriptionWithPlaceAndApartment)

            fillDropOff(resourceManager.getString(R.string.orders_history_details_drop_off),
                    order.dropOff?.address?.descriptionWithPlaceAndApartment)
        }
    }

    // Same merchant pick-up as above, but the drop-off shows the friend's user instead of an
    // address.
    private fun processCourierMerchantToFriendWhenOwner(
            destinationDesc: DestinationDescription,
            order: Order,
            merchantCourier: String?
    ) {
        destinationDesc.run {
            fillPickUp(resourceManager.getString(R.string.orders_general_progress_address_suffix,
                    merchantCourier.orEmpty()), order.pickUp?.address?.descriptionWithPlaceAndApartment)

            fillDropOff(resourceManager.getString(R.string.orders_history_details_drop_off),
                    dropOffUser = order.dropOff?.user?.toNew())
        }
    }

    // The non-owner is the recipient, so the drop-off shows its address. It falls back to the
    // capitalized courier_order_you text only when the address is null.
    private fun processCourierMerchantToFriendWhenNotOwner(
            destinationDesc: DestinationDescription,
            order: Order,
            merchantCourier: String?
    ) {
        destinationDesc.run {
            fillPickUp(resourceManager.getString(R.string.orders_general_progress_address_suffix,
                    merchantCourier.orEmpty()), order.pickUp?.address?.descriptionWithPlaceAndApartment)

            fillDropOff(dropOffTitle = resourceManager.getString(R.string.orders_history_details_drop_off),
                    dropOffPointAddress = order.dropOff?.address?.descriptionWithPlaceAndApartment
                            ?: resourceManager.getString(R.string.courier_order_you).capitalize()
            )
        }
    }

    // The owner is neither end, so both ends are shown as the friends' users and no address is
    // passed.
    private fun processCourierFriendToFriendWhenOwner(
            destinationDesc: DestinationDescription,
            order: Order
    ) {
        destinationDesc.run {
            fillPickUp(resourceManager.getString(R.string.orders_history_details_pick_up_friend),
                    pickUpUser = order.pickUp?.user?.toNew())

            fillDropOff(resourceManager.getString(R.string.orders_history_details_drop_off),
                    dropOffUser = order.dropOff?.user?.toNew())
        }
    }

    // The session user hands over, so the pick-up shows its address or the courier_order_you
    // fallback. The drop-off shows the other friend's user.
    private fun processCourierFriendToFriendWhenNotOwnerPickUpUser(
            destinationDesc: DestinationDescription,
            order: Order
    ) {
        destinationDesc.run {
            fillPickUp(resourceManager.getString(R.string.orders_history_details_pick_up_friend),
                    order.pickUp?.address?.descriptionWithPlaceAndApartment ?: resourceManager.getString(R.string.courier_order_you).capitalize())
            fillDropOff(resourceManager.getString(R.string.orders_history_details_drop_off),
                    dropOffUser = order.dropOff?.user?.toNew())
        }
    }

    // Mirror of the previous method: the pick-up shows the other friend's user, and the drop-off
    // shows the session user's address or the fallback.
    private fun processCourierFriendToFriendWhenNotOwnerDropOffUser(
            destinationDesc: DestinationDescription,
            order: Order
    ) {
        destinationDesc.run {
            fillPickUp(resourceManager.getString(R.string.orders_history_details_pick_up_friend),
                    pickUpUser = order.pickUp?.user?.toNew())
            fillDropOff(resourceManager.getString(R.string.orders_history_details_drop_off),
                    order.dropOff?.address?.descriptionWithPlaceAndApartment ?: resourceManager.getString(R.string.courier_order_you).capitalize())
        }
    }

    // The session user is at both ends, so each side gets an address, with the capitalized
    // courier_order_you text used only when that address is null.
    private fun processCourierFriendToFriendWhenNotOwnerPickUpUserAndDropOffUser(
            destinationDesc: DestinationDescription,
            order: Order
    ) {
        destinationDesc.run {
            fillPickUp(resourceManager.getString(R.string.orders_history_details_pick_up_friend),
                    order.pickUp?.address?.descriptionWithPlaceAndApartment ?: resourceManager.getString(R.string.courier_order_you).capitalize())
            fillDropOff(resourceManager.getString(R.string.orders_history_details_drop_off),
                    order.dropOff?.address?.descriptionWithPlaceAndApartment ?: resourceManager.getString(R.string.courier_order_you).capitalize())
        }
    }
}
