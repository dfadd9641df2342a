/*
 * Fills the composite avatar's five slots for a conversation or for a group being created. Both
 * functions look up the same five child AvatarViews by id and pick a layout by count. They show
 * only the slots that layout uses and bind users, contacts or a count label into them. A
 * peer-to-peer chat or a single participant fills the full-size slot, two use slots two and five,
 * three use slots three to five, and larger groups show two faces plus the total count in slot
 * five.
 */
package com.ixbevex.chat.util

import android.net.Uri
import androidx.core.view.isVisible
import chatsdk.entity.ConversationType
import com.ixbevex.chat.coreui.entity.ChatConversation
import com.ixbevex.chat.coreui.entity.isMe
import com.ixbevex.coreentity.entity.contact.Contact
import com.ixbevex.coreentity.entity.user.UserProfile
import com.ixbevex.coreui.R
import com.ixbevex.chat.ui.view.AvatarView
import com.ixbevex.chat.ui.view.MultiplyAvatarView
import com.ixbevex.chat.ui.util.setMember
import timber.log.Timber

/**
 * Group layouts take members in list order; peer-to-peer ignores the count and shows only the
 * other participant.
 */
fun MultiplyAvatarView.setConversation(conversation: ChatConversation) {
    val mAvatarViewOne: AvatarView = findViewById(R.id.fullAvatarView)
    val mAvatarViewTwo: AvatarView = findViewById(R.id.tsAvatarView)
    val mAvatarViewThree: AvatarView = findViewById(R.id.bsAvatarView)
    val mAvatarViewFour: AvatarView = findViewById(R.id.tcAvatarView)
    val mAvatarViewFive: AvatarView = findViewById(R.id.beAvatarView)

    if (conversation.type == ConversationType.PEER_TO_PEER) {
        mAvatarViewOne.isVisible = true
        mAvatarViewTwo.isVisible = false
        mAvatarViewThree.isVisible = false
        mAvatarViewFour.isVisible = false
        mAvatarViewFive.isVisible = false

        // If every member is the current user, the function returns after the visibility changes
        // without binding the full-size slot.
        val interlocutor = conversation.members
            .firstOrNull { !it.user.isMe() } ?: return

        mAvatarViewOne.setMember(interlocutor)

    } else {
        val membersCount = conversation.members.size
        when (membersCount) {
            0 -> {
                // An empty group hides all five slots and logs an error with the conversation id.
                Timber.e("Conversation(${conversation.id}) hasn't users!")
                mAvatarViewOne.isVisible = false
                mAvatarViewTwo.isVisible = false
                mAvatarViewThree.isVisible = false
                mAvatarViewFour.isVisible = false
                mAvatarViewFive.isVisible = false
            }

            1 -> {
                mAvatarViewOne.isVisible = true
                mAvatarViewTwo.isVisible = false
                mAvatarViewThree.isVisible = false
                mAvatarViewFour.isVisible = false
                mAvatarViewFive.isVisible = false

                mAvatarViewOne.setMember(conversation.members.first())
            }

            2 -> {
                mAvatarViewOne.isVisible = false
                mAvatarViewTwo.isVisible = true
                mAvatarViewThree.isVisible = false
                mAvatarViewFour.isVisible = false
                mAvatarViewFive.isVisible = true

                mAvatarViewTwo.setMember(conversation.members[0])
                mAvatarViewFive.setMember(conversation.members[1])
            }

            3 -> {
                mAvatarViewOne.isVisible = false
                mAvatarViewTwo.isVisible = false
                mAvatarViewThree.isVisible = true
                mAvatarViewFour.isVisible = true
                mAvatarViewFive.isVisible = true

                mAvatarViewThree.setMember(conversation.members[0])
                mAvatarViewFour.setMember(conversation.members[1])
                mAvatarViewFive.setMember(conversation.members[2])
            }

            else -> {
                // Four or more members: for 5 members, slots three and four show members 0 and 1
                // and slot five receives the text "5". Members past index 1 are not shown.
                mAvatarViewOne.isVisible = false
                mAvatarViewTwo.isVisible = false
                mAvatarViewThree.isVisible = true
                mAvatarViewFour.isVisible = true
                mAvatarViewFive.isVisible = true

                mAvatarViewThree.setMember(conversation.members[0])
                mAvatarViewFour.setMember(conversation.members[1])
                mAvatarViewFive.setText(membersCount.toString())
            }
        }
    }
}

/**
 * Lays out the current user's profile alongside the contacts chosen for a new group, using the
 * same slot scheme as setConversation.
 */
fun MultiplyAvatarView.setCreateGroupContacts(
    userProfile: UserProfile,
    contacts: List<Contact>
) {
    val mAvatarViewOne: AvatarView = findViewById(R.id.fullAvatarView)
    val mAvatarViewTwo: AvatarView = findViewById(R.id.tsAvatarView)
    val mAvatarViewThree: AvatarView = findViewById(R.id.bsAvatarView)
    val mAvatarViewFour: AvatarView = findViewById(R.id.tcAvatarView)
    val mAvatarViewFive: AvatarView = findViewById(R.id.beAvatarView)
    // The count includes the current user, so an empty contact list gives 1 and shows only the
    // profile; it never reaches 0.
    val contactsCount = contacts.size + 1

    when (contactsCount) {
        1 -> {
            mAvatarViewOne.isVisible = true
            mAvatarViewTwo.isVisible = false
            mAvatarViewThree.isVisible = false
            mAvatarViewFour.isVisible = false
            mAvatarViewFive.isVisible = false

            mAvatarViewOne.setUserProfile(userProfile)
        }

        2 -> {
            mAvatarViewOne.isVisible = false
            mAvatarViewTwo.isVisible = true
            mAvatarViewThree.isVisible = false
            mAvatarViewFour.isVisible = false
            mAvatarViewFive.isVisible = true

            // Unlike the conversation layout, the profile goes in slot five and the contact in
            // slot two.
            mAvatarViewFive.setUserProfile(userProfile)
            mAvatarViewTwo.setContact(contacts[0])
        }

        3 -> {
            mAvatarViewOne.isVisible = false
            mAvatarViewTwo.isVisible = false
            mAvatarViewThree.isVisible = true
            mAvatarViewFour.isVisible = true
            mAvatarViewFive.isVisible = true

            // The profile sits in the middle slot four, between the two contacts.
            mAvatarViewFour.setUserProfile(userProfile)
            mAvatarViewThree.setContact(contacts[0])
            mAvatarViewFive.setContact(contacts[1])
        }

        else -> {
            // With 4 contacts the count is 5: slot four shows the profile, slot three the first
            // contact and slot five the text "5".
            mAvatarViewOne.isVisible = false
            mAvatarViewTwo.isVisible = false
            mAvatarViewThree.isVisible = true
            mAvatarViewFour.isVisible = true
            mAvatarViewFive.isVisible = true

            mAvatarViewFour.setUserProfile(userProfile)
            mAvatarViewThree.setContact(contacts[0])
            mAvatarViewFive.setText(contactsCount.toString())
        }
    }
}

// MultiplyAvatarView holds the chat's own AvatarViews (view_multiply_avatar_layout).
private fun AvatarView.setContact(contact: Contact) = updateAvatar(contact.name, contact.avatarUri)

/**
 * The stored avatar string is parsed into a Uri; a null avatar passes null to updateAvatar.
 */
private fun AvatarView.setUserProfile(userProfile: UserProfile) = updateAvatar(userProfile.fullName, userProfile.avatar?.let(Uri::parse))
