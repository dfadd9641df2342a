/*
 * Shows a TextView whose text resource contains a variable named varName, which is rendered as a
 * clickable link string. Link clicks go through runClickAction to the caller's listener.
 */
package app.core.args

import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import app.ui.StringResolver

class LinkTextFormatter(private val varName: String, private val resourceManager: StringResolver) {
    fun setLinkedText(textViewWithLinK: TextView, textResId: Int, linkResId: Int, clickListener: () -> Unit) {
        textViewWithLinK.visibility = View.VISIBLE
        textViewWithLinK.linksClickable = true
        // LinkMovementMethod lets clickable spans in the text respond to taps. Without it, the
        // link would render but not react.
        textViewWithLinK.movementMethod = LinkMovementMethod.getInstance()

        val text = resourceManager.getString2(textResId)
        val link = resourceManager.getString2(linkResId)
        // Pairs varName with the resolved link string and its click action. The result is set with
        // BufferType.SPANNABLE so the spans are kept.
        val variable = StringVariable(
            varName = varName,
            valueStr = link,
            clickListener = { runClickAction(clickListener) }
        )
        textViewWithLinK.setText(
            text.createSpannableFromVariables(textViewWithLinK.context, variable),
            TextView.BufferType.SPANNABLE
        )
    }

    private fun runClickAction(clickListener: () -> Unit) {
        clickListener()
    }
}
