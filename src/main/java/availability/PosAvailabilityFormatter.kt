/*
 * Sorts POS recommendation items into display groups by availability status and builds the texts
 * they need. buildAvailability gives at most three groups, always in this order: items available
 * here, items available only at another POS with a note on time and cost, and unavailable or
 * changed items. Items closed by schedule carry their formatted weekly schedule. The other items
 * carry null in that slot. The note compares the maximum-availability POS with the nearest one,
 * and when a slot is already chosen it speaks only of cost.
 */
package availability

import app.availability.AvailabilityStatus
import app.availability.SlotSelection
import app.base2.CheckoutCartItem
import app.card.FormattedSchedulePeriod
import app.card.groupScheduleByWeek
import app.resources.LayoutIds
import app.resources.ResourceIds
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreentity.utils.extensions.isZero
import cart.recommendation2.AvailableCartItem
import cart.recommendation2.PosRecommendations
import com.ixbevex.toyou.android.model.client.order.orderitems.product.MerchantSchedule
import java.math.BigDecimal
import java.time.DayOfWeek
import java.util.Locale

class PosAvailabilityFormatter(
    private val deviceLocale: Locale,
    private val uiLocalizator: UiLocalizator,
    private val resourceManager: ResourceManager,
) {

    sealed interface Availability {
        data class Available(
            val items: List<CheckoutCartItem>,
        ) : Availability

        /**
         * Keeps the complete and temporary lists private and exposes only their concatenation,
         * complete items first.
         */
        data class Unavailable(
            private val completelyUnavailableItems: List<CheckoutCartItem>,
            private val temporaryUnavailableItems: List<CheckoutCartItem>,
            val scheduleUnavailableItems: List<CheckoutCartItem>,
            val changedItems: List<CheckoutCartItem>,
        ) : Availability {
            val unavailableItems = completelyUnavailableItems + temporaryUnavailableItems
        }

        data class AnotherPos(
            val items: List<CheckoutCartItem>,
            val note: CharSequence?,
            val isUseNearestPos: Boolean,
        ) : Availability
    }

    /**
     * Groups the product schedule by week, using the device locale and the grouping text. Each
     * group becomes one line of the form "days: time", and the lines are joined with newlines.
     */
    private fun formatSchedule(schedule: MerchantSchedule): String {
        return schedule.groupScheduleByWeek(
            deviceLocale,
            uiLocalizator,
            resourceManager,
            resourceManager.getString(ResourceIds.scheduleGroupingText)
        ) {
            it.formatWeekDays()
        }.joinToString("\n") {
            "${it.formatEntry()}"
        }
    }

    private fun FormattedSchedulePeriod.formatEntry(): CharSequence {
        // A period with no time falls back to the no-time resource text.
        return "$daysPeriod: ${time ?: resourceManager.getString(ResourceIds.scheduleNoTimeText)}"
    }

    /**
     * Only the first and last day of a group are named. For example, MONDAY..WEDNESDAY maps to
     * indexes 1 and 3 and gives "names[1]-names[3]". A single day gives just its own name.
     */
    private fun List<DayOfWeek>.formatWeekDays(): String {
        // Indexes into the week day names array, which starts with Sunday
        return map {
            when (it) {
                DayOfWeek.MONDAY -> 1
                DayOfWeek.TUESDAY -> 2
                DayOfWeek.WEDNESDAY -> 3
                DayOfWeek.THURSDAY -> 4
                DayOfWeek.FRIDAY -> 5
                DayOfWeek.SATURDAY -> 6
                DayOfWeek.SUNDAY -> 0
            }
        }.map { resourceManager.getStringArray(LayoutIds.weekDayNames)[it] }
            .let { if (size == 1) it.first() else "${it.first()}-${it.last()}" }
    }

    fun buildAvailability(
        posRecommendations: PosRecommendations,
        useAnotherPos: Boolean,
        selectedSlot: SlotSelection?
    ): List<Availability> {
        val items = posRecommendations.items
        // listOfNotNull drops empty groups, so the result can hold from zero to three entries.
        return listOfNotNull(
            availableResult(items),
            anotherPosResult(posRecommendations, useAnotherPos, selectedSlot),
            unavailableResult(items)
        )
    }

    private fun availableResult(items: List<AvailableCartItem>): Availability? {
        val availableItems =
            items
                .filter { it.availability == AvailabilityStatus.AVAILABLE }
                .toItems()

        return if (availableItems.isEmpty()) null else Availability.Available(availableItems)
    }

    private fun anotherPosResult(
        recs: PosRecommendations,
        useAnotherPos: Boolean,
        selectedSlot: SlotSelection?
    ): Availability? {
        // Only AVAILABLE_MAX_POS_ONLY items go here. The caller's useAnotherPos flag is passed
        // through as isUseNearestPos.
        val anotherPosItems = recs.items.filter { it.availability == AvailabilityStatus.AVAILABLE_MAX_POS_ONLY }.toItems()
        return if (anotherPosItems.isEmpty()) null else Availability.AnotherPos(
            anotherPosItems,
            noteText(recs, uiLocalizator, selectedSlot),
            useAnotherPos
        )
    }

    private fun unavailableResult(items: List<AvailableCartItem>): Availability? {
        val unavailableBySchedule =
            items
                .filter { it.availability == AvailabilityStatus.UNAVAILABLE_BY_SCHEDULE }
                .map {
                    // Unlike toItems, these items get their schedule text. It is null when the
                    // product has no schedule.
                    CheckoutCartItem(
                        it.cartItem,
                        it.product,
                        it.product.schedule?.let { schedule -> formatSchedule(schedule) }
                    )
                }

        val unavailableTemporary =
            items
                .filter { it.availability == AvailabilityStatus.UNAVAILABLE_TEMPORARILY }
                .toItems()

        val unavailable =
            items
                .filter { it.availability == app.availability.AvailabilityStatus.UNAVAILABLE }
                .toItems()

        val changed =
            items
                .filter { it.availability == AvailabilityStatus.ERROR }
                .toItems()

        // Any one of the four buckets being non-empty is enough to produce the group.
        val hasAnyUnavailable = (unavailable + unavailableTemporary).isNotEmpty() ||
                unavailableBySchedule.isNotEmpty() ||
                changed.isNotEmpty()

        return if (!hasAnyUnavailable) {
            null
        } else Availability.Unavailable(
            completelyUnavailableItems = unavailable,
            temporaryUnavailableItems = unavailableTemporary,
            scheduleUnavailableItems = unavailableBySchedule,
            changedItems = changed
        )
    }

    private fun noteText(
        recs: PosRecommendations,
        uiLocalizator: UiLocalizator,
        slot: SlotSelection?
    ): String? {
        // Stays zero unless both POS order totals are present, in which case it is the max POS
        // total minus the nearest POS total. It can be negative.
        var costDifferenceCents = BigDecimal.ZERO
        val maxPos = recs.maximumAvailabilityPos
        maxPos?.costs?.orderTotal?.cents?.also { orderPrice ->
            recs.nearestPos?.costs?.orderTotal?.cents?.also { nearestPrice ->
                costDifferenceCents = orderPrice.subtract(nearestPrice)
            }
        }
        // A missing ETA counts as 0. The ETA difference is divided by 60 with integer division,
        // for example (1500 - 900) / 60 = 10, and 90 / 60 = 1.
        val maxEta = maxPos?.eta ?: 0
        val nearestEta = recs.nearestPos?.eta ?: 0
        val etaDifference = (maxEta - nearestEta) / 60
        // Once a slot is chosen, delivery time no longer differs, so only the cost difference is
        // described.
        if (slot is SlotSelection.SlotChosen) return (costText(
            costDifferenceCents,
            uiLocalizator
        ))
        return deliveryTimeText(etaDifference, costDifferenceCents, uiLocalizator)
    }

    /**
     * The first four branches cover every combination of zero and non-zero minutes and cents,
     * choosing a time-and-cost, time-only, same, or cost-only note.
     */
    private fun deliveryTimeText(minutes: Int, cents: BigDecimal, uiLocalizator: UiLocalizator) =
        if (minutes != 0 && !cents.isZero()) {
            resourceManager.getString(
                ResourceIds.anotherPosTimeAndCostNote,
                uiLocalizator.formatInt(minutes),
                uiLocalizator.formatAmount(cents)
            )
        } else if (minutes != 0 && cents.isZero()) {
            resourceManager.getString(ResourceIds.anotherPosTimeNote, uiLocalizator.formatInt(minutes))
        } else if (minutes == 0 && cents.isZero()) {
            resourceManager.getString(ResourceIds.anotherPosSameTimeAndCostNote)
        } else if (minutes == 0 && !cents.isZero()) {
            resourceManager.getString(ResourceIds.anotherPosCostNote, uiLocalizator.formatAmount(cents))
        } else {
            null
        }

    private fun costText(cents: BigDecimal, uiLocalizator: UiLocalizator) =
        if (cents.isZero()) {
            resourceManager.getString(ResourceIds.anotherPosSlotSameCostNote)
        } else {
            resourceManager.getString(ResourceIds.anotherPosSlotCostNote, uiLocalizator.formatAmount(cents))
        }


    /**
     * Builds checkout items with no schedule text.
     */
    private fun List<AvailableCartItem>.toItems() = this.map {
        CheckoutCartItem(
            it.cartItem,
            it.product,
            null
        )
    }
}
