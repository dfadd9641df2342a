/*
 * Lays out up to two promotion sections, delivery then discount, each made of a header followed by
 * rows of three children: a content cell, a description and a promo code. Slot counts come from
 * children whose layoutId is DeliverySlots or DiscountSlots, and they decide how the flat child
 * list is split into groups. Every content cell is measured first, so the widest one sets a left
 * column shared by both sections. Descriptions get the width that remains, and placement stacks
 * headers and rows from the top, centering each child vertically in its row.
 */
package seldeto

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import kotlin.math.max

/**
 * deliveryLineCount is how many consecutive children form one promo row in either section, and
 * only the first three of each run are used. maxContentWidth caps each content cell.
 */
class ActivityModule(
    private val deliveryLineCount: Int,
    private val rowSpacing: Int,
    private val sectionSpacing: Int,
    private val leadingColumnGap: Int,
    private val trailingColumnGap: Int,
    maxContentWidth: Int
) : MeasurePolicy {

    /**
     * Content cells share this cap with no minimum, so the widest measured cell fixes where the
     * description column starts.
     */
    private val contentConstraints = Constraints(maxWidth = maxContentWidth)
    private val unboundedConstraints = Constraints()

    private fun createPromoGroup(
        measurables: List<Measurable>,
        from: Int,
        to: Int
    ): PromoGroup {
        val header = measurables[from]
        // windowed drops a trailing run shorter than deliveryLineCount, so leftover children after
        // the last full row are never measured or placed.
        val promoLines = measurables.subList(from + 1, to)
            .windowed(deliveryLineCount, deliveryLineCount) { it.toPromoItem() }

        return PromoGroup(header, promoLines)
    }

    private fun measureGroup(
        group: PromoGroup,
        measuredContents: List<Placeable>,
        maxContentWidth: Int,
        positiveMaxWidth: Constraints
    ): PlacedPromoGroup {
        val headerPlaceable = group.header.measure(positiveMaxWidth)
        val promoLines = group.promoLines.mapIndexed { index, item ->
            val promoCodePlaceable = item.promoCode.measure(unboundedConstraints)
            // The description gets what is left of the parent's max width after the content
            // column, this promo code and both gaps, clamped at zero; for example 400 - 100 - 60 -
            // 16 - 8 = 216.
            val totalPaddingWidth = positiveMaxWidth.maxWidth - maxContentWidth - promoCodePlaceable.width -
                    leadingColumnGap - trailingColumnGap
            val descriptionConstraints = Constraints.fixedWidth(totalPaddingWidth.coerceAtLeast(0))
            // measuredContents is matched by index, so it must come from measureContents on this
            // same group to keep each content cell with its row.
            PlacedPromoGroup.PlacedPromoLine(
                measuredContents[index],
                description = item.description.measure(descriptionConstraints),
                promoCode = promoCodePlaceable
            )
        }
        return PlacedPromoGroup(headerPlaceable, promoLines)
    }

    private fun measureContents(group: PromoGroup): List<Placeable> {
        return group.promoLines.map { it.content.measure(contentConstraints) }
    }

    private fun placeGroup(
        parent: Placeable.PlacementScope,
        group: PlacedPromoGroup,
        maxContentWidth: Int,
        parentTopPadding: Int
    ): Int {
        var groupTopBottom = parentTopPadding

        val headerPlaceable = group.header
        with(parent) { headerPlaceable.place(0, groupTopBottom) }
        groupTopBottom += headerPlaceable.height

        // Each row starts rowSpacing below the previous bottom and is as tall as its tallest
        // child; a 20 px content in a 40 px row sits 10 px down.
        group.promoLines.forEach { line ->
            val linePaddingTopBottom = groupTopBottom + rowSpacing
            val lineBottomY = linePaddingTopBottom + line.maxHeight

            val contentY = linePaddingTopBottom + (line.maxHeight - line.content.height) / 2
            val descriptionX = leadingColumnGap + maxContentWidth
            val descriptionY = linePaddingTopBottom + (line.maxHeight - line.description.height) / 2
            val promoCodeX = descriptionX + line.description.width + trailingColumnGap
            val promoCodeY = linePaddingTopBottom + (line.maxHeight - line.promoCode.height) / 2

            with(parent) {
                line.content.place(0, contentY)
                line.description.place(descriptionX, descriptionY)
                line.promoCode.place(promoCodeX, promoCodeY)
            }

            groupTopBottom = lineBottomY
        }

        // The bottom of the last row is returned so the caller can start the next section there.
        return groupTopBottom
    }

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Only the first child tagged with each slot type is read, and the count is zero when
        // there is none.
        val deliverySlots = measurables.firstOrNull { it.layoutId is DeliverySlots }
            ?.layoutId
            ?.let { it as DeliverySlots }
            ?.slotCount()
            ?: 0
        val discountSlots = measurables.firstOrNull { it.layoutId is DiscountSlots }
            ?.layoutId
            ?.let { it as DiscountSlots }
            ?.slotCount()
            ?: 0

        val deliveryGroup: PromoGroup?
        val discountGroup: PromoGroup?

        // Split measurables into delivery and discount views, if they exist
        if (deliverySlots != 0 && discountSlots != 0) {
            // Header followed by deliveryLineCount measurables per promo
            val deliveryEnd = 1 + deliveryLineCount * deliverySlots
            // With deliveryLineCount 3 and 2 delivery slots, deliveryEnd is 7: child 0 is the
            // delivery header, children 1 to 6 are its two rows, and child 7 is the discount
            // header.
            deliveryGroup = createPromoGroup(measurables, 0, deliveryEnd)
            discountGroup = createPromoGroup(measurables, deliveryEnd, measurables.size)
        } else if (deliverySlots != 0) {
            deliveryGroup = createPromoGroup(measurables, 0, measurables.size)
            discountGroup = null
        } else if (discountSlots != 0) {
            discountGroup = createPromoGroup(measurables, 0, measurables.size)
            deliveryGroup = null
        } else {
            error("Unexpected state. Promotions should not be empty.")
        }

        val deliveryContents = deliveryGroup?.let { measureContents(it) } ?: listOf()
        val discountContents = discountGroup?.let { measureContents(it) } ?: listOf()
        // Both sections are measured together so a single content width applies to every row.
        val maxContentWidth = (deliveryContents + discountContents).maxOf { it.width }

        val deliveryPlaceables = deliveryGroup?.let {
            measureGroup(it, deliveryContents, maxContentWidth, constraints)
        }
        val discountPlaceables = discountGroup?.let {
            measureGroup(it, discountContents, maxContentWidth, constraints)
        }

        // One rowSpacing per slot is added to the header and row heights, matching the gap
        // placeGroup puts above each row.
        val deliveryHeight = deliveryPlaceables?.let {
            it.totalHeight + deliverySlots * rowSpacing
        } ?: 0

        val discountHeight = discountPlaceables?.let {
            it.totalHeight + discountSlots * rowSpacing
        } ?: 0

        val heightBetweenSections = if (deliveryHeight != 0 && discountHeight != 0) {
            sectionSpacing
        } else 0

        return layout(
            width = constraints.maxWidth,
            height = deliveryHeight + discountHeight + heightBetweenSections
        ) {
            var nextTopPadding = 0
            deliveryPlaceables?.let {
                nextTopPadding = placeGroup(this, it, maxContentWidth, nextTopPadding)
            }
            discountPlaceables?.let {
                // The discount section starts below the delivery section plus sectionSpacing, or
                // at the top when there is no delivery section.
                placeGroup(this, it, maxContentWidth,
                    nextTopPadding + if (deliveryPlaceables != null) sectionSpacing else 0)
            }
        }
    }


    private class PromoGroup(
        val header: Measurable,
        val promoLines: List<PromoItemMeasurables>
    ) {
        class PromoItemMeasurables(
            val content: Measurable,
            val description: Measurable,
            val promoCode: Measurable
        )
    }

    private class PlacedPromoGroup(
        val header: Placeable,
        val promoLines: List<PlacedPromoLine>
    ) {
        val totalHeight: Int = header.height + promoLines.sumOf { it.maxHeight }

        class PlacedPromoLine(
            val content: Placeable,
            val description: Placeable,
            val promoCode: Placeable
        ) {
            /**
             * Row height is the tallest of the three children, used for both the height sums and
             * the vertical centering.
             */
            val maxHeight: Int = max(content.height, max(description.height, promoCode.height))
        }
    }

    companion object {
        /**
         * The first three measurables of a run become content, description and promo code, in that
         * order.
         */
        private fun List<Measurable>.toPromoItem(): PromoGroup.PromoItemMeasurables =
            PromoGroup.PromoItemMeasurables(this[0], this[1], this[2])
    }
}
