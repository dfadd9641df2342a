/*
 * Fills a TextView with resource text in which one part is made clickable through
 * getSpannableString.
 */
package com.ixbevex.coreui.utils

import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import com.ixbevex.coreui.ui.ResourceManager

class LinkTextConstructor(private val varName: String = "", private val resourceManager: ResourceManager) {

    fun constructLink(textViewWithLinK: TextView, textRes: Int, linkRes: Int, clickListener: () -> Unit = {}) {
        textViewWithLinK.visibility = View.VISIBLE
        textViewWithLinK.setLinksClickable(true)
        // LinkMovementMethod routes taps to clickable spans in the text.
        textViewWithLinK.movementMethod = LinkMovementMethod.getInstance()
        val terms = resourceManager.getString(textRes)
        val termsClick = resourceManager.getString(linkRes)

        // The textRes string is passed with a StringVariable named varName whose value is the
        // linkRes string. Its click calls clickListener, which does nothing by default.
        textViewWithLinK.setText(
            terms.getSpannableString(
                context = textViewWithLinK.context,
                StringVariable(varName, value = termsClick, onClickListener = {
                    clickListener()
                }),
            ),
            TextView.BufferType.SPANNABLE
        )
    }
}
