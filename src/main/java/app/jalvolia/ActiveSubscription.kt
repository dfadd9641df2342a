package app.jalvolia

import androidx.compose.ui.graphics.Color

/**
 * Names one subscription and the colour used to draw its label.
 */
data class ActiveSubscription(
    val id: String,
    val name: String,
    val color: Color,
)
