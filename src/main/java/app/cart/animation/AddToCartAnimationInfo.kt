/*
 * Pairs a drawable with the rectangle giving its location in the window.
 */
package app.cart.animation

import android.graphics.Rect
import android.graphics.drawable.Drawable

data class AddToCartAnimationInfo(
    val drawable: Drawable,
    val drawableLocationInWindow: Rect
)
