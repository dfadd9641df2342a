/*
 * Stateless helpers that turn an Order into display text and status checks, keeping no mutable
 * state and taking everything they need as arguments. getAddress also changes the typeface of the
 * two TextViews it is given, making a side bold when it shows a person rather than an address. The
 * status groups overlap: closed is a subset of completed, and both on-the-way checks are subsets
 * of active.
 */
package com.ixbevex.toyou.android.model.client.order

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.util.Pair
import android.widget.TextView
import com.ixbevex.android.apps.toyou.R
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreentity.entity.driver.Driver
import com.ixbevex.toyou.android.model.client.order.orderplace.PlaceKind
import com.ixbevex.toyou.android.utils.getNotEmptyOrNull
import java.math.BigDecimal
import java.util.Locale

object OrderUtils {

    /**
     * Placeholder used when no merchant name can be found.
     */
    val DEFAULT_DASH = "-"
    val ZERO = BigDecimal(0)

    /**
     * Picks a label by pick-up place kind; every kind branch yields a string, so the first service
     * item's product name, then the dash, is used only when pickUp is null. For MERCHANT_ID, only
     * M2P_REGULAR orders show the merchant name.
     */
    @JvmStatic
    fun getMerchantName(order: Order, getStringF: (id: Int) -> String): String {
        return order.pickUp?.run {
            when (kind) {
                PlaceKind.MERCHANT_ID -> when (order.kind) {
                    OrderKind.M2P_REGULAR -> orderMerchant?.name ?: DEFAULT_DASH
                    else -> DEFAULT_DASH
                }
                PlaceKind.POS_ID -> merchantPos?.merchantName ?: getStringF(R.string.common_price_not_available)
                PlaceKind.USER_ID -> getStringF(R.string.common_type_courier)
                PlaceKind.CUSTOM_MERCHANT -> customMerchant?.name ?: address?.placeName ?: getStringF(R.string.common_price_not_available)
                PlaceKind.ME -> getStringF(R.string.common_type_courier)
            }
        } ?: order.items.serviceItems.takeIf { it.isNotEmpty() }
                ?.get(0)
                ?.product
                ?.name
            ?: DEFAULT_DASH
    }

    @JvmStatic
    @SuppressLint("StringFormatInvalid")
    fun getStatusTitle(resourceManager: ResourceManager, order: Order) = when (order.status) {
        OrderStatus.CANCELLED -> resourceManager.getString(R.string.orders_history_cancelled)
        OrderStatus.PAID, OrderStatus.COMPLETED -> resourceManager.getString(R.string.orders_history_completed)
        OrderStatus.SUSPENDED, OrderStatus.NEW -> resourceManager.getString(R.string.orders_general_progress_planned_for)
        OrderStatus.NOT_CONFIRMED -> resourceManager.getString(R.string.orders_history_order_not_confirmed)
        else -> ""
    }

    /**
     * Returns pick-up and drop-off text as a pair, starting both from the not-available string and
     * choosing per order kind; it also sets bold on a view whose side shows a person's name or the
     * you-string.
     */
    @JvmStatic
    fun getAddress(
        dropOffTextView: TextView, pickUpTextView: TextView, order: Order, userId: String?,
        stringProvider: (id: Int) -> String
    ): Pair<String, String> {
        val pickup = order.pickUp
        val dropOff = order.dropOff
        var from = stringProvider(R.string.common_price_not_available)
        var to: String? = from
        // Resets both views to normal first, so bold left on the same views by an earlier call
        // does not carry over.
        pickUpTextView.typeface = Typeface.create(pickUpTextView.typeface, Typeface.NORMAL)
        dropOffTextView.typeface = Typeface.create(dropOffTextView.typeface, Typeface.NORMAL)
        when (order.kind) {
            OrderKind.COURIER_USER, OrderKind.COURIER_MERCHANT -> {
                from = pickup?.let {
                    // Branch order matters: if the pick-up user is the current user and an address
                    // is set, the address branch wins, so the you-string appears only when there
                    // is no address. A null result leaves from as the not-available string.
                    when {
                        it.user != null && userId != it.user?.id -> {
                            pickUpTextView.setTypeface(pickUpTextView.typeface, Typeface.BOLD)
                            it.user?.name
                        }
                        it.address != null -> if (it.kind == PlaceKind.ME && it.me?.id != null && it.me?.id != userId) {
                            pickUpTextView.setTypeface(pickUpTextView.typeface, Typeface.BOLD)
                            it.me?.name
                        } else {
                            it.address?.descriptionWithPlaceAndApartment
                        }
                        it.user != null && userId == it.user?.id -> {
                            pickUpTextView.setTypeface(pickUpTextView.typeface, Typeface.BOLD)
                            stringProvider(R.string.courier_order_you)
                        }
                        else -> it.customMerchant?.address?.takeIf { it.isNotEmpty() }
                    }
                } ?: from
                // Same rules as the pick-up side, with unchanged to as every fallback.
                to = dropOff?.let {
                    when {
                        it.user != null && userId != it.user?.id -> {
                            dropOffTextView.setTypeface(
                                dropOffTextView.typeface,
                                Typeface.BOLD
                            )
                            it.user?.name
                        }
                        it.address != null -> {
                            if (it.kind == PlaceKind.ME && it.me?.id != null && it.me?.id != userId) {
                                dropOffTextView.setTypeface(dropOffTextView.typeface, Typeface.BOLD)
                                it.me?.name
                            } else {
                                it.address?.descriptionWithPlaceAndApartment
                            }
                        }
                        it.user != null && userId == it.user?.id -> {
                            dropOffTextView.setTypeface(dropOffTextView.typeface, Typeface.BOLD)
                            stringProvider(R.string.courier_order_you)
                        }
                        else -> to
                    }
                } ?: to
            }
            OrderKind.SERVICE_TAXI -> {
                from = pickup?.address?.descriptionWithPlaceAndApartment ?: from
                // A taxi with no drop-off address gets an empty destination, not the not-available
                // string.
                to = dropOff?.address?.descriptionWithPlaceAndApartment ?: ""
            }
            OrderKind.M2P_REGULAR -> {
                // The address is used only if getNotEmptyOrNull keeps it, then the merchant name;
                // on drop-off, a present user makes the view bold and supplies the name.
                from = pickup?.address?.descriptionWithPlaceAndApartment?.getNotEmptyOrNull()
                    ?: pickup?.orderMerchant?.name
                            ?: from
                to = dropOff?.address?.descriptionWithPlaceAndApartment?.getNotEmptyOrNull()
                    ?: dropOff?.user?.let { dropOffTextView.setTypeface(dropOffTextView.typeface, Typeface.BOLD); it.name }
                        ?: to
            }
            else -> {
                from = pickup?.address?.descriptionWithPlaceAndApartment ?: from
                to = dropOff?.address?.descriptionWithPlaceAndApartment ?: to
            }
        }

        return Pair.create(from, to)
    }

    /**
     * Only PAID and COMPLETED count; a cancelled order is not closed.
     */
    @JvmStatic
    fun isClosed(order: Order): Boolean = when (order.status) {
        OrderStatus.PAID, OrderStatus.COMPLETED -> true
        else -> false
    }

    /**
     * True for in-progress delivery statuses, including cost-approval and cancel-request states;
     * NEW, SUSPENDED and finished orders give false.
     */
    @JvmStatic
    fun isActive(order: Order) = when (order.status) {
        OrderStatus.ON_THE_WAY_TO_PICK_UP, OrderStatus.AT_PICK_UP,
        OrderStatus.ON_THE_WAY_TO_DROP_OFF, OrderStatus.AT_DROP_OFF,
        OrderStatus.WAIT_COST_APPROVAL, OrderStatus.CANCEL_REQUESTED,
        OrderStatus.COST_APPROVED, OrderStatus.COST_DECLINED -> true
        else -> false
    }

    /**
     * True when payment is in progress or failed, whatever the status, or when the status ordinal
     * is listed; since ordinals follow OrderStatus declaration order, reordering or inserting
     * entries changes which statuses match.
     */
    fun isScheduled(order: Order) =
        (order.paymentInfo.paymentStatus == PaymentStatus.IN_PROGRESS
                || order.paymentInfo.paymentStatus == PaymentStatus.FAILED)
                || when (order.status.ordinal) {
            // Ordinals of the statuses that count as scheduled
            0, 1, 2, 18, 22, 23 -> true
            else -> false
        }

    /**
     * Unlike isClosed, also counts CANCELLED.
     */
    @JvmStatic
    fun isCompleted(order: Order) = when (order.status) {
        OrderStatus.COMPLETED, OrderStatus.CANCELLED,
        OrderStatus.PAID -> true
        else -> false
    }

    @JvmStatic
    fun isOnTheWayToPickUp(order: Order) = when (order.status) {
        OrderStatus.ON_THE_WAY_TO_PICK_UP, OrderStatus.AT_PICK_UP -> true
        else -> false
    }

    @JvmStatic
    fun isOnTheWayToDropOff(order: Order) = when (order.status) {
        OrderStatus.ON_THE_WAY_TO_DROP_OFF, OrderStatus.AT_DROP_OFF -> true
        else -> false
    }

    /**
     * One decimal in the given locale, e.g. 4.75 becomes 4.8, or 4,8 where the locale uses a
     * decimal comma.
     */
    @JvmStatic
    fun getDriverRatingFormatted(driver: Driver, locale: Locale) = String.format(locale, "%.1f", driver.rating)
}
