package ui.image

import androidx.compose.ui.graphics.Color

/**
 * Wraps one Compose Color as state for an image placeholder.
 */
data class ImagePlaceholderViewState(val color: Color)
