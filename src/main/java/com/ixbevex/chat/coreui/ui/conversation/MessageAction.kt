/*
 * Message actions passed, with a message's local id, to display plugins' actionListener.
 */
package com.ixbevex.chat.coreui.ui.conversation

enum class MessageAction {

    DELETE,
    RETRY,
    CANCEL,
    COPY,

}
