/*
 * When the text's layout is taller than the space inside the padding, a touch asks the parent to
 * stop intercepting. The text then scrolls inside scrolling containers, and returning false keeps
 * normal editing touches.
 */
package com.ixbevex.coreui.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

@SuppressLint("ClickableViewAccessibility")
class ScrollableEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {
    init {
        setOnTouchListener { v, event ->
            if (layout.height > height - paddingTop - paddingBottom) {
                parent.requestDisallowInterceptTouchEvent(true)
            }
            false
        }
    }



}
