/*
 * Binds a conversation's members to a composite avatar made of five AvatarView slots, looked up by
 * id inside the MultiplyAvatarView. Which slots show depends on the conversation type and then on
 * the member count. Every branch sets the visibility of all five slots, so a view reused for
 * another conversation doesn't keep slots from the previous one.
 */
package com.ixbevex.chat.ui.util

import android.view.View
import chatsdk.entity.ConversationType
import com.ixbevex.chat.coreui.entity.ChatConversation
import com.ixbevex.chat.coreui.entity.isMe
import com.ixbevex.chat.ui.R
import com.ixbevex.chat.ui.view.AvatarView
import com.ixbevex.chat.ui.view.MultiplyAvatarView
import timber.log.Timber

fun MultiplyAvatarView.setConversation(conversation: ChatConversation) {
    val fullAvatarView = this.findViewById<AvatarView>(R.id.fullAvatarView)
    val tsAvatarView = this.findViewById<AvatarView>(R.id.tsAvatarView)
    val bsAvatarView = this.findViewById<AvatarView>(R.id.bsAvatarView)
    val tcAvatarView = this.findViewById<AvatarView>(R.id.tcAvatarView)
    val beAvatarView = this.findViewById<AvatarView>(R.id.beAvatarView)

    // Peer-to-peer conversations ignore the member count and always use the single full slot.
    if (conversation.type == ConversationType.PEER_TO_PEER) {
        fullAvatarView.visibility = View.VISIBLE
        tsAvatarView.visibility = View.GONE
        bsAvatarView.visibility = View.GONE
        tcAvatarView.visibility = View.GONE
        beAvatarView.visibility = View.GONE

        // If no member other than the current user exists, this returns after the full slot is
        // made visible but without calling setMember, so it keeps whatever it showed before.
        val peer = conversation.members.firstOrNull { !it.user.isMe() } ?: return
        fullAvatarView.setMember(peer)
        return
    } else {
        when (conversation.members.size) {
            0 -> {
                // An empty member list only logs an error and hides every slot rather than
                // failing.
                Timber.e("Conversation(${conversation.id}) hasn't users!")
                fullAvatarView.visibility = View.GONE
                tsAvatarView.visibility = View.GONE
                bsAvatarView.visibility = View.GONE
                tcAvatarView.visibility = View.GONE
                beAvatarView.visibility = View.GONE
            }
            1 -> {
                fullAvatarView.visibility = View.VISIBLE
                tsAvatarView.visibility = View.GONE
                bsAvatarView.visibility = View.GONE
                tcAvatarView.visibility = View.GONE
                beAvatarView.visibility = View.GONE

                fullAvatarView.setMember(conversation.members.first())
            }
            // Two members fill the ts and be slots in list order, members[0] then members[1].
            2 -> {
                fullAvatarView.visibility = View.GONE
                tsAvatarView.visibility = View.VISIBLE
                bsAvatarView.visibility = View.GONE
                tcAvatarView.visibility = View.GONE
                beAvatarView.visibility = View.VISIBLE

                tsAvatarView.setMember(conversation.members[0])
                beAvatarView.setMember(conversation.members[1])
            }
            // Three members use the bs, tc and be slots in list order.
            3 -> {
                fullAvatarView.visibility = View.GONE
                tsAvatarView.visibility = View.GONE
                bsAvatarView.visibility = View.VISIBLE
                tcAvatarView.visibility = View.VISIBLE
                beAvatarView.visibility = View.VISIBLE

                bsAvatarView.setMember(conversation.members[0])
                tcAvatarView.setMember(conversation.members[1])
                beAvatarView.setMember(conversation.members[2])
            }
            else -> {
                // This branch covers four or more members. For example, five members show
                // members[0] and members[1] plus "5" in the be slot, a count that includes the two
                // members already pictured.
                fullAvatarView.visibility = View.GONE
                tsAvatarView.visibility = View.GONE
                bsAvatarView.visibility = View.VISIBLE
                tcAvatarView.visibility = View.VISIBLE
                beAvatarView.visibility = View.VISIBLE

                bsAvatarView.setMember(conversation.members[0])
                tcAvatarView.setMember(conversation.members[1])
                // The last slot shows the total member count instead of an avatar
                beAvatarView.setText(conversation.members.size.toString())
            }
        }
    }
}
