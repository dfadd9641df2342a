/*
 * Turns web URLs inside a TextView's text into spans that report clicks to a callback. Also opens
 * a URL in a styled Custom Tab and sends a missing-handler failure to an ErrorHandler.
 */
package app.card

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.graphics.drawable.toBitmap
import app.error3.CausedException
import app.resources.ColorIds
import app.resources.DrawableIds
import com.ixbevex.coreui.ui.ErrorHandler

fun TextView.linkifyText(text: String, onUrlClick: (String) -> Unit) {
    val spannable = SpannableString(text)
    Linkify.addLinks(
        spannable,
        Linkify.WEB_URLS,
        { url -> LinkSpan(onUrlClick, url) }
    )
    // Without LinkMovementMethod the spans would not receive clicks, so onUrlClick would never
    // run.
    movementMethod = LinkMovementMethod.getInstance()
    setText(spannable)
}

fun Activity.openUrlInCustomTab(
    url: String,
    errorHandler: ErrorHandler,
    @ColorRes colorRes: Int = ColorIds.defaultBackground,
    @DrawableRes iconRes: Int = DrawableIds.tabCloseIcon,
    showTitle: Boolean = true,
    forceNewTask: Boolean = false
) {
    val tabsIntent = androidx.browser.customtabs.CustomTabsIntent.Builder().run {
        setShowTitle(showTitle)
        setInstantAppsEnabled(false)
        setToolbarColor(color(colorRes))
        // The close icon is set only when the drawable resolves; otherwise the tab keeps its
        // default close button.
        drawable(iconRes)?.let {
            setCloseButtonIcon(it.toBitmap())
        }
        build()
    }
    if (forceNewTask) {
        // Added only when forceNewTask is true, so the tab starts in a new task and is not kept in
        // history.
        tabsIntent.intent.addFlags(
            Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_TASK
        )
    }
    try {
        tabsIntent.launchUrl(this, Uri.parse(url))
    } catch (error: ActivityNotFoundException) {
        errorHandler.handle(CausedException(error))
    }
}
