package com.ixbevex.chat.ui.drawable

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.graphics.drawable.DrawableCompat
import com.ixbevex.chat.ui.R
import com.ixbevex.chat.ui.util.dpToPx
import com.ixbevex.chat.ui.util.getCompatColor
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * Draws a chat message bubble with customizable corner rounding,
 * a tail shape, and optional border stroke.
 */
class BubbleDrawable(context: Context) : Drawable() {

    /** Corner radius for rounded bubble edges. */
    private val cornerRadius = context.resources.getDimension(R.dimen.chat_message_corner_radius)

    /** Inset applied around the bubble paths. */
    private val guardedPadding = context.resources.getDimension(R.dimen.bubble_border_guarded_padding)

    /** Width of tail arc extruded from the bubble. */
    private val tailWidth = context.resources.getDimension(R.dimen.bubble_tail_width)

    /** Height of tail curve relative to the bubble edge. */
    private val tailHeight = context.resources.getDimension(R.dimen.bubble_tail_height)

    /** Path for bubbles without tail (fully rounded). */
    private val roundedCornersPath = Path()

    /** Path for bubbles with tail shape. */
    private val tailedPath = Path()

    /** Canvas drawing into the offscreen bitmap. */
    private var bitmapCanvas: Canvas? = null

    /** Offscreen bitmap for drawing content before applying to canvas. */
    private var bitmap: Bitmap? = null

    /** Main paint with default drawing style. */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /** Paint for filling the area around the bubble. */
    private val outlinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = context.getCompatColor(R.color.yang)
    }

    /** Used for transparent fills (e.g., clearing inner bubble interior). */
    private val transparentPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = context.getCompatColor(R.color.transparent)
        // CLEAR erases pixels instead of painting them. That is why the bubble is drawn into an
        // offscreen bitmap: only the bitmap's own pixels get cleared, leaving a transparent hole
        // inside the outline-coloured rectangle.
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    /** Stroke paint for drawing border (1dp). */
    private val strokePaint: Paint = Paint().apply {
        isAntiAlias = true
        color = context.getCompatColor(R.color.athens)
        style = Paint.Style.STROKE
        strokeWidth = context.dpToPx(1f)
    }

    /** Whether the message is outcoming; shifts the left edge of the rounded path. */
    var isOutcoming = false
        set(value) {
            if (field != value) {
                field = value
                updatePath()
                invalidateSelf()
            }
        }

    /** Whether to render the tail portion of the bubble. */
    var isShowTail = false
        set(value) {
            if (field != value) {
                field = value
                updatePath()
                invalidateSelf()
            }
        }

    /** Whether to draw the outline border. */
    var isShowBorder = true
        set(value) {
            // The border only affects drawing, not geometry, so the paths are not rebuilt.
            if (field != value) {
                field = value
                invalidateSelf()
            }
        }

    /**
     * The output is a bitmap filled with outlinePaint everywhere except the bubble shape, which is
     * cleared and optionally stroked. Order matters: fill first, then clear, then stroke. Stroking
     * before the clear would erase the inner half of the border.
     */
    override fun draw(canvas: Canvas) {
        // Ensure offscreen canvas for tail drawing is initialized
        if (bitmapCanvas == null) updateBitmapCanvas()

        // updateBitmapCanvas assigns bitmap and bitmapCanvas together, or leaves both null when the
        // bounds are empty, in which case there is nothing to draw.
        val bitmapCanvas = this.bitmapCanvas ?: return

        // Mirror horizontally for RTL layout
        if (isRtl()) {
            bitmapCanvas.save()
            // Scaling by -1 around the horizontal centre mirrors both paths, so the tail moves to
            // the right edge. It is undone after drawing so the saved state does not build up
            // across draws.
            bitmapCanvas.scale(-1f, 1f, bounds.width() / 2f, bounds.height() / 2f)
        }

        // Fill rectangle background
        bitmapCanvas.drawRect(bounds, outlinePaint)

        // Draw path depending on tail state
        if (isShowTail) {
            bitmapCanvas.drawPath(tailedPath, transparentPaint)
            if (isShowBorder) {
                bitmapCanvas.drawPath(tailedPath, strokePaint)
            }
        } else {
            bitmapCanvas.drawPath(roundedCornersPath, transparentPaint)
            if (isShowBorder) {
                bitmapCanvas.drawPath(roundedCornersPath, strokePaint)
            }
        }

        // Reset if RTL scaling was applied
        if (isRtl()) {
            bitmapCanvas.restore()
        }

        // Draw final bitmap to real canvas
        canvas.drawBitmap(bitmap!!, 0f, 0f, paint)
    }

    /**
     * Bitmap and paths depend on the size, so both are rebuilt whenever the bounds change.
     */
    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)

        // Update offscreen bitmap and rebuild the path on size change
        updateBitmapCanvas()
        updatePath()
    }

    override fun setAlpha(alpha: Int) {
        // Intentionally unsupported
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        // Intentionally unsupported
    }

    /**
     * Reported as translucent, since the bitmap contains a cleared area.
     */
    @Suppress("DEPRECATION")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun isAutoMirrored(): Boolean = true

    /**
     * Initialize a new bitmap and its associated canvas to draw offscreen.
     */
    private fun updateBitmapCanvas() {
        // Bitmap.createBitmap throws if either dimension is zero, so empty bounds leave no
        // bitmap and drawing is skipped.
        if (bounds.width() <= 0 || bounds.height() <= 0) {
            bitmap = null
            bitmapCanvas = null
            return
        }
        bitmap = Bitmap.createBitmap(
            bounds.width(),
            bounds.height(),
            Bitmap.Config.ARGB_8888
        )
        bitmapCanvas = Canvas(bitmap!!)
    }

    /**
     * Regenerate path for either rounded bubble or bubble with tail.
     */
    private fun updatePath() {
        val right = bounds.width() - guardedPadding
        val bottom = bounds.height().toFloat()
        val bottomWithPadding = bottom - guardedPadding

        // Path without tail
        roundedCornersPath.apply {
            reset()
            // The incoming rounded bubble starts tailWidth further right. This keeps its body
            // aligned with the tailed variant, whose body starts at tailWidth.
            val left = when {
                isOutcoming -> guardedPadding
                else -> tailWidth + guardedPadding
            }
            addRoundRect(
                left, guardedPadding, right, bottomWithPadding,
                cornerRadius, cornerRadius, Path.Direction.CW
            )
        }

        // Path with tail
        tailedPath.apply {
            reset()

            // Start from bottom-left corner
            moveTo(guardedPadding, bottomWithPadding)

            // Tail arc (left side)
            val arcOvalLeft = -tailWidth + guardedPadding
            // The oval is centred horizontally at guardedPadding / 2 and is 2 * tailHeight tall.
            // Sweeping from 90° back to 0° runs from its bottom point to its right point at
            // (tailWidth, bottomWithPadding - tailHeight), which forms the tail's concave curve.
            val arcOvalRight = tailWidth
            val arcOvalTop = bottomWithPadding - 2 * tailHeight
            val arcOvalBottom = bottomWithPadding
            arcTo(
                arcOvalLeft, arcOvalTop, arcOvalRight, arcOvalBottom,
                90f, -90f, false
            )

            // Compute corner curve offset
            val delta = sqrt(sqrt(2f) * cornerRadius.pow(2f))

            // Move up to start of top-left corner
            lineTo(tailWidth, guardedPadding + delta)

            // topLeftArcOvalRight is the body width between the tail and the right inset.
            val topLeftArcOvalLeft = tailWidth
            val topLeftArcOvalRight = right - topLeftArcOvalLeft

            // Top corners, or a single arc if the bubble is too narrow
            if (topLeftArcOvalRight > 2 * delta) {
                quadTo(topLeftArcOvalLeft, guardedPadding, topLeftArcOvalLeft + delta, guardedPadding)
                lineTo(right - delta, guardedPadding)
                quadTo(right, guardedPadding, right, guardedPadding + delta)
            } else {
                arcTo(
                    topLeftArcOvalLeft, guardedPadding, right, topLeftArcOvalRight,
                    180f, 180f, false
                )
            }

            // Bottom-right corner
            lineTo(right, bottomWithPadding - delta)
            // Mirrors the top-right corner: the control point sits at the bottom-right corner
            // point, with delta offsets on each side.
            quadTo(right, bottomWithPadding, right - delta, bottomWithPadding)

            // Return to bottom-left corner
            lineTo(guardedPadding, bottomWithPadding)
        }
    }

    /**
     * Check whether the layout direction is RTL.
     */
    private fun isRtl() = DrawableCompat.getLayoutDirection(this) ==
            View.LAYOUT_DIRECTION_RTL
}
