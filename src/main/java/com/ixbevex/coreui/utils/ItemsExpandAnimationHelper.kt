/*
 * Animates a ConstraintLayout between a height of 1 px and a caller-set maximum while fading its
 * alpha, and keeps an arrow and a label in step. setState applies a state with zero duration and
 * toggle animates to the opposite state. Both go through toggleInternal, which ends any running
 * set first. isExpanded follows each set when it completes.
 */
package com.ixbevex.coreui.utils

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixbevex.coreui.R

class ItemsExpandAnimationHelper(
    private val flowContainer: ConstraintLayout,
    private val labelTextView: TextView,
    private val arrowView: View
) {

    private companion object {
        const val HEIGHT_ANIMATION_DURATION = 300L
        const val ALPHA_ANIMATION_DURATION = 100L
    }

    private var animatorSet: AnimatorSet? = null
    var isExpanded: Boolean = false
    private set

    /**
     * Target height in pixels for the expanded state. It is 0 until setMaxHeight is called, and it
     * is read only when animators are built, so a change affects the next toggle.
     */
    private var maxHeight: Int = 0

    /**
     * Jumps to the given state by running the same animators with zero duration, so the listeners
     * still update the arrow, the label and isExpanded.
     */
    fun setState(isExpanded: Boolean) {
        toggleInternal(isExpanded, true)
    }

    fun toggle() {
        animatorSet?.end()
        toggleInternal(!isExpanded, false)
    }

    fun setMaxHeight(height: Int) {
        maxHeight = height
    }

    private fun toggleInternal(isExpandAnimation: Boolean, isImmediate: Boolean) {
        // Ending, rather than cancelling, jumps the previous set to its final values and runs its
        // end listener, so its state is recorded before the new set starts.
        animatorSet?.end()

        val heightAnimator = getExpandAnimator(isExpandAnimation)
        val alphaAnimator = getAlphaAnimator(isExpandAnimation)
        val newAnimatorSet = AnimatorSet()

        if (isImmediate) {
            newAnimatorSet.duration = 0L
        }

        // Expanding grows the height and then fades in; collapsing fades out and then shrinks.
        // Either way it takes 400 ms.
        if (isExpandAnimation) {
            newAnimatorSet.play(heightAnimator).before(alphaAnimator)
        } else {
            newAnimatorSet.play(heightAnimator).after(alphaAnimator)
        }

        newAnimatorSet.also {

            it.addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animator: Animator) {
                    // isExpanded changes only when the animation ends; toggle ends any running
                    // set before reading it.
                    this@ItemsExpandAnimationHelper.isExpanded = isExpandAnimation
                    animatorSet = null
                }

                override fun onAnimationCancel(animator: Animator) = Unit
                override fun onAnimationRepeat(animator: Animator) = Unit
                override fun onAnimationStart(animator: Animator) = Unit
            })

            it.addListener(object : Animator.AnimatorListener {

                // The arrow and the label switch to the target state when the set starts, not when
                // it ends.
                override fun onAnimationStart(animator: Animator) {
                    updateArrowState(isExpandAnimation)
                    updateLabelState(isExpandAnimation)
                }

                override fun onAnimationCancel(animator: Animator) = Unit
                override fun onAnimationEnd(animator: Animator) = Unit
                override fun onAnimationRepeat(animator: Animator) = Unit
            })

            it.start()
        }

        this.animatorSet = newAnimatorSet
    }

    /**
     * The collapsed end is 1 px, not 0. Each frame reassigns layoutParams, so the new height
     * requests a layout.
     */
    private fun getExpandAnimator(isExpandAnimation: Boolean): Animator {
        return ValueAnimator.ofInt(
            if (isExpandAnimation) 1 else maxHeight,
            if (isExpandAnimation) maxHeight else 1
        ).apply {
            duration = HEIGHT_ANIMATION_DURATION
            addUpdateListener {
                flowContainer.layoutParams = flowContainer.layoutParams.apply {
                    height = it.animatedValue as Int
                }
            }
        }
    }

    private fun getAlphaAnimator(isExpandAnimation: Boolean): Animator {

        val alphaFrom = if (isExpandAnimation) 0F else 1F
        val alphaTo = if (isExpandAnimation) 1F else 0F

        return ObjectAnimator.ofPropertyValuesHolder(
            flowContainer,
            PropertyValuesHolder.ofFloat(View.ALPHA, alphaFrom, alphaTo)
        ).apply {
            duration = ALPHA_ANIMATION_DURATION
        }
    }

    /**
     * In LTR the arrow points at 270 degrees when expanded and at 90 when collapsed; RTL swaps the
     * two.
     */
    private fun updateArrowState(isExpanded: Boolean) {
        val isRtl = arrowView.layoutDirection == View.LAYOUT_DIRECTION_RTL

        val up = if (isRtl) 90F else 270F
        val down = if (isRtl) 270F else 90F

        arrowView.rotation = if (!isExpanded) down else up
    }

    /**
     * The label offers the opposite action: the collapse text while expanded and the expand text
     * while collapsed.
     */
    private fun updateLabelState(isExpanded: Boolean) {
        labelTextView.setText(
            if (isExpanded) {
                R.string.cart_checkout_items_collapse
            } else {
                R.string.cart_checkout_items_expand
            }
        )
    }

}
