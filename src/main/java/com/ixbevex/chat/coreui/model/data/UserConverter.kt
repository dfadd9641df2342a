/*
 * Converts an SDK User into the UI's ChatUser model.
 */
package com.ixbevex.chat.coreui.model.data

import chatsdk.entity.User
import com.ixbevex.chat.coreui.entity.ChatUser

interface UserConverter {

    fun mapUser(user: User): ChatUser
}
