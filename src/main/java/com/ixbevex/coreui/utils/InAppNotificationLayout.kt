/*
 * Hosts in-app notification views in a FrameLayout that animates them with a custom layout
 * transition. The transition's duration comes from the application component.
 * removeNotificationView stores a one-shot listener. The listener fires, and the removed view is
 * released, either at once in onViewRemoved when no transition runs, or in endViewTransition after
 * the disappear animation. The application context must implement ComponentOwner, and its
 * component must implement both CoreUiDependencies and CoreDependencies, or the casts fail.
 */
package com.ixbevex.coreui.utils

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.CycleInterpolator
import android.widget.FrameLayout

import com.ixbevex.core.di.CoreDependencies
import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreui.di.CoreUiDependencies
import com.ixbevex.coreui.notifications.inapp.InAppNotificationDisappearAnimationType
import com.ixbevex.coreui.notifications.inapp.view.InAppNotificationView
import com.ixbevex.coreui.utils.extensions.dpToPx

class InAppNotificationLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Only one pending listener is held. A second removal before the first finishes overwrites it.
     */
    private var onNotificationViewRemovedListener: (() -> Unit)? = null
    private val inAppLayoutTransition = InAppNotificationLayoutTransition(
        ((context.applicationContext as ComponentOwner).component as CoreUiDependencies)
            .inAppNotificationAppearAnimationDurationMs,
    )
    /**
     * The animator is kept so that a new shake can end the running one first.
     */
    private var payAttentionAnimator: ObjectAnimator? = null

    private val localeManager: LocaleManager =
        ((context.applicationContext as ComponentOwner).component as CoreDependencies).localeManager

    init {
        layoutTransition = inAppLayoutTransition
    }

    override fun onViewRemoved(child: View) {
        super.onViewRemoved(child)
        // With no transition running, the child is already gone, so it is released now. Otherwise
        // endViewTransition releases it.
        if (!inAppLayoutTransition.isRunning) {
            release(child)
        }
    }

    override fun endViewTransition(view: View) {
        super.endViewTransition(view)
        release(view)
    }

    override fun clearDisappearingChildren() {
        // While the transition runs, disappearing children are kept so that their animation is not
        // cut off.
        if (!inAppLayoutTransition.isRunning) {
            super.clearDisappearingChildren()
        }
    }

    /**
     * The direction follows the locale manager rather than the view hierarchy.
     */
    override fun getLayoutDirection() =
        if (localeManager.isRtl) {
            LAYOUT_DIRECTION_RTL
        } else {
            LAYOUT_DIRECTION_LTR
        }

    fun setNotificationDisappearAnimationType(disappearAnimationType: InAppNotificationDisappearAnimationType) {
        inAppLayoutTransition.setDisappearAnimationType(disappearAnimationType)
    }

    fun removeNotificationView(viewId: Int, onNotificationViewRemovedListener: () -> Unit) {
        // If no child has the id, the listener is invoked at once so the caller is not left
        // waiting.
        findNotificationViewById(viewId)?.let {
            this.onNotificationViewRemovedListener = onNotificationViewRemovedListener
            removeView(it)
        } ?: onNotificationViewRemovedListener.invoke()
    }

    fun payAttentionOnNotificationView(viewId: Int) {
        findNotificationViewById(viewId)?.let {
            payAttentionAnimator?.end()
            // CycleInterpolator(2F) applies sin over two cycles to the 0 to 4dp range. The view
            // sways between -4dp and +4dp twice in 500 ms and ends at 0, which is also where end()
            // leaves a running shake.
            payAttentionAnimator = ObjectAnimator.ofFloat(
                it,
                TRANSLATION_X,
                context.dpToPx(PAY_ATTENTION_ANIMATION_BEGIN_VALUE_DP),
                context.dpToPx(PAY_ATTENTION_ANIMATION_END_VALUE_DP),
            ).apply {
                duration = PAY_ATTENTION_ANIMATION_DURATION_MS
                interpolator = CycleInterpolator(2F)
            }
            payAttentionAnimator?.start()
        }
    }

    private fun findNotificationViewById(viewId: Int): View? {
        // Only direct children are checked, and the first match wins.
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.id == viewId) {
                return child
            }
        }
        return null
    }

    private fun release(view: View) {
        onNotificationViewRemovedListener?.invoke()
        // The listener is cleared after it fires so that it runs only once.
        onNotificationViewRemovedListener = null
        if (view is InAppNotificationView) {
            view.release()
        }
    }

    private companion object {
        const val PAY_ATTENTION_ANIMATION_DURATION_MS = 500L
        const val PAY_ATTENTION_ANIMATION_BEGIN_VALUE_DP = 0F
        const val PAY_ATTENTION_ANIMATION_END_VALUE_DP = 4F
    }
}
