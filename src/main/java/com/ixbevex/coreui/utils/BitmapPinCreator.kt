/*
 * Renders a map pin as a bitmap: a pill holding an icon and ETA text, with a bulge at the
 * horizontal center and a thin stick down to the bottom edge. createBitmap sizes the canvas from
 * PinIconData and EtaData. It then draws background, stick, icon and text in that order, so later
 * layers paint over earlier ones. Both paints are built once and reused across calls.
 */
package com.ixbevex.coreui.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap
import com.ixbevex.coreui.R
import com.ixbevex.coreui.utils.extensions.dpToPx
import com.ixbevex.coreui.utils.extensions.getCompatColor
import com.google.android.material.resources.TextAppearance

class BitmapPinCreator(private val context: Context) {

    private val textPaint = Paint().apply {
        textSize = getEtaTextSize(context, R.style.TextAppearance_ToYou_Overline)
        color = context.getCompatColor(R.color.yang)
        isAntiAlias = true
    }
    private val backgroundPaint = Paint().apply {
        color = context.getCompatColor(R.color.midnight)
        isAntiAlias = true
    }

    fun createBitmap(pinIconResIds: Int, eta: String): Bitmap {
        val textBounds = Rect()
        textPaint.getTextBounds(eta, 0, eta.length, textBounds)
        val pinIconData = PinIconData(context, context.getDrawable(pinIconResIds)!!)
        val etaData = EtaData(context, textPaint, eta)
        // Odd widths are rounded up so width / 2 is an exact center for the stick and bulge: an
        // icon block of 28 px plus a text block of 45 px gives 73, which is widened to 74 and
        // centered at 37.
        val width = if ((pinIconData.width + etaData.width) % 2 == 0)
            pinIconData.width + etaData.width else pinIconData.width + etaData.width + 1
        // The height is a fixed 60 dp whatever the icon or text size; the stick fills the space
        // below the pill.
        val height = context.dpToPx(60)

        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        drawBackground(canvas, width, pinIconData)
        drawStick(canvas, width)
        drawIcon(canvas, pinIconData)
        drawEta(canvas, etaData, pinIconData)

        return bitmap
    }

    private fun drawBackground(
        canvas: Canvas,
        width: Int,
        pinIconData: PinIconData
    ) {
        // A 32 dp wide oval centered horizontally reaches 2 dp below the pill, so a rounded bump
        // shows under it where the stick begins.
        canvas.drawOval(
            (width / 2) - context.dpToPx(16.0f),
            0f,
            (width / 2) + context.dpToPx(16.0f),
            pinIconData.height + context.dpToPx(2.0f),
            backgroundPaint
        )
        // The corner radius is half the icon block height, which makes both ends of the pill
        // semicircles.
        canvas.drawRoundRect(
            0f,
            0f,
            width.toFloat(),
            pinIconData.height.toFloat(),
            pinIconData.height / 2f,
            pinIconData.height / 2f,
            backgroundPaint
        )
    }

    private fun drawStick(
        canvas: Canvas,
        width: Int
    ) {
        val stickWidth = context.dpToPx(1.0f)
        // The stick spans the whole canvas height and is 2 dp wide in total, centered at width /
        // 2.
        canvas.drawRoundRect(
            (width / 2) - stickWidth,
            0f,
            (width / 2) + stickWidth,
            canvas.height.toFloat(),
            stickWidth,
            stickWidth,
            backgroundPaint
        )
    }

    private fun drawIcon(
        canvas: Canvas,
        pinIconData: PinIconData
    ) {
        // Drawing at the padding offset on both axes leaves the 2 dp margin from PinIconData
        // around the icon.
        canvas.drawBitmap(
            pinIconData.createBitmap(),
            pinIconData.padding.toFloat(),
            pinIconData.padding.toFloat(),
            null
        )
    }

    private fun drawEta(
        canvas: Canvas,
        etaData: EtaData,
        pinIconData: PinIconData
    ) {
        // Text starts 2 dp right of the icon block, and its baseline sits a fixed 20 dp from the
        // top.
        canvas.drawText(
            etaData.eta,
            (pinIconData.width + etaData.padding).toFloat(),
            context.dpToPx(20.0f),
            textPaint
        )
    }

    private fun getEtaTextSize(context: Context, styleId: Int): Float {
        val attributeSet = TextAppearance(context, styleId)
        return attributeSet.textSize
    }

    private class PinIconData(
        context: Context,
        private val pin: Drawable
    ) {

        val padding = context.dpToPx(2)
        val height = padding * 2 + pin.intrinsicHeight
        val width = padding * 2 + pin.intrinsicWidth

        fun createBitmap() = pin.toBitmap()
    }

    private class EtaData(
        context: Context,
        paint: Paint,
        val eta: String
    ) {
        val padding = context.dpToPx(2)
        val width: Int
        val height: Int

        init {
            val drawStartPadding = context.dpToPx(6)
            val bounds = Rect()
            paint.getTextBounds(eta, 0, eta.length, bounds)
            height = bounds.height()
            // The 6 dp start padding only widens the block; drawEta starts the text after the 2 dp
            // padding alone, so the extra space falls after the text.
            width = padding + drawStartPadding + bounds.width()
        }
    }
}
