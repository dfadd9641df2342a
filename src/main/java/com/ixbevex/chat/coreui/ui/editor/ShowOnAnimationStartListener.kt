/*
 * Animator listener that makes its view visible when an animation starts, so a growing view shows
 * from the first frame; its other callbacks do nothing.
 */
package com.ixbevex.chat.coreui.ui.editor

import android.animation.Animator
import android.view.View
import androidx.core.view.isVisible

internal class ShowOnAnimationStartListener(
    private val view: View
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        view.isVisible = true
    }

    override fun onAnimationEnd(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
