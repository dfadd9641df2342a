package app.plan

import androidx.compose.ui.graphics.Color
import app.daltetia.theme.AppColor

/**
 * A data class representing the UI state of a subscription plan card.
 *
 * @property planName The name of the plan.
 * @property benefits List of benefit bullet points.
 * @property footerState The raw state for the footer, or null.
 * @property headerColor The background color of the card's header.
 */
data class PlanCardState(
    val planName: String,
    val benefits: List<String>,
    val footerState: FooterState?,
    val headerColor: Color
) {
    /**
     * A data class representing the raw state of the card's footer.
     *
     * @property label The primary text label.
     * @property labelColor The color of the label.
     * @property showIcon A flag to control whether a small trailing icon is visible.
     * @property dateState The raw data for the date information block, or null.
     */
    data class FooterState(
        val label: String,
        val labelColor: AppColor,
        val showIcon: Boolean,
        val dateState: DateState?
    ) {
        /**
         * A data class representing the raw data for the date information row.
         *
         * @property title The descriptive title for the date.
         * @property date The formatted date text.
         * @property color The color for the date row.
         */
        data class DateState(
            val title: String,
            val date: String,
            val color: AppColor
        )
    }
}
