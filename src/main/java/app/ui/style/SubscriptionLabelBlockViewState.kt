/*
 * Input for SubscriptionLabelBlock; displayType selects how id, label and colors appear.
 */
package app.ui.style

import androidx.compose.ui.graphics.Color

data class SubscriptionLabelBlockViewState(
    val id: String?,
    val label: String?,
    val subscriptionsColor: List<Color>,
    val displayType: ViewMode
)
