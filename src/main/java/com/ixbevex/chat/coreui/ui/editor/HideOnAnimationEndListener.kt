/*
 * Animator listener that sets its view to gone when an animation ends; the editor uses it to
 * finish its shrink animation.
 */
package com.ixbevex.chat.coreui.ui.editor

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import androidx.core.view.isVisible

internal class HideOnAnimationEndListener(
    private val view: View
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        view.isVisible = false
    }
}
