/*
 * Scrolls a NestedScrollView so that the focused view clears a view pinned above the keyboard or
 * at the bottom. It compares their bottoms in the scroll view's coordinates.
 */
package com.ixbevex.coreui.utils

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import timber.log.Timber

fun adjustKeyboardRelatedScroll(
        focusedView: View,
        fragmentView: View,
        buttonOverKeyboardView: View,
        scrollView: NestedScrollView,
        keyboardHeight: Int
) {
    // fragmentView must be a ViewGroup that contains focusedView. If the rect cannot be computed,
    // the function returns without scrolling.
    val focusedViewRect = calculateRelativeRect(focusedView, fragmentView as ViewGroup)?.bottom ?: return

    val scrollTop = scrollView.top
    // Subtracting scrollView.top gives scroll view coordinates when the scroll view's parent is
    // fragmentView.
    val focusedViewBottom = focusedViewRect - scrollTop
    val scrollBottom = scrollView.height

    val buttonLp = buttonOverKeyboardView.layoutParams as? ViewGroup.MarginLayoutParams
    // The pinned view counts its height plus its bottom margin; with non-margin layout params, no
    // margin is added.
    val buttonHeight = buttonOverKeyboardView.height + (buttonLp?.bottomMargin ?: 0)

    if (focusedViewBottom > 0 && keyboardHeight > 0) {
        // The visible bottom is the scroll view height minus the keyboard height. The scroll
        // happens only if the focused bottom plus the button passes that line.
        val scrollTopByKeyboard = scrollBottom - keyboardHeight
        val needToScroll = scrollTopByKeyboard < focusedViewBottom + buttonHeight
        if (needToScroll) {
            val dy: Int = buttonHeight.let { buttonHeight ->
                val freeSpace = scrollTopByKeyboard - focusedViewBottom
                // For example, focused bottom 550, button 80, free space 50 gives a scroll of 30.
                // With no free space it scrolls the whole button height plus any overlap.
                buttonHeight - freeSpace
            }
            // Posting runs the scroll on a later message-loop turn instead of inside this call.
            fragmentView.post {
                scrollView.scrollBy(0, dy)
            }
        }
    }
}

fun adjustBottomViewRelatedScroll(
        focusedView: View,
        fragmentView: View,
        bottomView: View,
        scrollView: NestedScrollView
) {

    val focusedViewRect = calculateRelativeRect(focusedView, fragmentView as ViewGroup)?.bottom ?: return

    val scrollTop = scrollView.top
    val focusedViewBottom = focusedViewRect - scrollTop
    val scrollBottom = scrollView.height

    val buttonLp = bottomView.layoutParams as? ViewGroup.MarginLayoutParams
    val buttonHeight = bottomView.height + (buttonLp?.bottomMargin ?: 0)

    // This is the same check without a keyboard. For example, height 600, focused bottom 560 and
    // bottom view 80 give 640, which is past 600, so free space is 40 and the scroll is 40.
    if (focusedViewBottom > 0 && scrollBottom < focusedViewBottom + buttonHeight) {
        val dy: Int = buttonHeight.let { buttonHeight ->
            val freeSpace = scrollBottom - focusedViewBottom
            buttonHeight - freeSpace
        }
        fragmentView.post {
            scrollView.scrollBy(0, dy)
        }
    }
}

// Returns the view's drawing rect in the parent's coordinates, or null if that fails.
private fun calculateRelativeRect(view: View, parentViewGroup: ViewGroup): Rect? {
    return try {
        Rect().also {
            view.getDrawingRect(it)
            parentViewGroup.offsetDescendantRectToMyCoords(view, it)
        }
    } catch (e: Throwable) {
        Timber.e(e, "Maybe wrong view has focus.")
        null
    }
}
