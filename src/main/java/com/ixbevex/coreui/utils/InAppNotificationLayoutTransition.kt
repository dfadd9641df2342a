/*
 * Animates in-app notification views as a container adds or removes them: a new view grows in
 * scale from a pivot near its leading edge, and a removed view either shrinks and fades or slides
 * off to the left, right or top. The init block installs the appear animator and the default
 * disappear animator, and turns off sibling CHANGE animations. setDisappearAnimationType swaps the
 * DISAPPEARING animator, so it has to be called before a view is removed for that removal to use
 * the new choice. The class listens to its own transitions: startTransition sets the pivot of each
 * appearing view, and endTransition clears the translation left on each removed view.
 */
package com.ixbevex.coreui.utils

import android.animation.Animator
import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.core.view.doOnPreDraw
import com.ixbevex.coreui.notifications.inapp.InAppNotificationDisappearAnimationType

class InAppNotificationLayoutTransition(
    private val inAppNotificationAppearAnimationDurationMs: Long
) : LayoutTransition(), LayoutTransition.TransitionListener {

    /**
     * Each animator is built only on first use, so the three swipe animators are never created
     * unless setDisappearAnimationType selects them.
     */
    private val appearAnimator by lazy(LazyThreadSafetyMode.NONE) { createAppearAnimator() }
    private val disappearAnimator by lazy(LazyThreadSafetyMode.NONE) { createDisappearAnimator() }
    private val rightSwipeDisappearAnimator by lazy(LazyThreadSafetyMode.NONE) { createRightSwipeDisappearAnimator() }
    private val leftSwipeDisappearAnimator by lazy(LazyThreadSafetyMode.NONE) { createLeftSwipeDisappearAnimator() }
    private val upSwipeDisappearAnimator by lazy(LazyThreadSafetyMode.NONE) { createUpSwipeDisappearAnimator() }

    init {
        setAnimator(APPEARING, appearAnimator)
        setAnimator(DISAPPEARING, disappearAnimator)
        // LayoutTransition applies its own per-type duration to each animator it runs, so the
        // animator's duration is copied here to keep it.
        setDuration(APPEARING, appearAnimator.duration)
        setDuration(DISAPPEARING, disappearAnimator.duration)
        // With CHANGE types off, sibling notifications jump to their new positions without
        // animating.
        disableTransitionType(CHANGE_APPEARING)
        disableTransitionType(CHANGE_DISAPPEARING)
        addTransitionListener(this)
    }

    fun setDisappearAnimationType(disappearAnimationType: InAppNotificationDisappearAnimationType) {
        // The local val is not in scope inside its own initializer, so the DEFAULT branch returns
        // the class property.
        val disappearAnimator = when (disappearAnimationType) {
            InAppNotificationDisappearAnimationType.DEFAULT -> disappearAnimator
            InAppNotificationDisappearAnimationType.SWIPE_LEFT -> leftSwipeDisappearAnimator
            InAppNotificationDisappearAnimationType.SWIPE_RIGHT -> rightSwipeDisappearAnimator
            InAppNotificationDisappearAnimationType.SWIPE_UP -> upSwipeDisappearAnimator
        }
        setAnimator(DISAPPEARING, disappearAnimator)
        setDuration(DISAPPEARING, disappearAnimator.duration)
    }

    override fun endTransition(
        transition: LayoutTransition,
        container: ViewGroup,
        view: View,
        transitionType: Int
    ) {
        // A swipe leaves translationX or translationY at a full width or height. Resetting it puts
        // the view back in place in case it is added again.
        if (transitionType == DISAPPEARING) {
            view.translationX = 0f
            view.translationY = 0f
        }
    }

    private fun createAppearAnimator(): Animator {
        // Any() is only a placeholder target, because LayoutTransition clones the animator and
        // sets the child view as its target.
        return ObjectAnimator.ofPropertyValuesHolder(
            Any(),
            PropertyValuesHolder.ofFloat(View.SCALE_X, SCALE_FROM, SCALE_TO),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, SCALE_FROM, SCALE_TO)
        ).setDuration(inAppNotificationAppearAnimationDurationMs).apply {
            interpolator = DecelerateInterpolator()
        }
    }

    private fun createDisappearAnimator(): Animator {
        return ObjectAnimator.ofPropertyValuesHolder(
            Any(),
            PropertyValuesHolder.ofFloat(View.SCALE_X, SCALE_TO, SCALE_FROM),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, SCALE_TO, SCALE_FROM),
            PropertyValuesHolder.ofFloat(View.ALPHA, ALPHA_TO, ALPHA_FROM)
        ).setDuration(ANIMATION_DISAPPEAR_DURATION_MS).apply {
            interpolator = DecelerateInterpolator()
        }
    }

    private fun createRightSwipeDisappearAnimator(): Animator {
        // The value runs from 0 to 1. For a view 400 px wide, 0.5 gives translationX 200, and the
        // end value gives 400.
        return createSwipeDisappearAnimator { view, value ->
            view.translationX = view.width * value
        }
    }

    private fun createLeftSwipeDisappearAnimator(): Animator {
        return createSwipeDisappearAnimator { view, value ->
            view.translationX = view.width * -value
        }
    }

    private fun createUpSwipeDisappearAnimator(): Animator {
        // For a view 120 px tall, the end value gives translationY -120, which moves the view up
        // by its own height.
        return createSwipeDisappearAnimator { view, value ->
            view.translationY = view.height * -value
        }
    }

    /**
     * No property name is set, so nothing is animated by reflection. The update listener applies
     * each frame's value to the target view through block.
     */
    private fun createSwipeDisappearAnimator(block: (View, Float) -> Unit): Animator {
        return ObjectAnimator().apply {
            setFloatValues(DISAPPEAR_SWIPE_FROM, DISAPPEAR_SWIPE_TO)
            duration = ANIMATION_DISAPPEAR_DURATION_MS
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                with(it as ObjectAnimator) {
                    block(target as View, animatedValue as Float)
                }
            }
        }
    }

    override fun startTransition(
        transition: LayoutTransition,
        container: ViewGroup,
        view: View,
        transitionType: Int
    ) {
        if (transitionType == APPEARING) {
            // measuredWidth is only known after layout, so the pivot is set just before the first
            // frame is drawn.
            view.doOnPreDraw { preDrawView ->
                val pivotXFac = if (preDrawView.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                    PIVOT_X_FACTOR_RTL
                } else {
                    PIVOT_X_FACTOR_LTR
                }
                // For a 500 px view, LTR gives pivotX 50 and RTL gives 450, so the view grows out
                // from its leading edge.
                preDrawView.pivotX = preDrawView.measuredWidth * pivotXFac
            }
        }
    }

    private companion object {
        const val ALPHA_FROM = 0f
        const val ALPHA_TO = 1f
        const val SCALE_FROM = 0f
        const val SCALE_TO = 1f
        const val PIVOT_X_FACTOR_RTL = .9f
        const val PIVOT_X_FACTOR_LTR = .1f
        const val ANIMATION_DISAPPEAR_DURATION_MS = 300L
        const val DISAPPEAR_SWIPE_FROM = 0f
        const val DISAPPEAR_SWIPE_TO = 1f
    }
}
