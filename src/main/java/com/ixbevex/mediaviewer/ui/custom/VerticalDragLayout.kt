package com.ixbevex.mediaviewer.ui.custom

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * Lets its content be dragged up or down, e.g. to dismiss a viewer. While dragging it reports the
 * path, positive upwards, and when the finger is lifted it reports the final path; the content
 * itself is moved by the listeners. A horizontal or short gesture is left to the children.
 */
class VerticalDragLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var onDragListener: ((Float) -> Unit)? = null
    private var onReleaseDragListener: ((Float) -> Unit)? = null
    private var isDraggingEnabled = true
    private var isDragging = false
    private var startX = 0f
    private var startY = 0f

    fun setOnDragListener(listener: (dragPath: Float) -> Unit) {
        onDragListener = listener
    }

    fun setOnReleaseDragListener(listener: (dragPath: Float) -> Unit) {
        onReleaseDragListener = listener
    }

    fun setDraggingIsEnabled(isEnabled: Boolean) {
        isDraggingEnabled = isEnabled
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (!isDraggingEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                startX = event.rawX
                startY = event.rawY
                isDragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dy = event.rawY - startY
                val dx = event.rawX - startX
                if (abs(dy) > touchSlop && abs(dy) > abs(dx)) isDragging = true
            }
        }
        return isDragging
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isDraggingEnabled) return false
        val dragPath = startY - event.rawY
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> return true
            MotionEvent.ACTION_MOVE -> {
                isDragging = true
                onDragListener?.invoke(dragPath)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (isDragging) onReleaseDragListener?.invoke(dragPath)
                isDragging = false
            }
        }
        return true
    }
}
