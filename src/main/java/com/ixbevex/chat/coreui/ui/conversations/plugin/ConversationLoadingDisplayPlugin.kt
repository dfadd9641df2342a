/*
 * Supplies the adapter delegate that renders loading rows in the list.
 */
package com.ixbevex.chat.coreui.ui.conversations.plugin

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

interface ConversationLoadingDisplayPlugin {
    fun getConversationLoadingAdapterDelegate(): AdapterDelegate<List<Any>>
}
