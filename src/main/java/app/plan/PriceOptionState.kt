/*
 * Immutable data for one price card, where bundleId is the value a tap reports and a null tag
 * means no tag.
 */
package app.plan

import androidx.compose.ui.graphics.Color
import app.daltetia.theme.AppColor

data class PriceOptionState(
    val bundleId: String,
    val isSelected: Boolean,
    val tag: Tag?,
    val period: PeriodState,
    val priceDiscountState: PriceDiscountState,
    val isClickable: Boolean,
) {
    data class Tag(
        val text: String,
        val backgroundColor: Color,
        val textColor: AppColor,
    )
}
