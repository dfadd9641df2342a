/*
 * Draws a placeholder of shimmer chips in wrapping rows, with as many chips as it takes to fill
 * the view's height. onMeasure picks a random width for each chip and keeps those widths in
 * itemWidths so later passes reuse them. It also obtains and measures one child per chip, and
 * removes any children past the last needed one into recycledViews for reuse. onLayout then places
 * the measured children left to right, wraps them by their measured widths, and mirrors them for
 * right-to-left layouts.
 */
package com.ixbevex.wallet.ui.topup.delegates

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.card.dpToPxInt
import app.card.getDrawable
import app.resources.DrawableIds
import subscriptions.flow.Layouts
import java.util.LinkedList
import java.util.Queue
import java.util.Random

class SubscriptionMerchantsShimmerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {
    private val itemHeight = dpToPxInt(34)
    private val itemSpacing = dpToPxInt(6)
    private val rowSpacing = dpToPxInt(9)
    /**
     * Vertical distance from one row's top to the next row's top; measure and layout both advance
     * rows by this amount.
     */
    private val rowStride = itemHeight + rowSpacing
    private val random = Random()
    /**
     * Chip widths by child index. The list only grows and is never cleared, so a child keeps the
     * same width across measure passes.
     */
    private val itemWidths = ArrayList<Int>()
    private val recycledViews: Queue<View> = LinkedList()
    private val inflater = LayoutInflater.from(context)

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val isLtr = layoutDirection == LAYOUT_DIRECTION_LTR
        val sLeft = paddingStart
        val rightEdge = width - paddingEnd
        var currentX = sLeft
        var currentTop = paddingTop

        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val childWidth = child.measuredWidth
            var currentRight = currentX + childWidth

            // A child wider than the remaining room starts a new row at the start padding, one
            // rowStride lower.
            if (currentRight > rightEdge) {
                // Wrap to the next line
                currentX = sLeft
                currentRight = sLeft + childWidth
                currentTop += rowStride
            }

            if (isLtr) {
                child.layout(currentX, currentTop, currentRight, currentTop + child.measuredHeight)
            } else {
                // Right-to-left mirrors the span: with width 500, a child spanning 10..160 is
                // placed at 340..490.
                child.layout(width - currentRight, currentTop, width - currentX, currentTop + child.measuredHeight)
            }
            currentX = currentRight + itemSpacing
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val width = measuredWidth
        // Widths come from the whole measured width, padding included. At width 500, min is 100
        // and max is 250, so nextInt gives 100..249.
        val minItemWidth = (width * 0.2F).toInt()
        val maxItemWidth = (width * 0.5F).toInt()
        val widthRange = maxItemWidth - minItemWidth
        // A zero or tiny width, e.g. a first weighted pass, leaves no range to draw from; no widths
        // are drawn or kept until a real width comes.
        if (widthRange <= 0) return
        val availableWidth = width - paddingStart - paddingEnd
        val availableHeight = measuredHeight - paddingTop - paddingBottom
        val heightSpec = MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY)

        var currentWidthFree = 0
        var viewIndex = 0
        var y = 0

        while (y < availableHeight) {
            val itemWidth = if (viewIndex >= 0 && viewIndex < itemWidths.size) {
                itemWidths[viewIndex]
            } else {
                val newWidth = random.nextInt(widthRange) + minItemWidth
                itemWidths.add(newWidth)
                newWidth
            }

            // Wrap when the available width is exceeded and it's not the start of a row
            val isRowStart = currentWidthFree == 0
            // currentWidthFree adds spacing plus width for each chip. With availableWidth 400,
            // spacing 6 and widths 150, 200, 100, it reaches 156, then 362, then 468; the last
            // exceeds 400, so the row wraps and restarts at 100.
            currentWidthFree += itemSpacing + itemWidth
            if (!isRowStart && currentWidthFree > availableWidth) {
                y += rowStride
                currentWidthFree = itemWidth
            }

            val childWidthSpec = MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.AT_MOST)

            // Only the chip width is capped (AT_MOST); the height is always exactly itemHeight.
            obtainView(viewIndex).measure(childWidthSpec, heightSpec)

            viewIndex++
        }

        recycleViewsFrom(viewIndex)
    }

    private fun recycleViewsFrom(firstViewToRecycle: Int) {
        // Removing from the last child down keeps the lower indices stable while views are taken
        // out.
        for (i in childCount - 1 downTo firstViewToRecycle) {
            val view = getChildAt(i) ?: continue
            removeViewInLayout(view)
            recycledViews.add(view)
        }
    }

    private fun obtainView(index: Int): View {
        var view = getChildAt(index)
        if (view == null) {
            // A queued view is reused before a new one is inflated, and only fresh inflations get
            // the shimmer background set here.
            view = recycledViews.poll() ?: inflater.inflate(Layouts.subscriptionMerchantItem, this, false).apply {
                background = getDrawable(DrawableIds.shimmerItemBackground)
            }
            // addViewInLayout adds the child without requesting another layout, which matters
            // because this runs inside onMeasure.
            addViewInLayout(view, index, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT), false)
        }
        return view
    }
}
