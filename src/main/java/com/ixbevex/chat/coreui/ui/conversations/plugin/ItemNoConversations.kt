/*
 * Stateless singleton marker for the empty-list row that NoConversationsAdapterDelegate renders.
 */
package com.ixbevex.chat.coreui.ui.conversations.plugin

object ItemNoConversations
