package app.ui.binding10

import app.chat.model2.ChatMember
import app.chat.model2.ChatUser
import com.ixbevex.coreui.views.AvatarView

/**
 * View-layer helpers that bind chat models ([ChatUser], [ChatMember]) onto an [AvatarView].
 */
fun AvatarView.bindMember(member: ChatMember) = bindAvatar(member.user)

/**
 * A null user still updates the view, with an empty name and no image, so a recycled view never
 * keeps a previous avatar.
 */
fun AvatarView.bindAvatar(user: ChatUser?) {
    updateAvatar(
        name = user?.name.orEmpty(),
        url = user?.avatarUri?.toString()
    )
}
