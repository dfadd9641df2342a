package com.ixbevex.chat.util

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import timber.log.Timber

fun adjustKeyboardRelatedScroll(
    focusedView: View,
    fragmentView: View,
    buttonOverKeyboardView: View,
    recyclerView: RecyclerView,
    keyboardHeight: Int
) {
    val focusedViewRect = calculateRelativeRect(focusedView, parentViewGroup = fragmentView as ViewGroup)
    val focusedViewBottom = focusedViewRect?.bottom ?: return

    // Bottom of the focused view relative to the top of the list.
    val listTopItemVerticalPosition = recyclerView.top
    // Example: focused bottom 900 in the fragment and list top 100 give 800 inside the list.
    val focusedViewBottomProportional = focusedViewBottom - listTopItemVerticalPosition
    val listHeight = recyclerView.height
    val defaultMargin = 0
    val buttonLayoutParams = (buttonOverKeyboardView.layoutParams as? MarginLayoutParams)
        ?: MarginLayoutParams(defaultMargin, defaultMargin)
    // The bottom margin counts as part of the height the button takes above the keyboard.
    val buttonHeight = buttonOverKeyboardView.height + buttonLayoutParams.bottomMargin

    // Scroll only when the focused view plus the button would fall below the part of the list the
    // keyboard leaves visible.
    if (
        focusedViewBottomProportional > 0 &&
        keyboardHeight > 0 &&
        listHeight - keyboardHeight < focusedViewBottomProportional + buttonHeight
    ) {
        val difference = listHeight - keyboardHeight - focusedViewBottomProportional
        // Example: list 1000, keyboard 300 and focused bottom 650 leave difference 50; with a
        // button of 120 the list scrolls by 70. When the view is already at or under the keyboard,
        // it scrolls by the whole button height plus any overlap.
        val offset = buttonHeight - difference

        // Posting runs the scroll after the pending layout pass, so the RecyclerView sizes have
        // settled.
        fragmentView.post {
            recyclerView.scrollBy(0, offset)
        }
    }
}

fun adjustBottomViewRelatedScroll(
    focusedView: View,
    fragmentView: View,
    bottomView: View,
    scrollView: NestedScrollView
) {
    val focusedViewRect = calculateRelativeRect(focusedView, parentViewGroup = fragmentView as ViewGroup)
    val focusedViewBottom = focusedViewRect?.bottom ?: return

    // Bottom of the focused view relative to the top of the scroll view.
    val scrollTopItemVerticalPosition = scrollView.top
    val focusedViewBottomProportional = focusedViewBottom - scrollTopItemVerticalPosition
    val scrollHeight = scrollView.height
    val defaultMargin = 0
    val bottomViewLayoutParams = (bottomView.layoutParams as? MarginLayoutParams)
        ?: MarginLayoutParams(defaultMargin, defaultMargin)
    val bottomViewHeight = bottomView.height + bottomViewLayoutParams.bottomMargin

    // Same rule as the keyboard case, but with no keyboard height, because the bottom view alone
    // covers the scroll area.
    if (
        focusedViewBottomProportional > 0 &&
        scrollHeight < focusedViewBottomProportional + bottomViewHeight
    ) {
        val difference = scrollHeight - focusedViewBottomProportional
        val offset = bottomViewHeight - difference

        fragmentView.post {
            scrollView.scrollBy(0, offset)
        }
    }
}

/**
 * Returns the view's bounds in the coordinates of the parent. Null when the view is not a
 * descendant of the parent, in which case the offset call throws.
 */
private fun calculateRelativeRect(view: View, parentViewGroup: ViewGroup): Rect? {
    return try {
        Rect().apply {
            view.getDrawingRect(this)
            parentViewGroup.offsetDescendantRectToMyCoords(view, this)
        }
    } catch (throwable: Throwable) {
        Timber.e(throwable, "Maybe wrong view has focus.")
        null
    }
}
