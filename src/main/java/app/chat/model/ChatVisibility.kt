/*
 * Two-state chat visibility: hidden or an open chat.
 */
package app.chat.model

sealed class ChatVisibility {

    data object Hidden : ChatVisibility()

    data object OpenChat : ChatVisibility()
}
