/*
 * Supplies the appear and disappear animations for notification views: appearing children scale up
 * from a pivot near their leading edge, disappearing ones shrink and fade or slide out by their
 * own size left, right or up. Each animator is a prototype with a placeholder target;
 * LayoutTransition clones it per child and sets the child as target, which the update listener
 * relies on. The class is its own TransitionListener, fixing pivotX before an appear and clearing
 * translation after a disappear. setDisappearAnimationType swaps the disappear prototype for later
 * removals.
 */
package app.core.args

import android.animation.Animator
import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.core.view.doOnPreDraw
import app.inapp.SwipeMode

/**
 * Класс анимации появления и исчезновения уведомлений
 */
@SuppressLint("Recycle")
internal class NotificationLayoutTransition(
    private val animationDuration: Long
) : LayoutTransition(), LayoutTransition.TransitionListener {

    private val appearAnimator: Animator by lazy(LazyThreadSafetyMode.NONE) { createAppearAnimator() }
    private val disappearAnimator: Animator by lazy(LazyThreadSafetyMode.NONE) { createDisappearAnimator() }
    private val rightSwipeAnimator: Animator by lazy(LazyThreadSafetyMode.NONE) { createRightSwipeDisappearAnimator() }
    private val leftSwipeAnimator: Animator by lazy(LazyThreadSafetyMode.NONE) { createLeftSwipeDisappearAnimator() }
    private val upSwipeAnimator: Animator by lazy(LazyThreadSafetyMode.NONE) { createUpSwipeDisappearAnimator() }

    init {
        setAnimator(APPEARING, appearAnimator)
        setAnimator(DISAPPEARING, disappearAnimator)
        // LayoutTransition applies its own per-type duration to each cloned animator, so the
        // prototype's duration is copied here to keep the injected or 300 ms value.
        setDuration(APPEARING, appearAnimator.duration)
        setDuration(DISAPPEARING, disappearAnimator.duration)
        // Disabling the CHANGE types keeps sibling notifications from animating their positions
        // when one is added or removed.
        disableTransitionType(CHANGE_APPEARING)
        disableTransitionType(CHANGE_DISAPPEARING)
        addTransitionListener(this)
    }

    private fun createAppearAnimator(): Animator {
        val scaleHolderX: PropertyValuesHolder = PropertyValuesHolder.ofFloat(View.SCALE_X, 0f, 1f)
        val scaleHolderY: PropertyValuesHolder = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f, 1f)
        return ObjectAnimator.ofPropertyValuesHolder(Any(), scaleHolderX, scaleHolderY).apply {
            duration = this@NotificationLayoutTransition.animationDuration
            interpolator = DecelerateInterpolator()
        }
    }

    // Анимация исчезновения: уменьшение с затуханием
    private fun createDisappearAnimator(): Animator {
        val scaleHolderX: PropertyValuesHolder = PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 0f)
        val scaleHolderY: PropertyValuesHolder = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 0f)
        val alphaHolder: PropertyValuesHolder = PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f)
        return ObjectAnimator.ofPropertyValuesHolder(Any(), scaleHolderX, scaleHolderY, alphaHolder).apply {
            duration = 300
            interpolator = DecelerateInterpolator()
        }
    }

    // Анимация исчезновения: сдвиг в левую сторону
    private fun createLeftSwipeDisappearAnimator(): Animator {
        return createPropertyAnimator { view, animatedValue ->
            view.translationX = -animatedValue * view.width
        }
    }

    // Анимация исчезновения: сдвиг в правую сторону
    private fun createRightSwipeDisappearAnimator(): Animator {
        // For a view 360 px wide, animated value 0.5 gives translationX 180, and 1 moves it a full
        // width to the right.
        return createPropertyAnimator { view, animatedValue ->
            view.translationX = animatedValue * view.width
        }
    }

    // Анимация исчезновения: сдвиг вверх
    private fun createUpSwipeDisappearAnimator(): Animator {
        return createPropertyAnimator { view, animatedValue ->
            view.translationY = -animatedValue * view.height
        }
    }

    private fun createPropertyAnimator(
        updateFunction: (View, Float) -> Unit
    ): Animator {
        // The animator has float values but no property name, so it changes nothing itself and
        // acts only through the update listener.
        return ObjectAnimator().apply {
            setFloatValues(0f, 1f)
            duration = 300
            interpolator = DecelerateInterpolator()
            addUpdateListener { animation ->
                dispatchAnimatedValue(updateFunction, animation)
            }
        }
    }

    private fun dispatchAnimatedValue(
        updateFunction: (View, Float) -> Unit,
        animation: ValueAnimator
    ) {
        // The cast requires the animator to carry a View target, which holds for clones that
        // LayoutTransition runs on a child.
        updateFunction(
            (animation as ObjectAnimator).target as View,
            animation.animatedValue as Float
        )
    }

    override fun endTransition(
        transition: LayoutTransition,
        container: ViewGroup,
        view: View,
        transitionType: Int
    ) {
        if (transitionType == DISAPPEARING) {
            // Translation is reset after a disappear so that a view added again does not keep its
            // swipe offset.
            view.translationY = 0f
            view.translationX = 0f
        }
    }

    override fun startTransition(
        transition: LayoutTransition,
        container: ViewGroup,
        view: View,
        transitionType: Int
    ) {
        if (transitionType == APPEARING) {
            // Waiting for pre-draw ensures measuredWidth is known; for a 300 px view pivotX
            // becomes 30 in LTR or 270 in RTL, so the scale grows from near the leading edge.
            view.doOnPreDraw {
                val fraction = if (it.layoutDirection == (View.LAYOUT_DIRECTION_RTL)) 0.9f else 0.1f
                view.pivotX = view.measuredWidth * fraction
            }
        }
    }

    fun setDisappearAnimationType(disappearAnimationType: SwipeMode) {
        val animator = when (disappearAnimationType) {
            SwipeMode.DEFAULT -> disappearAnimator
            SwipeMode.SWIPE_RIGHT -> rightSwipeAnimator
            SwipeMode.SWIPE_LEFT -> leftSwipeAnimator
            SwipeMode.SWIPE_UP -> upSwipeAnimator
        }
        // The new animator affects only removals started after this call.
        setAnimator(DISAPPEARING, animator)
        setDuration(DISAPPEARING, animator.duration)
    }
}
