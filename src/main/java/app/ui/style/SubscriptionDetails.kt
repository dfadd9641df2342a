/*
 * One subscription's color, nullable name and nullable id, drawn as one label.
 */
package app.ui.style

import androidx.compose.ui.graphics.Color

data class SubscriptionDetails(
    val color: Color,
    val name: String?,
    val id: String?
)
