/*
 * Scrolls the list up by exactly the amount that the focused input's bottom, plus the floating
 * button and its bottom margin, would extend below the area left above the keyboard. It does
 * nothing when the focused view cannot be placed within the fragment or when the keyboard height
 * is not positive.
 */
package app.ui.binding10

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.recyclerview.widget.RecyclerView
import logging.Logger

/**
 * Scrolls [recyclerView] up when the keyboard would cover the focused input (plus the buttons
 * floating over it).
 */
fun adjustForKeyboard(
  focusedView: View,
  fragmentView: View,
  buttonOverKeyboardView: View,
  recyclerView: RecyclerView,
  keyboardHeight: Int
) {
  val fragmentRect = focusedView.run {
    getVisibleRectOf(fragmentView as ViewGroup)
  } ?: return // wrong focused view

  val listTop = recyclerView.top
  val yRemap = fragmentRect.bottom - listTop
  val listHeight = recyclerView.height
  val buttonSize = buttonOverKeyboardView.run {
    (layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0
  } + buttonOverKeyboardView.height
  if (yRemap > 0) {
    if (keyboardHeight > 0) {
      val usableScreenBottom = listHeight - keyboardHeight
      if (usableScreenBottom < (yRemap + buttonSize)) {
        // For example, with a list 1000 high, a keyboard of 400, an input bottom at 550 and a
        // button of 120, usable is 600, delta is 50 and the scroll is 70.
        val delta = usableScreenBottom - yRemap
        val scroll = buttonSize - delta
        fragmentView.post {
          recyclerView.scrollBy(0, scroll)
        }
      }
    }
  }
}

private fun View.getVisibleRectOf(parent: ViewGroup): Rect? {
  return try {
    Rect().also {
      getDrawingRect(it)
      parent.offsetDescendantRectToMyCoords(this, it)
    }
  } catch (e: Throwable) {
    Logger.error(e, "Maybe wrong view has focus.")
    null
  }
}
