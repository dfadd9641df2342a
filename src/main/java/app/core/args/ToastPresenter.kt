/*
 * Copies the given text to the clipboard, using the context currently supplied by the
 * ContextProvider.
 */
package app.core.args

import app.card.copyToClipboard
import app.ui.ContextProvider

class ToastPresenter(
    private val contextManager: ContextProvider
) {

    fun copyToClipboard(text: String) {

        contextManager.context.copyToClipboard(
            text
        )
    }
}
