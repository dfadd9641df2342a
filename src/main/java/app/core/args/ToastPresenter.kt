package app.core.args

import app.card.copyToClipboard
import app.ui.ContextProvider

class ToastPresenter(
    private val contextManager: ContextProvider
) {

    /**
     * Despite the name, this only copies the text to the clipboard.
     */
    fun showToast(text: String) {

        contextManager.context.copyToClipboard(
            text
        )
    }
}
