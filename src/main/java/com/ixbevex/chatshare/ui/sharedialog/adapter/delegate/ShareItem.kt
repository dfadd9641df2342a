/*
 * Two kinds of share-grid entry, each with the icon and label the adapter delegate binds.
 */
package com.ixbevex.chatshare.ui.sharedialog.adapter.delegate

import android.content.ComponentName
import android.graphics.drawable.Drawable

sealed class ShareItem {
    abstract val icon: Drawable
    abstract val label: CharSequence

    data class App(
        override val icon: Drawable,
        override val label: CharSequence,
        val componentName: ComponentName
    ) : ShareItem()

    /**
     * Carries a background drawable and an action lambda in place of a component name.
     */
    data class Other(
        override val icon: Drawable,
        override val label: CharSequence,
        val background: Drawable,
        val action: () -> Unit
    ) : ShareItem()
}
