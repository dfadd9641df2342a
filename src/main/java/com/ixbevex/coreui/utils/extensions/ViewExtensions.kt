/*
 * Extension functions on View that forward to the view's Context, Resources and input method
 * service for keyboard control, resource lookup, unit conversion and click handling. Other helpers
 * change how the view is hit-tested and drawn. None keeps state between calls, but expandTapArea
 * and roundCorners install objects on the parent or view that stay in effect afterwards.
 */
package com.ixbevex.coreui.utils.extensions

import android.graphics.Outline
import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View
import android.view.ViewOutlineProvider
import android.view.inputmethod.InputMethodManager
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.core.content.getSystemService
import com.ixbevex.coreui.utils.AppUtils
import com.ixbevex.coreui.utils.SafeRunnable

/**
 * Every click is handed to AppUtils.executeThrottledAction with the view, delay and listener, so
 * the listener runs only through that call.
 */
fun View.setThrottledClickListener(delay: Long = AppUtils.THROTTLED_CLICK_LISTENER_DELAY_MS, clickListener: (View) -> Unit) {
    setOnClickListener {
        AppUtils.executeThrottledAction(it, delay, clickListener)
    }
}

fun View.showKeyboard() {
    context.getSystemService<InputMethodManager>()?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun View.hideKeyboard() {
    // The root view's window token is used, so any view in the window can hide the keyboard, not
    // only the focused one.
    context.getSystemService<InputMethodManager>()?.hideSoftInputFromWindow(rootView.windowToken, 0)
}

fun View.safePost(delay: Long = 0, block: () -> Unit) {
    postDelayed(SafeRunnable(block), delay)
}

fun View.getPositionInWindow(): Rect {
    val locationOfView = IntArray(2)
    getLocationInWindow(locationOfView)

    // The Rect is in window coordinates: a 100x50 view located at (10, 20) gives Rect(10, 20, 110,
    // 70).
    return Rect(
        locationOfView[0],
        locationOfView[1],
        locationOfView[0] + width,
        locationOfView[1] + height
    )
}

/**
 * correctionsRect holds how far to grow each side, not coordinates. The work is posted so the hit
 * rect reflects layout. A view without a View parent is left unchanged.
 */
fun View.expandTapArea(correctionsRect: Rect) {
    (parent as? View)?.let { parentView ->
        parentView.post {
            val expandedRect = Rect()
            getHitRect(expandedRect)

            with (expandedRect) {
                // A hit rect of (10, 10, 50, 50) with corrections of 5 on each side becomes (5, 5,
                // 55, 55).
                top -= correctionsRect.top
                left -= correctionsRect.left
                right += correctionsRect.right
                bottom += correctionsRect.bottom
            }

            // This replaces any delegate already on the parent, so one child per parent keeps an
            // expanded area.
            parentView.touchDelegate = TouchDelegate(expandedRect, this)
        }
    }
}

fun View.roundCorners(radius: Float) {
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            // The outline follows the view's current size whenever it is requested, while the
            // radius stays fixed from the call.
            outline.setRoundRect(0, 0, view.width, view.height, radius)
        }
    }
    // Without clipping, the outline would only shape shadows, not the drawn content.
    clipToOutline = true
}

fun View.roundCorners(@DimenRes resId: Int) {
    roundCorners(resources.getDimension(resId))
}

fun View.dpToPx(dp: Float) = context.dpToPx(dp)

fun View.spToPx(sp: Float) = context.spToPx(sp)

fun View.dpToPx(dp: Int) = context.dpToPx(dp)

fun View.spToPx(sp: Int) = context.spToPx(sp)

fun View.getString(@StringRes stringResId: Int, vararg args: Any): String = context.getString(stringResId, *args)

/**
 * quantity both selects the plural form and fills the string's format argument.
 */
fun View.getQuantityString(@PluralsRes stringResId: Int, quantity: Int): String = context.resources.getQuantityString(stringResId, quantity, quantity)

fun View.getCompatColor(@ColorRes colorResId: Int) = context.getCompatColor(colorResId)

fun View.getCompatColorStateList(@ColorRes colorResId: Int) = context.getCompatColorStateList(colorResId)

fun View.getCompatDrawable(@DrawableRes drawableResId: Int, @ColorRes tintColorId: Int? = null) = context.getCompatDrawable(drawableResId, tintColorId)

fun View.setBackgroundColorResId(@ColorRes resId: Int) {
    setBackgroundColor(getCompatColor(resId))
}

fun View.getDimension(@DimenRes resId: Int): Float = resources.getDimension(resId)

/**
 * The conversion truncates, so a dimension of 12.7 becomes 12.
 */
fun View.getDimensionInt(@DimenRes resId: Int): Int = resources.getDimension(resId).toInt()
