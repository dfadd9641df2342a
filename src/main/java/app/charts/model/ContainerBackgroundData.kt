/*
 * Wraps a single Compose color used as a container's background.
 */
package app.charts.model

import androidx.compose.ui.graphics.Color

data class ContainerBackgroundData(
    val backgroundColor: Color,
)
