/*
 * Wraps a drawable so that it is always drawn rotated by a fixed angle in degrees.
 */
package com.ixbevex.coreui.utils.extensions

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableWrapper

fun Drawable.rotate(rotation: Float): Drawable {
    val rotatableDrawable: Drawable = mutate()
    return object: DrawableWrapper(rotatableDrawable) {
        @SuppressLint("WrongCanvasDispatch")
        override fun draw(canvas: Canvas) {
            val wrapped = drawable ?: return
            val width = wrapped.bounds.right
            val height = wrapped.bounds.bottom
            canvas.save()
            // The pivot comes from the right and bottom bounds, so it is the centre only when the
            // bounds start at 0,0. Save and restore keep the rotation from affecting later
            // drawing.
            canvas.rotate(rotation, width / 2f, height / 2f)
            super.draw(canvas)
            canvas.restore()
        }
    }
}
