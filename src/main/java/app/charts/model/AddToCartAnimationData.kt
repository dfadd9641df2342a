/*
 * Holds a product's screen point, optional image URL and logo pixel sizes.
 */
package app.charts.model

import android.graphics.PointF

data class AddToCartAnimationData(
    val productPosition: PointF,
    val imageUrl: String?,
    val productLogoSizePx: Float,
    val productLogoCornerSizePx: Float,
)
