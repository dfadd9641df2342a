/*
 * Defines two kinds of icon-and-label entry: App, named by a ComponentName, and Other, with its
 * own background and action; sealing lets a when over them skip an else.
 */
package sharedialog.adapter.delegate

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

    data class Other(
        override val icon: Drawable,
        override val label: CharSequence,
        val background: Drawable,
        val action: () -> Unit
    ) : ShareItem()
}
