/*
 * Sorts the items of a set of POS recommendations into checkout groups by each item's availability
 * kind, wrapping every item as a CheckoutCartItem. getState builds up to three groups in a fixed
 * order: items available here, items available only at the maximum-availability POS, and
 * unavailable or changed items. For the second group it also builds a note comparing the
 * maximum-availability POS with the nearest POS by order total and eta. Schedule-unavailable items
 * are the only ones given a schedule text, which is formatted from the merchant schedule using the
 * device locale and string resources.
 */
package com.ixbevex.delivery.ui.utils

import com.ixbevex.toyou.android.model.client.order.orderitems.product.MerchantSchedule
import com.ixbevex.coreentity.entity.delivery.DeliveryTime
import com.ixbevex.coreentity.entity.delivery.OrderItemAvailabilityKind
import com.ixbevex.coreentity.entity.delivery.PosItem
import com.ixbevex.coreentity.entity.delivery.PosRecommendations
import com.ixbevex.coreentity.utils.extensions.isZero
import com.ixbevex.coreui.R
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.extensions.formatSchedule
import com.ixbevex.delivery.entity.CheckoutCartItem
import java.math.BigDecimal
import java.time.DayOfWeek
import java.util.Locale

/**
 * Вспомогательный класс для логики по разделению списка товаров оформляемого заказа.
 *
 */
class CheckoutItemsHelper(
    val deviceLocale: Locale,
    val uiLocalizator: UiLocalizator,
    val resourceManager: ResourceManager,
) {

    /**
     * Result groups returned by getState; each one is produced only when it would hold at least
     * one item.
     */
    sealed interface State {

        data class Available(val items: List<CheckoutCartItem>) : State

        /**
         * The note comes from getDeliveryInfo and can be null. isUseNearestPos is copied unchanged
         * from the getState argument.
         */
        data class AnotherPos(
            val items: List<CheckoutCartItem>,
            val note: CharSequence?,
            val isUseNearestPos: Boolean,
        ) : State

        data class Unavailable(
            val completelyUnavailableItems: List<CheckoutCartItem>,
            val temporaryUnavailableItems: List<CheckoutCartItem>,
            val scheduleUnavailableItems: List<CheckoutCartItem>,
            val changedItems: List<CheckoutCartItem>,
        ) : State {

            /**
             * Computed once at construction from the completely and temporarily unavailable lists
             * only, so schedule-unavailable and changed items are never part of it.
             */
            val unavailableItems: List<CheckoutCartItem> =
                completelyUnavailableItems + temporaryUnavailableItems
        }
    }

    fun getState(
        posRecommendations: PosRecommendations,
        isUseNearestPos: Boolean,
        deliveryTime: DeliveryTime?,
    ): List<State> {
        val posItems = posRecommendations.items

        // listOfNotNull drops every group that came back null, so an empty item list yields an
        // empty result. Items whose availability matches none of the kinds checked below land in
        // no group at all.
        return listOfNotNull(
            getAvailableState(posItems),
            getAvailableFromAnotherPosState(posRecommendations, isUseNearestPos, deliveryTime),
            getUnavailableState(posItems),
        )
    }

    private fun getAvailableState(posItems: List<PosItem>): State.Available? {
        val availableItems = posItems.filter { posItem ->
            posItem.availability == OrderItemAvailabilityKind.AVAILABLE
        }.toCartItemWithEmptySchedule()

        return if (availableItems.isEmpty()) null else State.Available(availableItems)
    }

    private fun getAvailableFromAnotherPosState(
        posRecommendations: PosRecommendations,
        isUseNearestPos: Boolean,
        deliveryTime: DeliveryTime?,
    ): State.AnotherPos? {
        val items = posRecommendations.items
        val availableFromAnotherPos = items.filter { posItem ->
            posItem.availability == OrderItemAvailabilityKind.AVAILABLE_MAX_POS_ONLY
        }.toCartItemWithEmptySchedule()

        return if (availableFromAnotherPos.isEmpty()) {
            null
        } else {
            State.AnotherPos(
                items = availableFromAnotherPos,
                note = getDeliveryInfo(posRecommendations, uiLocalizator, deliveryTime),
                isUseNearestPos = isUseNearestPos
            )
        }
    }

    private fun getUnavailableState(posItems: List<PosItem>): State.Unavailable? {
        // These are the only items that get a schedule text. If the product has no merchant
        // schedule, the schedule stays null.
        val scheduleUnavailableItems = posItems.filter { posItem ->
            posItem.availability == OrderItemAvailabilityKind.UNAVAILABLE_BY_SCHEDULE
        }.map { posItem ->
            CheckoutCartItem(
                item = posItem.cartItem,
                product = posItem.product,
                schedule = posItem.product.merchantSchedule?.format()
            )
        }

        val temporaryUnavailableItems = posItems.filter { posItem ->
            posItem.availability == OrderItemAvailabilityKind.UNAVAILABLE_TEMPORARILY
        }.toCartItemWithEmptySchedule()

        val completelyUnavailableItems = posItems.filter { posItem ->
            posItem.availability == OrderItemAvailabilityKind.UNAVAILABLE
        }.toCartItemWithEmptySchedule()

        // Items with the ERROR availability kind are reported as changed items instead of
        // unavailable ones.
        val changedItems = posItems.filter { posItem ->
            posItem.availability == OrderItemAvailabilityKind.ERROR
        }.toCartItemWithEmptySchedule()

        val unavailableItems = completelyUnavailableItems + temporaryUnavailableItems

        // Null only when all four lists are empty. A single schedule-unavailable item still yields
        // a State.Unavailable whose unavailableItems list is empty.
        return if (unavailableItems.isEmpty() && scheduleUnavailableItems.isEmpty() && changedItems.isEmpty()) {
            null
        } else {
            State.Unavailable(
                completelyUnavailableItems = completelyUnavailableItems,
                temporaryUnavailableItems = temporaryUnavailableItems,
                scheduleUnavailableItems = scheduleUnavailableItems,
                changedItems = changedItems
            )
        }
    }

    /**
     * formatSchedule returns pairs of a day period and a time. Each pair becomes one line of the
     * form "period: time", and a null time is replaced by the closed label.
     */
    private fun MerchantSchedule.format(): String =
        formatSchedule(
            deviceLocale = deviceLocale,
            uiLocalizator = uiLocalizator,
            resourceManager = resourceManager,
            timeSeparator = resourceManager.getString(R.string.shopping_product_details_schedule_interval_separator),
            formatWeekDaysPeriod = { daysOfWeek: List<DayOfWeek> ->
                // Дни недели еще отдельно переводим
                val weekDays = daysOfWeek.map { dayOfWeek ->
                    val weekNumber = when (dayOfWeek) {
                        // The number is an index into the common_weekdays string array, so this
                        // mapping expects the array to start with Sunday at index 0 and continue
                        // with Monday at index 1.
                        DayOfWeek.MONDAY -> 1
                        DayOfWeek.TUESDAY -> 2
                        DayOfWeek.WEDNESDAY -> 3
                        DayOfWeek.THURSDAY -> 4
                        DayOfWeek.FRIDAY -> 5
                        DayOfWeek.SATURDAY -> 6
                        DayOfWeek.SUNDAY -> 0
                    }

                    resourceManager.getStringArray(R.array.common_weekdays)[weekNumber]
                }

                if (daysOfWeek.size == 1)
                    weekDays.first()
                else
                    weekDays.first() + "-" + weekDays.last()
            }
        ).joinToString(separator = "\n") { (daysPeriod, time) ->
            "$daysPeriod: ${time ?: resourceManager.getString(R.string.shopping_product_details_schedule_closed)}"
        }

    private fun getDeliveryCommonInfo(
        timeDiff: Int,
        costDiff: BigDecimal,
        uiLocalizator: UiLocalizator,
    ) = when {
        // The four branches cover every combination of a zero or nonzero time difference with a
        // zero or nonzero cost difference. Negative differences go to the formatter as they are.
        timeDiff != 0 && !costDiff.isZero() ->
            resourceManager.getString(
                R.string.cart_checkout_difference_time_and_price,
                uiLocalizator.formatNumber(timeDiff),
                uiLocalizator.formatPrice(costDiff)
            )

        timeDiff != 0 && costDiff.isZero() ->
            resourceManager.getString(
                R.string.cart_checkout_different_time_same_price,
                uiLocalizator.formatNumber(timeDiff)
            )

        timeDiff == 0 && costDiff.isZero() -> resourceManager.getString(R.string.cart_checkout_difference_none)

        timeDiff == 0 && !costDiff.isZero() -> {
            resourceManager.getString(
                R.string.cart_checkout_difference_price,
                uiLocalizator.formatPrice(costDiff)
            )
        }

        else -> null
    }

    /**
     * Used for interval delivery times, where only the price is compared and the time difference
     * is ignored.
     */
    private fun getDeliveryIntervalInfo(
        costDiff: BigDecimal,
        uiLocalizator: UiLocalizator,
    ) =
        if (costDiff.isZero())
            resourceManager.getString(R.string.cart_checkout_difference_price_only_the_same)
        else
            resourceManager.getString(
                R.string.cart_checkout_difference_price_only,
                uiLocalizator.formatPrice(costDiff)
            )


    private fun getDeliveryInfo(
        posRecommendations: PosRecommendations,
        uiLocalizator: UiLocalizator,
        deliveryTime: DeliveryTime?
    ): String? {
        val maxPosOrderTotal = posRecommendations.maximumAvailabilityPos?.costs?.orderTotal?.value
        val nearestPosOrderTotal = posRecommendations.nearestPos?.costs?.orderTotal?.value

        // If either order total is missing, the difference falls back to zero and reads as the
        // same price. For example, totals of 1200 and 1000 give 200.
        val costDiff = if (maxPosOrderTotal == null || nearestPosOrderTotal == null) {
            BigDecimal.ZERO
        } else {
            maxPosOrderTotal.subtract(nearestPosOrderTotal)
        }

        // A missing eta counts as 0. The division is integer division and truncates toward zero,
        // so etas of 150 and 30 give 2, a gap of 50 gives 0, and a gap of -90 gives -1.
        val maxPosEta = posRecommendations.maximumAvailabilityPos?.eta ?: 0
        val nearestPosEta = posRecommendations.nearestPos?.eta ?: 0
        val timeDiff = (maxPosEta - nearestPosEta) / 60

        // Only DeliveryTime.Interval selects the price-only message. A null deliveryTime or any
        // other kind uses the message that combines time and price.
        return if (deliveryTime is DeliveryTime.Interval) {
            getDeliveryIntervalInfo(costDiff, uiLocalizator)
        } else {
            getDeliveryCommonInfo(timeDiff = timeDiff, costDiff = costDiff, uiLocalizator = uiLocalizator)
        }
    }

    /**
     * Used for every group except the schedule-unavailable one, so all of these items carry a null
     * schedule.
     */
    private fun List<PosItem>.toCartItemWithEmptySchedule() =
        map { posItem -> CheckoutCartItem(posItem.cartItem, posItem.product, null) }
}
