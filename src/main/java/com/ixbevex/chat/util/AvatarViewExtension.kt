/*
 * Binds chat users and members to the shared AvatarView; a null user gets an empty name and no
 * image URL.
 */
package com.ixbevex.chat.util

import com.ixbevex.chat.coreui.entity.ChatMember
import com.ixbevex.chat.coreui.entity.ChatUser
import com.ixbevex.coreui.views.AvatarView

fun AvatarView.setUser(user: ChatUser?) {
    updateAvatar(name = user?.name.orEmpty(), url = user?.avatarUri?.toString())
}

fun AvatarView.setMember(member: ChatMember) {
    setUser(member.user)
}
