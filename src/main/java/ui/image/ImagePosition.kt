package ui.image

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ContentScale

/**
 * Pairs the content scale and alignment used when an image is drawn.
 */
data class ImagePosition(val scale: ContentScale, val alignment: Alignment)
