/*
 * Holds the input for SubscriptionLabel: icon tints, an optional colored label, and a click id.
 */
package ui.subscriptionlabel

import androidx.compose.ui.graphics.Color

public data class SubscriptionLabelViewState(
    val subscriptionsColor: List<Color>,
    val labelColor: Color? = null,
    val label: String? = null,
    val id: String? = null,
)
