/*
 * Fills an AvatarView from a chat user; a null user gives an empty name and a null avatar URI.
 */
package com.ixbevex.chat.ui.util

import com.ixbevex.chat.coreui.entity.ChatMember
import com.ixbevex.chat.coreui.entity.ChatUser
import com.ixbevex.chat.ui.view.AvatarView

fun AvatarView.setMember(member: ChatMember) = setUser(member.user)

fun AvatarView.setUser(user: ChatUser?) = updateAvatar(
    name = user?.name.orEmpty(),
    uri = user?.avatarUri
)
