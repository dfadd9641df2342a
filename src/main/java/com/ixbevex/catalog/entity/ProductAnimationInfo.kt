/*
 * Pairs a product drawable with its bounds in window coordinates as a Rect.
 */
package com.ixbevex.catalog.entity

import android.graphics.Rect
import android.graphics.drawable.Drawable

data class ProductAnimationInfo(
        val drawable: Drawable,
        val drawableLocationInWindow: Rect
)
