package com.ixbevex.catalog.utils

import android.content.Context
import android.graphics.Canvas

import androidx.appcompat.widget.AppCompatImageView

// Hidden element "flies" in and out of cart.
internal class AnimatedImageView(context: Context) : AppCompatImageView(context) {

    var defaultX: Float? = null
    var defaultY: Float? = null

    /**
     * The saved start point is applied on the first draw and then cleared, so later animated X and
     * Y values are not overwritten on each frame.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Reset to initial coordinate when restarting the animation.
        val x = defaultX
        val y = defaultY
        if (x != null && y != null) {
            this.x = x
            this.y = y
            defaultX = null
            defaultY = null
        }
    }
}
