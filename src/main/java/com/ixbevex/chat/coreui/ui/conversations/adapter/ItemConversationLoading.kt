/*
 * Stateless singleton marker standing for a loading row in the list.
 */
package com.ixbevex.chat.coreui.ui.conversations.adapter

object ItemConversationLoading
