package com.ixbevex.orders.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.card.dpToPxInt
import app.card.setDebouncedClickListener
import app.ui.binding7.DualButtonBinding
import kotlin.math.max

/**
 * Lays out two buttons in one row, side by side when both are visible, or a single button taking
 * the full width otherwise.
 */
class OrderHistoryItemButtonsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr){

    private val binding = DualButtonBinding.inflate(LayoutInflater.from(context), this)
    /**
     * 3dp gap inserted between the buttons only when both are visible.
     */
    private val buttonSpacing: Int = dpToPxInt(3)

    /**
     * Configures the click actions and the visibility of the buttons.
     * @param showOrderAgain Whether to show the "Order Again" button.
     * @param orderAgainListener The action to perform when the "Order Again" button is clicked.
     * @param showRateOrder Whether to show the "Rate Order" button.
     * @param rateOrderListener The action to perform when the "Rate Order" button is clicked.
     */
    fun setButtons(
        showOrderAgain: Boolean,
        orderAgainListener: () -> Unit,
        showRateOrder: Boolean,
        rateOrderListener: () -> Unit
    ) {
        // The listener is replaced on every call, even when the button is hidden.
        binding.firstButton.apply {
            isVisible = showOrderAgain
            setDebouncedClickListener { orderAgainListener() }
        }

        binding.secondButton.apply {
            isVisible = showRateOrder
            setDebouncedClickListener { rateOrderListener() }
        }
    }
    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int) {
        var totalWidth = 0
        var totalHeight = 0

        val hPadding = paddingStart + paddingEnd
        val vPadding = paddingTop + paddingBottom

        // Side-by-side measuring, and the spacing in the total width, apply only when both buttons
        // are visible.
        val showSpacing = binding.firstButton.isVisible && binding.secondButton.isVisible

        if (showSpacing) {
            measureSideBySide(binding, widthMeasureSpec, heightMeasureSpec, hPadding, vPadding)
        } else {
            measureButtons(binding, widthMeasureSpec, hPadding, heightMeasureSpec, vPadding)
        }

        // Gone buttons were measured to 0 width, so they add nothing; e.g. 100 + 80 + 3 spacing +
        // padding.
        totalWidth += binding.firstButton.measuredWidth + binding.secondButton.measuredWidth + if (showSpacing) buttonSpacing else 0
        // Height is the taller button; both share the same top.
        totalHeight = max(binding.firstButton.measuredHeight, binding.secondButton.measuredHeight)

        totalWidth += hPadding
        totalHeight += vPadding

        // resolveSize clamps the desired size to the parent's constraints.
        setMeasuredDimension(resolveSize(totalWidth, widthMeasureSpec),
            resolveSize(totalHeight, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Both buttons are top-aligned at the top padding.
        val currentHeight = paddingTop

        val childWidth = binding.firstButton.measuredWidth
        val firstLeft = paddingStart
        val firstRight = firstLeft + childWidth

        // Spacing is applied only when the first button takes up width
        val secondLeft = if (childWidth == 0) paddingStart else firstRight + buttonSpacing
        val secondRight = secondLeft + binding.secondButton.measuredWidth

        val firstBottom = currentHeight + binding.firstButton.measuredHeight
        val secondBottom = currentHeight + binding.secondButton.measuredHeight

        if (layoutDirection == LAYOUT_DIRECTION_LTR) {
            binding.firstButton.layout(firstLeft, currentHeight, firstRight, firstBottom)
            binding.secondButton.layout(secondLeft, currentHeight, secondRight, secondBottom)
        } else {
            // Mirror the horizontal positions for right-to-left layouts
            binding.firstButton.layout(width - firstRight, currentHeight, width - firstLeft, firstBottom)
            binding.secondButton.layout(width - secondRight, currentHeight, width - secondLeft, secondBottom)
        }
    }

    /**
     * Each visible button is offered the full width minus padding; a gone button is measured to
     * exactly 0x0 so it takes no space.
     */
    private fun measureButtons(
        binding: DualButtonBinding,
        widthMeasureSpec: Int,
        hPadding: Int,
        heightMeasureSpec: Int,
        vPadding: Int
    ) {
        // Generate width constraint based on padding and measure specifications
        val childWidthMeasureSpec = getChildMeasureSpec(widthMeasureSpec, hPadding, LayoutParams.MATCH_PARENT)
        /*
        Handle measurement within a ViewGroup, where one button should match its parent's width
        We also handle cases where one button takes all the available width (others should be `GONE`)
        */
        val invisibleChildWidthHeightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY)
        val key = binding.secondButton
        if (key.isGone) {
            binding.secondButton.measure(invisibleChildWidthHeightMeasureSpec, invisibleChildWidthHeightMeasureSpec)
        } else {
            val childHeightMeasureSpec = getChildMeasureSpec(heightMeasureSpec, vPadding, key.layoutParams.height)
            key.measure(childWidthMeasureSpec, childHeightMeasureSpec)
        }

        binding.firstButton.also {
            if (it.isGone) {
                binding.firstButton.measure(invisibleChildWidthHeightMeasureSpec, invisibleChildWidthHeightMeasureSpec)
            } else {
                val childHeightMeasureSpec = getChildMeasureSpec(heightMeasureSpec, vPadding, it.layoutParams.height)
                it.measure(childWidthMeasureSpec, childHeightMeasureSpec)
            }
        }
    }

    /**
     * The rate button is measured first at its own size; the order-again button then gets the
     * width that remains after it and the gap.
     */
    private fun measureSideBySide(
        binding: DualButtonBinding,
        widthMeasureSpec: Int,
        heightMeasureSpec: Int,
        hPadding: Int,
        vPadding: Int
    ) {
        measureChild(binding.secondButton, widthMeasureSpec, heightMeasureSpec)
        val key = binding.firstButton
        val layoutParams = key.layoutParams
        val childWidthMeasureSpec = getChildMeasureSpec(widthMeasureSpec, hPadding + binding.secondButton.measuredWidth + buttonSpacing, layoutParams.width)
        val childHeightMeasureSpec = getChildMeasureSpec(heightMeasureSpec, vPadding, layoutParams.height)
        key.measure(childWidthMeasureSpec, childHeightMeasureSpec)
    }
}
