/*
 * Refers to a drawable resource, with optional mirroring in right-to-left layouts and an optional
 * tint color.
 */
package ui.image

import androidx.compose.ui.graphics.Color

data class ImageAsset(
    val drawableRes: Int,
    val shouldBeMirroredInRTL: Boolean = false,
    val tint: Color? = null
)
