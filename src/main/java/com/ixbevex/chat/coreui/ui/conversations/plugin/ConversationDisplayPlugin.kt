/*
 * Supplies the adapter delegate for conversation rows, given click and hide callbacks keyed by
 * conversation id.
 */
package com.ixbevex.chat.coreui.ui.conversations.plugin

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

interface ConversationDisplayPlugin {
    fun getConversationAdapterDelegate(
        clickListener: (conversationId: String) -> Unit,
        hideListener: (conversationId: String) -> Unit,
    ): AdapterDelegate<List<Any>>
}
