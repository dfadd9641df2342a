/*
 * Hosts notification views in a FrameLayout whose LayoutTransition animates them in and out, and
 * delays each removal callback until the view has really left. removeNotificationView stores the
 * callback and removes the child; finishRemoval then runs it, either at once from onViewRemoved
 * or, while the transition is running, from endViewTransition when the disappear animation ends.
 * Only one pending callback is kept. Layout direction follows the injected locale manager, and
 * shakeChild wobbles a child sideways.
 */
package app.core.args

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.CycleInterpolator
import android.widget.FrameLayout
import app.card.dpToPx
import com.ixbevex.coreui.di.CoreUiDependencies
import app.inapp.SwipeMode
import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.core.di.CoreDependencies
import com.ixbevex.coredi.ComponentOwner
import ui.swipe.SwipeView

/**
 * Контейнер уведомлений, добавляемых на экран.
 * Используется для скрытия/удаления уведомлений поверх всего.
 * Имеет собственную LayoutTransition для управления дочерними view-элементами.
 */
class NotificationContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Requires the application context to be a ComponentOwner whose component implements
     * CoreUiDependencies, and CoreDependencies below; otherwise construction throws
     * ClassCastException.
     */
    private val layoutTransition = NotificationLayoutTransition(
        animationDuration = ((context.applicationContext as ComponentOwner).getComponent() as CoreUiDependencies)
            .getNotificationAnimationDuration()
    )
    private val coreComponent: LocaleManager =
        ((context.applicationContext as ComponentOwner).getComponent() as CoreDependencies).getCryptoProvider()

    private var onRemovedListener: (() -> Unit)? = null

    private var disappearAnimator: ObjectAnimator? = null

    /**
     * The direction depends on coreComponent.isRtl instead of the inherited attribute: RTL
     * when it is enabled, LTR otherwise.
     */
    override fun getLayoutDirection(): Int {
        return if (coreComponent.isRtl) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
    }

    init {
        setLayoutTransition(layoutTransition)
    }

    /* публичные методы */
    fun setNotificationDisappearAnimationType(disappearAnimationType: SwipeMode) {
        layoutTransition.setDisappearAnimationType(disappearAnimationType)
    }

    fun removeNotificationView(notificationId: Int, onNotificationViewRemovedListener: () -> Unit) {
        findChildById(notificationId)?.let {
            onRemovedListener = onNotificationViewRemovedListener
            removeView(it)
        } ?: run {
            // When no child has that id, the callback runs synchronously.
            onNotificationViewRemovedListener()
        }
    }

    fun shakeChild(notificationId: Int) {
        val view = findChildById(notificationId) ?: return
        // Ending the previous shake snaps its view to the end value, which is offset 0, before a
        // new one starts.
        disappearAnimator?.end()
        disappearAnimator = ObjectAnimator.ofFloat(
            view, View.TRANSLATION_X,
            context.dpToPx(0f),
            context.dpToPx(4f)
        ).apply {
            duration = 500
            // CycleInterpolator(2f) maps progress t to sin(4πt), so translationX swings between
            // −4dp and +4dp twice over 500 ms and ends at 0.
            interpolator = CycleInterpolator(2f)
        }
        disappearAnimator?.start()
    }

    private fun findChildById(notificationId: Int): View? {
        return (0 until childCount).map { index -> getChildAt(index) }.find { it.id == notificationId }
    }

    private fun finishRemoval(child: View) {
        onRemovedListener?.invoke()
        // Clearing the slot makes the callback fire once even if both onViewRemoved and
        // endViewTransition reach here for the same view.
        onRemovedListener = null
        (child as? SwipeView)?.reset()
    }

    /* переопределения */
    override fun onViewRemoved(child: View) {
        super.onViewRemoved(child)
        if (!layoutTransition.isRunning) {
            finishRemoval(child)
        }
    }

    override fun clearDisappearingChildren() {
        // Skipping this while animating keeps disappearing children drawn until their transition
        // ends.
        if (!layoutTransition.isRunning) {
            super.clearDisappearingChildren()
        }
    }

    override fun endViewTransition(view: View) {
        super.endViewTransition(view)
        finishRemoval(view)
    }
}
