/*
 * An image view that moves itself to defaultX and defaultY on its first draw after both are set.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import androidx.appcompat.widget.AppCompatImageView

internal class PositionedImageView(context: Context) : AppCompatImageView(context) {

    var defaultX: Float ?= null
    var defaultY: Float ?= null

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (defaultX != null && defaultY != null) {
            x = defaultX!!
            y = defaultY!!
            // Clearing these makes the position apply only once, so later animated x and y values
            // are not reset.
            defaultX = null
            defaultY = null
        }
    }
}
