/*
 * URL span whose click hands the URL to a callback instead of URLSpan's default handling.
 */
package app.card

import android.text.style.URLSpan
import android.view.View

class LinkSpan(
    private val onUrlClick: (String) -> Unit,
    url: String,
) : URLSpan(url) {
    override fun onClick(widget: View) {
        onUrlClick(url)
    }
}
