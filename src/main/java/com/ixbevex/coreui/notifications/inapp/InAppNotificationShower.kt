/*
 * Shows in-app notification views in a full-width overlay window attached to the current
 * activity's WindowManager, and keeps that window invisible and pass-through while it is empty.
 * onActivityChanged moves the overlay from one activity to the next, carrying over its height and
 * touchability, then on the main thread clears the delay flag and fires the pending-notification
 * listener. show adds a view and, once it is measured, sizes the window to it and makes it
 * touchable. hide removes a view and resets the window to the empty state. A fragment lifecycle
 * callback re-adds the overlay when a DialogFragment starts, so it stays above the dialog.
 */
package com.ixbevex.coreui.notifications.inapp

import android.graphics.PixelFormat
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
import androidx.core.view.OneShotPreDrawListener
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.ixbevex.core.model.interactor.notification.NotificationDelayer
import com.ixbevex.coredi.scope.ApplicationScope
import com.ixbevex.coreui.notifications.inapp.view.InAppNotificationView
import com.ixbevex.coreui.ui.ContextManager
import com.ixbevex.coreui.utils.InAppNotificationLayout
import com.ixbevex.coreui.utils.SafeRunnable
import com.ixbevex.coreui.utils.SoundPlayer
import java.lang.ref.WeakReference
import javax.inject.Inject

@ApplicationScope
class InAppNotificationShower @Inject constructor(
    contextManager: ContextManager,
    private val soundPlayer: SoundPlayer
) : NotificationDelayer {

    /**
     * Set to true by prepareToDelayNotifications and reset on the main thread after an activity is
     * attached.
     */
    var isDelayNotifications = false
        private set

    private var onShowPendingNotificationListener: (() -> Unit)? = null

    /**
     * A single layout instance is reused across activities. It is removed from the old activity's
     * window manager before it is added to the next one.
     */
    internal val inAppNotificationLayout = InAppNotificationLayout(contextManager.context)

    /**
     * Held weakly so this object does not keep a finished activity alive. When it is null or
     * cleared, there is no window to update.
     */
    private var currentActivityRef: WeakReference<FragmentActivity>? = null

    private val mainHandler = Handler(Looper.getMainLooper())

    private val fragmentLifecycleCallback = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentStarted(fm: FragmentManager, fragment: Fragment) {
            // Posted with zero delay so the dialog's window is added first, and the overlay added
            // again afterwards ends up above it.
            fragment.view?.postDelayed(
                SafeRunnable {
                    // A dialog opens its own window; re-add the layout so it stays above it
                    if (fragment is DialogFragment) {
                        getActivityWindowManager()?.let { windowManager ->
                            val layoutParams =
                                inAppNotificationLayout.layoutParams as WindowManager.LayoutParams
                            windowManager.removeView(inAppNotificationLayout)
                            // Copies the height and touchability from the current params so a
                            // visible notification keeps its size. For example, a 200 px touchable
                            // window comes back as 200 px and touchable.
                            windowManager.addView(
                                inAppNotificationLayout,
                                generateLayoutParams(
                                    layoutParams.height,
                                    layoutParams.isFlagSet(FLAG_NOT_TOUCHABLE)
                                )
                            )
                        }
                    }
                },
                0
            )
        }
    }

    internal fun getActivityWindowManager(): WindowManager? {
        return currentActivityRef?.get()?.windowManager
    }

    override fun prepareToDelayNotifications() {
        isDelayNotifications = true
    }

    fun show(view: InAppNotificationView) {
        view.soundUri?.let { soundUri -> soundPlayer.play(soundUri) }
        inAppNotificationLayout.addView(view)
        // Resize the window to the notification's measured height, margins included
        OneShotPreDrawListener.add(
            view,
            Runnable {
                // Runs before the first draw, when view.height has been measured. For example, a
                // height of 180 with margins of 8 and 12 gives a 200 px window that is touchable
                // and keeps the default alpha, so it is visible.
                getActivityWindowManager()?.let { windowManager ->
                    val layoutParams = view.layoutParams as? ViewGroup.MarginLayoutParams
                    windowManager.updateViewLayout(
                        inAppNotificationLayout,
                        generateLayoutParams(
                            height = view.height + (layoutParams?.topMargin ?: 0) +
                                    (layoutParams?.bottomMargin ?: 0),
                            isNotTouchable = false
                        )
                    )
                }
            }
        )
    }

    fun hide(viewId: Int, disappearAnimationType: InAppNotificationDisappearAnimationType) {
        inAppNotificationLayout.setNotificationDisappearAnimationType(disappearAnimationType)
        // Once the layout has removed the view, the window is reset to its empty, untouchable
        // params.
        inAppNotificationLayout.removeNotificationView(viewId) { onNotificationRemoved() }
    }

    internal fun onNotificationRemoved() {
        // With no activity attached, the params are stored on the layout itself so that
        // onActivityChanged copies them when the next window is attached.
        getActivityWindowManager()?.let { windowManager ->
            windowManager.updateViewLayout(inAppNotificationLayout, generateLayoutParams())
        } ?: run { inAppNotificationLayout.layoutParams = generateLayoutParams() }
    }

    fun payAttention(viewId: Int) {
        inAppNotificationLayout.payAttentionOnNotificationView(viewId)
    }

    fun setOnShowPendingNotificationListener(listener: () -> Unit) {
        onShowPendingNotificationListener = listener
    }

    fun onActivityChanged(activity: FragmentActivity?) {
        // Unregisters the callback and detaches the overlay from the previous activity before it
        // is attached to the new one.
        currentActivityRef?.get()?.run {
            supportFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentLifecycleCallback)
            windowManager.removeView(inAppNotificationLayout)
        }
        currentActivityRef?.clear()
        activity?.run {
            val layoutParams = inAppNotificationLayout.layoutParams as? WindowManager.LayoutParams
            // Copies the height and touchability from the last params. On the first attach the
            // cast gives null, so the default empty params are used instead.
            val changedLayoutParams = layoutParams?.run {
                generateLayoutParams(layoutParams.height, layoutParams.isFlagSet(FLAG_NOT_TOUCHABLE))
            }
            val inAppNotificationLayoutParams = changedLayoutParams ?: generateLayoutParams()
            supportFragmentManager.registerFragmentLifecycleCallbacks(
                fragmentLifecycleCallback, true
            )
            windowManager.addView(
                inAppNotificationLayout,
                inAppNotificationLayoutParams
            )
            currentActivityRef = WeakReference(this)
            // Posted rather than run directly so the listener runs after the current main-thread
            // work, with the overlay already attached.
            mainHandler.post {
                isDelayNotifications = false
                onShowPendingNotificationListener?.invoke()
            }
        }
    }

    /**
     * The defaults describe the empty state: full height, alpha 0 and passing touches through, so
     * the overlay does not block the activity underneath.
     */
    internal fun generateLayoutParams(
        height: Int = WindowManager.LayoutParams.MATCH_PARENT,
        isNotTouchable: Boolean = true
    ) = WindowManager.LayoutParams(
        WindowManager.LayoutParams.MATCH_PARENT,
        height,
        WindowManager.LayoutParams.TYPE_APPLICATION,
        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
        PixelFormat.TRANSLUCENT
    ).apply {
        y = 1
        gravity = Gravity.TOP
        if (isNotTouchable) {
            alpha = 0F
            addFlag(FLAG_NOT_TOUCHABLE)
        }
    }

    /**
     * ORs the flag in, which keeps FLAG_NOT_FOCUSABLE from the constructor set.
     */
    private fun WindowManager.LayoutParams.addFlag(flag: Int) =
        apply { this.flags = flag or this.flags }

    /**
     * True only when every bit of flag is set in flags.
     */
    internal fun WindowManager.LayoutParams.isFlagSet(flag: Int) = (flags and flag) == flag
}
