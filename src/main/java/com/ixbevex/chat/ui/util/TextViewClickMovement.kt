package com.ixbevex.chat.ui.util

import android.content.Context
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.TextView

/**
 * Movement method of a message text: a tap on a link reports the link's text and kind, a tap
 * elsewhere reports the whole text as NONE, and a long press goes to onLongClick.
 */
class TextViewClickMovement(
    private val listener: OnTextViewClickMovementListener,
    context: Context,
) : LinkMovementMethod() {

    interface OnTextViewClickMovementListener {
        fun onLinkClicked(linkText: String, linkType: LinkType)
        fun onLongClick(text: String): Boolean
    }

    enum class LinkType {
        PHONE,
        WEB_URL,
        EMAIL_ADDRESS,
        NONE,
    }

    private var widget: TextView? = null
    private var buffer: Spannable? = null

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {

        override fun onDown(e: MotionEvent): Boolean = true

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            val widget = widget ?: return false
            val buffer = buffer ?: return false
            val span = findLink(widget, buffer, e)
            if (span == null) {
                listener.onLinkClicked(widget.text.toString(), LinkType.NONE)
            } else {
                val linkText = buffer.subSequence(buffer.getSpanStart(span), buffer.getSpanEnd(span)).toString()
                val linkType = when {
                    span.url.startsWith("tel:") -> LinkType.PHONE
                    span.url.startsWith("mailto:") -> LinkType.EMAIL_ADDRESS
                    else -> LinkType.WEB_URL
                }
                listener.onLinkClicked(linkText, linkType)
            }
            return true
        }

        override fun onLongPress(e: MotionEvent) {
            val widget = widget ?: return
            listener.onLongClick(widget.text.toString())
        }
    })

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        this.widget = widget
        this.buffer = buffer
        return gestureDetector.onTouchEvent(event)
    }

    private fun findLink(widget: TextView, buffer: Spannable, event: MotionEvent): URLSpan? {
        val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
        val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
        val layout = widget.layout ?: return null
        val line = layout.getLineForVertical(y)
        val offset = layout.getOffsetForHorizontal(line, x.toFloat())
        return buffer.getSpans(offset, offset, URLSpan::class.java).firstOrNull()
    }
}
