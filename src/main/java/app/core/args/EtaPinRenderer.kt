/*
 * Draws a pill-shaped ETA pin into a new bitmap, with an icon on the left, the ETA text to its
 * right, and an oval plus a thin vertical stem at the horizontal center. renderEtaPin measures the
 * icon through PinDrawable and the text through EtaLabel, then sizes the bitmap from them. It
 * draws in a fixed order on one canvas: the background oval and pill, the stem, the icon, then the
 * text, so later layers paint over earlier ones. Both paints are built once when the renderer is
 * created and reused by every call.
 */
package app.core.args

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.core.graphics.drawable.toBitmap
import app.card.dpToPx
import app.card.dpToPxInt
import app.card.getColor
import app.design.R
import app.resources.ColorIds
import app.text.TextSizeResolver

class EtaPinRenderer(
    private val context: Context
) {

    /**
     * Text size comes from the TagTextView style, so every ETA label is measured and drawn at that
     * one size.
     */
    private val textPaint = Paint().apply {
        textSize = context.resolveTextSize(
            resId = R.style.TagTextView
        )
        color = getColor(
            this@EtaPinRenderer.context,
            ColorIds.etaTextColor
        )
        isAntiAlias = true
    }

    /**
     * The pill, the oval and the stem all use this paint, so they share one color and blend into a
     * single shape.
     */
    private val pinPaint = Paint().apply {
        color = getColor(
            this@EtaPinRenderer.context,
            ColorIds.pinColor
        )
        isAntiAlias = true
    }

    fun renderEtaPin(
        @DrawableRes pinRes: Int,
        eta: String
    ): Bitmap {

        val textBounds = Rect()

        textPaint.getTextBounds(
            eta,
            0,
            eta.length,
            textBounds
        )

        // The `!!` throws NullPointerException if getDrawable returns null for pinRes.
        val pinDrawable = PinDrawable(
            context = context,
            drawable = context.getDrawable(pinRes)!!
        )

        val etaLabel = EtaLabel(
            context = context,
            paint = textPaint,
            text = eta
        )

        // The bitmap is always 60dp tall whatever the icon and text sizes are, and the stem drawn
        // in drawShadow runs down to this bottom edge.
        val height = dpToPxInt(
            context = context,
            value = 60
        )

        // The width is rounded up to an even number so that width / 2 is an exact center for the
        // oval and stem; for example, 28 + 45 = 73 becomes 74, which gives a center of 37.
        val width =
            if ((pinDrawable.width + etaLabel.width) % 2 == 0) {
                pinDrawable.width + etaLabel.width
            } else {
                pinDrawable.width + etaLabel.width + 1
            }

        val bitmap = Bitmap.createBitmap(
            /* width = */ width,
            /* height = */ height,
            /* config = */ Bitmap.Config.ARGB_8888
        )

        val canvas = Canvas(bitmap)

        drawPin(
            canvas = canvas,
            width = width,
            pin = pinDrawable
        )

        drawShadow(
            canvas = canvas,
            width = width
        )

        drawPinIcon(
            canvas = canvas,
            pin = pinDrawable
        )

        drawEtaText(
            canvas = canvas,
            label = etaLabel,
            pin = pinDrawable
        )

        return bitmap
    }

    /**
     * Draws an oval 32dp wide at the center that reaches 2dp below the pill, then the pill itself
     * across the full width at the icon's height.
     */
    private fun drawPin(
        canvas: Canvas,
        width: Int,
        pin: PinDrawable
    ) {
        val triangleWidth = dpToPx(
            context = context,
            value = 16f
        )

        // Half the pill height is used as the corner radius, which makes both ends fully round.
        val margin = pin.height.toFloat() / 2
        val center = (width / 2).toFloat()

        canvas.drawOval(
            center - triangleWidth,
            0f,
            center + triangleWidth,
            pin.height.toFloat() + dpToPx(context = context, value = 2f),
            pinPaint
        )

        canvas.drawRoundRect(
            0f,
            0f,
            width.toFloat(),
            pin.height.toFloat(),
            margin,
            margin,
            pinPaint
        )
    }

    /**
     * Draws a 2dp-wide rounded bar centered on the bitmap, running from the top down to the full
     * 60dp canvas height, below the pill.
     */
    private fun drawShadow(
        canvas: Canvas,
        width: Int
    ) {
        val x = dpToPx(
            context = context,
            value = 1f
        )

        // This is integer division, but it is exact because renderEtaPin always passes an even
        // width.
        val center = width / 2

        canvas.drawRoundRect(
            center - x,
            0f,
            center + x,
            canvas.height.toFloat(),
            x,
            x,
            pinPaint
        )
    }

    private fun drawPinIcon(
        canvas: Canvas,
        pin: PinDrawable
    ) {
        // The icon is inset by its padding on both axes, so it sits inside the pill, whose height
        // already includes twice that padding.
        canvas.drawBitmap(
            pin.toBitmap(),
            pin.padding.toFloat(),
            pin.padding.toFloat(),
            null
        )
    }

    private fun drawEtaText(
        canvas: Canvas,
        label: EtaLabel,
        pin: PinDrawable
    ) {
        // The text starts just past the icon box plus the label padding, and its baseline is fixed
        // at 20dp rather than taken from the measured text bounds.
        canvas.drawText(
            label.text,
            (pin.width + label.padding).toFloat(),
            dpToPx(
                context = context,
                value = 20f
            ),
            textPaint
        )
    }

    /**
     * Resolves a text size from a style resource through TextSizeResolver, with the receiver
     * context supplying the theme.
     */
    private fun Context.resolveTextSize(
        @StyleRes resId: Int
    ): Float {
        return TextSizeResolver(
            context = this,
            themeId = resId
        ).textSize()
    }

    /**
     * Wraps the icon and adds 2dp of padding on each side to its intrinsic size, giving the box
     * that the pill height and the text offset are based on.
     */
    private class PinDrawable(
        context: Context,
        private val drawable: Drawable
    ) {

        val padding = dpToPxInt(
            context = context,
            value = 2
        )

        val height = padding * 2 + drawable.intrinsicHeight
        val width = padding * 2 + drawable.intrinsicWidth

        fun toBitmap() = drawable.toBitmap()
    }

    private class EtaLabel(
        context: Context,
        paint: Paint,
        val text: String
    ) {
        val padding = dpToPxInt(
            context = context,
            value = 2
        )

        /**
         * This margin only widens the label; it is not used when placing the text.
         */
        private val margin = dpToPxInt(
            context = context,
            value = 6
        )

        val height: Int
        val width: Int

        init {
            val bounds = Rect()

            paint.getTextBounds(
                text,
                0,
                text.length,
                bounds
            )

            height = bounds.height()

            // The width adds the margin, the padding and the measured text width; at density 2
            // with 40px of text, that is 12 + 4 + 40 = 56.
            width =
                margin +
                        padding +
                        bounds.width()
        }
    }
}
