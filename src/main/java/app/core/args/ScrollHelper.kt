/*
 * Scrolls a NestedScrollView so a focused field is not hidden behind a bottom view or a button
 * shown over the keyboard. Both methods map the focused view's rect into the fragment view's
 * coordinates and measure where its bottom sits relative to the scroll view's top. They then post
 * a scrollBy just large enough to clear the covering view.
 */
package app.core.args

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import timber.log.Timber

object ScrollHelper {

    fun scrollFocusedAboveKeyboard(
        focusedView: View,
        fragmentView: View,
        bottomView: View,
        scrollView: NestedScrollView
    ) {
        findFocusedRect(focusedView, fragmentView as ViewGroup)?.let { rect ->
            val focusedTop = rect.bottom - scrollView.top
            val scrollViewHeight = scrollView.height
            val bottomMargin = (bottomView.layoutParams as? ViewGroup.MarginLayoutParams)
                ?.bottomMargin ?: 0
            val bottomViewHeight = bottomView.height + bottomMargin

            // Example: height 800, focusedTop 700, bottom view 150. Since 800 < 850, the space is
            // 100 and the scroll is 50. If focusedTop were 900, the space would be -100 and the
            // scroll would be the full 150.
            if (focusedTop > 0 && scrollViewHeight < focusedTop + bottomViewHeight) {
                val scrollViewSpace = scrollViewHeight - focusedTop
                val scrollBy = if (scrollViewSpace > 0) {
                    bottomViewHeight - scrollViewSpace
                } else {
                    bottomViewHeight
                }
                // post defers the scroll to the view's message queue, so it runs after this call
                // returns.
                fragmentView.post { scrollView.scrollBy(0, scrollBy) }
            }
        }
    }

    fun keepButtonAboveKeyboard(
        focusedView: View,
        fragmentView: View,
        buttonOverKeyboardView: View,
        scrollView: NestedScrollView,
        keyboardHeight: Int
    ) {
        findFocusedRect(focusedView, fragmentView as ViewGroup)?.let { rect ->
            val focusedTop = rect.bottom - scrollView.top
            val scrollViewHeight = scrollView.height
            val bottomMargin = (buttonOverKeyboardView.layoutParams as? ViewGroup.MarginLayoutParams)
                ?.bottomMargin ?: 0
            val buttonOverKeyboardViewHeight = buttonOverKeyboardView.height + bottomMargin

            if (focusedTop > 0 && keyboardHeight > 0) {
                // The visible area is the scroll view height minus the keyboard. Example: 1200 -
                // 400 = 800. With focusedTop 750 and button 100, 800 < 850, so keyboardSpace is 50
                // and the scroll is 50.
                val scrollViewSpace = scrollViewHeight - keyboardHeight
                if (scrollViewSpace < focusedTop + buttonOverKeyboardViewHeight) {
                    val keyboardSpace = scrollViewSpace - focusedTop
                    val scrollBy = if (keyboardSpace > 0) {
                        buttonOverKeyboardViewHeight - keyboardSpace
                    } else {
                        buttonOverKeyboardViewHeight
                    }
                    fragmentView.post { scrollView.scrollBy(0, scrollBy) }
                }
            }
        }
    }

    private fun findFocusedRect(focusedView: View, viewGroup: ViewGroup): Rect? {
        return try {
            val globalRect = Rect()
            focusedView.getDrawingRect(globalRect)
            // This call throws when focusedView is not a descendant of viewGroup. That case is
            // logged and yields null, so neither method scrolls.
            viewGroup.offsetDescendantRectToMyCoords(focusedView, globalRect)
            globalRect
        } catch (t: Throwable) {
            Timber.w(t, "Maybe wrong view has focus.")
            null
        }
    }
}
