package app.card

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableWrapper
import androidx.annotation.DrawableRes
import androidx.core.graphics.drawable.toBitmap
import androidx.appcompat.content.res.AppCompatResources

/**
 * Loads a bitmap from a drawable resource.
 */
fun Context.loadBitmap(@DrawableRes resId: Int): Bitmap =
    AppCompatResources
        .getDrawable(this, resId)!!.toBitmap()

/**
 * Wraps a [Drawable] and rotates it by the specified angle during rendering.
 */
fun Drawable.rotate(degrees: Float): Drawable {
    // Mutating first keeps the rotation wrapper from sharing state with other users of the same
    // drawable.
    val drawable = mutate()
    return object : DrawableWrapper(drawable) {
        override fun draw(canvas: Canvas) {
            val drawable = this.drawable ?: return // Early return if no drawable
            // Right and bottom are used as width and height, so the pivot is the centre only when
            // bounds start at 0,0.
            val w = drawable.bounds.right
            val h = drawable.bounds.bottom

            // save/restore keeps the rotation from leaking into whatever the canvas draws next.
            canvas.save()
            canvas.rotate(degrees, w / 2f, h / 2f)
            super.draw(canvas)
            canvas.restore()
        }
    }
}
