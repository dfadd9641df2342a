/*
 * Animates a section open and closed by tweening its container's layout height between 1 and a
 * caller-supplied target height, and by fading the container's alpha; the arrow and label switch
 * at the moment each transition starts. setTargetHeight should be called before any transition,
 * because with the default of 0 an expand animates the height from 1 down to 0. setExpanded jumps
 * straight to a state with zero duration, while toggle animates. The expanded flag changes only
 * when a transition ends, so expanded() still reports the old state while an animation is running.
 */
package app.core.args

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.resources.R

internal class CollapsibleSection(
    private val flowContainer: LinearLayout,
    private val labelTextView: TextView,
    private val arrowView: View
) {

    /**
     * Written only in the end listener, so it lags behind rotateArrow and updateLabelText, which
     * change as soon as a transition starts.
     */
    private var isExpanded: Boolean = false
    private var targetHeight: Int = 0
    private var pendingAnimator: AnimatorSet? = null

    fun expanded(): Boolean = isExpanded

    fun setTargetHeight(height: Int) {
        targetHeight = height
    }

    fun setExpanded(expanded: Boolean) {
        animateTransition(expanded, instant = true)
    }

    fun toggle() {
        // Ending the running set fires its end listener first, so isExpanded already holds the
        // finished state before it is negated here.
        pendingAnimator?.end()
        animateTransition(!isExpanded, instant = false)
    }

    private fun animateTransition(expand: Boolean,  instant: Boolean) {
        pendingAnimator?.end()

        // With targetHeight 400, an expand runs the height from 1 to 400 over 300 ms and a
        // collapse runs it from 400 to 1.
        val heightAnimator = ValueAnimator.ofInt(if (expand) 1 else targetHeight, if (expand) targetHeight else 1).apply {
                duration = 300L
                addUpdateListener { animator ->
                    val params = flowContainer.layoutParams
                    params.height = animator.animatedValue as Int
                    flowContainer.layoutParams = params
                }
            }

        val alphaAnimator = ObjectAnimator.ofPropertyValuesHolder(
            flowContainer,
            PropertyValuesHolder.ofFloat(View.ALPHA, if (expand) 0f else 1f, if (expand) 1f else 0f)
        ).apply { duration = 100L }

        val animatorSet = AnimatorSet().apply {
                    // A duration set on the AnimatorSet overrides both children's durations, so an
                    // instant change still runs through start and end and both listeners still
                    // fire.
                    if (instant) duration = 0
                    // Expanding grows the height before fading in; collapsing fades out before shrinking.
                    if (expand) {
                        play(heightAnimator).before(alphaAnimator)
                    }else {
                          play(heightAnimator).after(alphaAnimator)
                      }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    rotateArrow(expand)
                    updateLabelText(expand)
                }
                override fun onAnimationEnd(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    isExpanded = expand
                    pendingAnimator = null
                }
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
        animatorSet.start()
        pendingAnimator = animatorSet
    }

    // The arrow turns to opposite sides for the two states, mirrored for right-to-left layouts.
    private fun rotateArrow(expand: Boolean) {
        // With a left-to-right layout, expanded is 270° and collapsed is 90°; with right-to-left
        // the two angles swap.
        val isRtl = arrowView.layoutDirection == View.LAYOUT_DIRECTION_RTL
        val start = if (isRtl) 90f else 270f
        val end = if (isRtl) 270f else 90f
        val target = if (expand) start else end
        arrowView.rotation = target
    }

    private fun updateLabelText(expand: Boolean) {
        labelTextView.setText(if (expand) R.string.section_expanded_label else R.string.section_collapsed_label)
    }
}
