package com.ixbevex.coreui.utils.extensions

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.graphics.drawable.toBitmap
import com.ixbevex.coreui.R

/**
 * Open [url] link in CustomTabsView with some parameters.
 *
 * @param url - the string that contains anything that starts with the scheme "http://"
 * or "https://" to open as custom tab.
 * @param toolbarColorRes - resource id of the color used in tab toolbar.
 * @param toolbarCloseIconRes - resource id of the icon that is drawn on the close button.
 * @param showTitle - if true, show the page title in the tab toolbar.
 * @param noHistory - if true, launch the tab in a new task without keeping it in the history stack.
 */
fun Activity.openUrl(
    url: String,
    @ColorRes toolbarColorRes: Int = R.color.yang,
    @DrawableRes toolbarCloseIconRes: Int = R.drawable.ic_close_vect,
    showTitle: Boolean = true,
    noHistory: Boolean = false
) {
    val customTabsIntent = CustomTabsIntent.Builder().apply {
        setShowTitle(showTitle)
        setInstantAppsEnabled(false)
        setToolbarColor(getCompatColor(toolbarColorRes))
        // A missing close icon drawable leaves the default close button unchanged.
        getCompatDrawable(toolbarCloseIconRes)?.let { setCloseButtonIcon(it.toBitmap()) }
    }.build()

    // Without a new task, FLAG_ACTIVITY_NO_HISTORY would not keep the custom tab out of the
    // caller's back stack.
    if (noHistory) {
        customTabsIntent.intent.addFlags(
            Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_TASK
        )
    }

    customTabsIntent.launchUrl(this, Uri.parse(url))
}
