/*
 * Treats two ChatUser values as the same member when their ids match.
 */
package com.ixbevex.chat.ui.conversationinfo.details

import com.ixbevex.chat.coreui.entity.ChatUser

internal fun ChatUser.isTheSame(other: ChatUser) =
    id == other.id
