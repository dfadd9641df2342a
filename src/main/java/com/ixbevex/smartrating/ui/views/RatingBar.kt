/*
 * Draws a row of numStars stars, with the first selectedStar of them active and the rest inactive,
 * and mirrors the whole row in right-to-left layouts. Touches go through a GestureDetector: a
 * press moves the background hotspot onto the star under the finger, and tap, double tap, scroll
 * and long press turn the touch x into a 1-based star assigned to selectedStar. That setter
 * notifies the listener and redraws only when the value differs, and the styled attributes are
 * applied through the same setters.
 */
package com.ixbevex.smartrating.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import com.ixbevex.coreui.R as CoreUiR
import com.ixbevex.smartrating.ui.R
import com.ixbevex.coreui.utils.extensions.dpToPx
import com.ixbevex.coreui.utils.extensions.getCompatDrawable
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

class RatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val bounds = Rect()

    private val isRtl get() = context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL

    /**
     * Each star cell uses the larger of the two drawables, so switching a star between active and
     * inactive does not move the others.
     */
    private val starHeight get() = max(starActiveDrawable.intrinsicHeight, starInactiveDrawable.intrinsicHeight)
    private val starWidth get() = max(starActiveDrawable.intrinsicWidth, starInactiveDrawable.intrinsicWidth)

    fun interface OnRatingChangedListener {
        fun onRatingChanged(rating: Int)
    }

    var selectedStar: Int = 0
        set(value) {
            if (field != value) {
                field = value
                onRatingChangedListener?.onRatingChanged(value)
                invalidate()
            }
        }

    var onRatingChangedListener: OnRatingChangedListener? = null

    var starInactiveDrawable = context.getCompatDrawable(CoreUiR.drawable.ic_star_inactive)
        set(value) {
            field = value
            invalidate()
        }

    var starActiveDrawable = context.getCompatDrawable(CoreUiR.drawable.ic_star_active)
        set(value) {
            field = value
            invalidate()
        }

    /**
     * selectedStar is clamped first, which can fire the rating listener; for example, 4 selected
     * stars with numStars set to 3 becomes 3.
     */
    var numStars = 5
        set(value) {
            selectedStar = Math.min(selectedStar, value)
            field = value
            requestLayout()
        }

    var starPadding = dpToPx(12)
        set(value) {
            field = value
            requestLayout()
        }

    private val gestureDetector = GestureDetector(
        context,
        object : GestureDetector.SimpleOnGestureListener() {

            // 1-based star under the given x, mirrored in RTL.
            private fun ratingAt(x: Float): Int {
                // Example with no padding, width 300 and 5 stars: x 130 gives 130 / 300 * 5 =
                // 2.17, rounded up to star 3; in RTL the same x gives 170 / 300 * 5 = 2.83, also
                // star 3; x 0 gives 0, raised to 1.
                val measuredWidth = width - paddingStart - paddingEnd
                val rating = numStars * (if (isRtl) (width - x - paddingStart) / measuredWidth else (x - paddingStart) / measuredWidth)
                return Math.min(Math.max(1, ceil(rating).roundToInt()), numStars)
            }

            private fun pressAt(star: Int) {
                background?.also {
                    // Centre of the given star: the start padding plus star - 0.5 cells of
                    // starWidth + starPadding, measured from the right edge in RTL; with 40 px
                    // stars and 24 px padding, star 2 sits at 96 px.
                    val x = (paddingStart + (starWidth * (star - 0.5F)) + (starPadding * (star - 0.5F))).let { position ->
                        if (isRtl) {
                            width.toFloat() - position
                        } else {
                            position
                        }
                    }
                    val y = paddingTop + (height - paddingTop - paddingBottom) / 2f
                    it.setHotspot(x, y)
                    val maxSize = max(starWidth, starHeight)
                    it.setHotspotBounds(
                        (x - maxSize).toInt(),
                        (y - maxSize).toInt(),
                        (x + maxSize).toInt(),
                        (y + maxSize).toInt()
                    )
                }
                isPressed = true
            }

            // Reports whether the star changed, which the callers use to decide on haptic
            // feedback, and always clears the pressed state.
            private fun selectAt(event: MotionEvent): Boolean {
                val oldStar = selectedStar
                selectedStar = ratingAt(event.x)
                if (oldStar != selectedStar) {
                    invalidate()
                }
                isPressed = false
                return oldStar != selectedStar
            }

            // Returning true claims the gesture, so the detector keeps receiving its later events.
            override fun onDown(event: MotionEvent): Boolean {
                pressAt(ratingAt(event.x))
                return true
            }

            override fun onSingleTapUp(event: MotionEvent): Boolean {
                if (selectAt(event)) {
                    performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                }
                return true
            }

            override fun onDoubleTap(event: MotionEvent): Boolean {
                selectAt(event)
                return true
            }

            override fun onScroll(
                event1: MotionEvent?,
                event2: MotionEvent,
                distanceX: Float,
                distanceY: Float
            ): Boolean {
                // Dragging selects the star under the current finger position; only on a change is
                // the press shown again on the new star, because selectAt cleared it.
                if (selectAt(event2)) {
                    pressAt(selectedStar)
                    performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                }
                return true
            }

            override fun onLongPress(event: MotionEvent) {
                if (selectAt(event)) {
                    performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                }
            }
        })

    init {
        // selectedStar is read before numStars, so the numStars setter clamps it; for example, an
        // XML selectedStar of 7 with 5 stars ends as 5.
        context.theme.obtainStyledAttributes(attrs, R.styleable.RatingBar, defStyleAttr, 0).apply {
            getDrawable(R.styleable.RatingBar_starInactiveDrawable)?.let { starInactiveDrawable = it }
            getDrawable(R.styleable.RatingBar_starActiveDrawable)?.let { starActiveDrawable = it }
            selectedStar = getInt(R.styleable.RatingBar_selectedStar, 0)
            numStars = getInt(R.styleable.RatingBar_numStars, 5)
            starPadding = getDimensionPixelOffset(R.styleable.RatingBar_starPadding, dpToPx(12))
        }.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.save()

        if (isRtl) {
            // Flipping around the centre puts star 0 at the right edge, so the layout below is
            // written only for left-to-right.
            canvas.scale(-1f, 1f, width / 2f, height / 2f)
        }

        for (i in 0 until numStars) {
            // Star i starts at paddingStart + i * starWidth + (i + 0.5) * starPadding, which
            // leaves half a padding before the first star; with 40 px stars and 24 px padding,
            // star 0 covers 12 to 52 and star 1 covers 76 to 116.
            bounds.set(
                ((paddingStart + (starWidth * i)).toFloat() + (starPadding * (i + 0.5f))).roundToInt(),
                paddingTop,
                ((paddingStart + (starWidth * (i + 1))).toFloat() + (starPadding * (i + 0.5f))).roundToInt(),
                paddingTop + starHeight,
            )
            val drawable = if (i < selectedStar) starActiveDrawable else starInactiveDrawable
            drawable.bounds = bounds
            drawable.draw(canvas)
        }

        canvas.restore()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        var widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        var heightSize = MeasureSpec.getSize(heightMeasureSpec)
        // Each star counts one full padding, matching the half padding on each side used in
        // onDraw; 5 stars of 40 px with 24 px padding and no view padding give 320 px.
        val desiredMeasuredWidth = paddingLeft + (starWidth * numStars) + (starPadding * numStars) + paddingRight
        val desiredMeasuredHight = paddingTop + starHeight + paddingBottom
        // EXACTLY keeps the parent's size, AT_MOST caps the wanted size at the limit, and any
        // other mode takes the wanted size as it is.
        when (widthMode) {
            MeasureSpec.EXACTLY -> {
                //no op
            }
            MeasureSpec.AT_MOST -> {
                widthSize = min(desiredMeasuredWidth, widthSize)
            }
            else -> {
                widthSize = desiredMeasuredWidth
            }
        }

        when (heightMode) {
            MeasureSpec.EXACTLY -> {
                //no op
            }
            MeasureSpec.AT_MOST -> {
                heightSize = min(desiredMeasuredHight, heightSize)
            }
            else -> {
                heightSize = desiredMeasuredHight
            }
        }
        setMeasuredDimension(widthSize, heightSize)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val handled = gestureDetector.onTouchEvent(event)
        // When the detector does not consume the event, the pressed look is cleared so that it
        // does not stay on.
        if (!handled) {
            isPressed = false
        }
        return handled
    }
}
