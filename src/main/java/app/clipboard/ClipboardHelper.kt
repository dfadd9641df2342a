/*
 * Collects the text of a clip entry's items into one string. The private constructor on the
 * abstract class means it is only used through its companion function.
 */
package app.clipboard

import androidx.compose.ui.platform.ClipEntry

internal abstract class ClipboardHelper private constructor() {

    companion object {

        // Joins the text of all clip items with newlines; null when no item has text.
        fun readClipboardText(clipboardManager: ClipEntry) = when {
            // This first pass checks the items and returns null if none of them has text, which
            // also covers a clip with zero items.
            clipboardManager.let { (0 until it.clipData.itemCount).none { index ->
                it.clipData.getItemAt(index).text != null
            } } -> null

            else -> clipboardManager.let { manager ->
                val stringBuilder = StringBuilder()
                var isFirst = true

                for (index in 0 until manager.clipData.itemCount) {
                    // Items without text are skipped entirely, so texts A, null and B give "A\nB"
                    // rather than a blank line between them.
                    val nextText = manager.clipData.getItemAt(index).text ?: continue

                    when {
                        // A newline goes before every text except the first, so the result never
                        // ends with a newline.
                        isFirst -> stringBuilder
                        else -> stringBuilder.append("\n")
                    }.append(nextText)
                    isFirst = false
                }

                stringBuilder.toString()
            }
        }
    }
}
