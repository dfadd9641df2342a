package com.ixbevex.coreui.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan
import androidx.annotation.ColorInt
import kotlin.math.roundToInt

/**
 * Draws the spanned text in [textColor] on a rounded rectangle of [bkgColor], with [padding] pixels
 * on each side of the text and corners of [radius] pixels.
 */
class RoundedBackgroundSpan(
    @Suppress("UNUSED_PARAMETER") context: Context,
    @ColorInt private val textColor: Int,
    @ColorInt private val bkgColor: Int,
    private val padding: Int,
    private val radius: Float,
) : ReplacementSpan() {

    private val rect = RectF()

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
        (paint.measureText(text, start, end) + 2 * padding).roundToInt()

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint,
    ) {
        val width = paint.measureText(text, start, end)
        rect.set(x, top.toFloat(), x + width + 2 * padding, bottom.toFloat())
        val oldColor = paint.color
        paint.color = bkgColor
        canvas.drawRoundRect(rect, radius, radius, paint)
        paint.color = textColor
        canvas.drawText(text, start, end, x + padding, y.toFloat(), paint)
        paint.color = oldColor
    }
}
