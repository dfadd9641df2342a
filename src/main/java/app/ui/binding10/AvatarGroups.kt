/*
 * Chooses which of the five avatar slots inside a MultiplyAvatarView are visible and what each one
 * shows. bindConversation picks a layout from the conversation type and then from the member
 * count. bindContacts counts the contacts plus the current profile and reuses the same slot
 * patterns: one slot alone, slots 1 and 4 for two, and slots 2, 3 and 4 for three or more. Every
 * branch sets the visibility of all five slots, so no slot keeps a visibility left over from an
 * earlier call.
 */
package app.ui.binding10

import com.ixbevex.coreui.R

import android.view.View
import app.chat.model2.ChatConversation
import app.chat.model2.ChatMember
import app.chat.model2.isCurrentUser
import app.analytics.events.ChatType
import logging.Logger
import app.theme3.bindContact
import app.theme3.bindUserProfile
import com.ixbevex.coreentity.entity.user.UserProfile
import com.ixbevex.coreui.views.AvatarView
import com.ixbevex.chat.ui.view.MultiplyAvatarView
import contact.Contact

/**
 * Binds the avatar slots of a [MultiplyAvatarView] from a [ChatConversation] (or a
 * contacts list + the current [UserProfile]).
 */

fun MultiplyAvatarView.bindConversation(data: ChatConversation) {
  val avatar: AvatarView = findViewById(R.dimen.am_chat_item)
  val avatar1: AvatarView = findViewById(R.dimen.am_chat_item1)
  val avatar2: AvatarView = findViewById(R.dimen.am_chat_item2)
  val avatar3: AvatarView = findViewById(R.dimen.am_chat_item3)
  val avatar4: AvatarView = findViewById(R.dimen.am_chat_item4)

  if (data.type == ChatType.PEER_TO_PEER) {
    avatar.visibility = View.VISIBLE
    avatar1.visibility = View.GONE
    avatar2.visibility = View.GONE
    avatar3.visibility = View.GONE
    avatar4.visibility = View.GONE

    // The partner is the first member who is not the current user. If no such member exists, the
    // slot is made visible but is not rebound, so it keeps whatever it showed before.
    data.members.firstOrNull { !it.user.isCurrentUser() }?.let {
      avatar.bindMember(it)
    }
  } else if (data.type == ChatType.GROUP
    && data.imageUrl != null
  ) {
    avatar.visibility = View.VISIBLE
    avatar1.visibility = View.GONE
    avatar2.visibility = View.GONE
    avatar3.visibility = View.GONE
    avatar4.visibility = View.GONE

    // Shows the partner's name with the conversation image swapped in through copies, so the
    // member objects in data are left unchanged.
    data.members.firstOrNull { !it.user.isCurrentUser() }?.let {
      avatar.bindMember(
        it.copy(
          user = it.user.copy(
            avatarUri = data.imageUrl
          )
        )
      )
    }
  } else {
    // Reached by groups without an image and by any other chat type. The count includes the
    // current user, because members are not filtered on this path.
    val users = data.members
    when (users.size) {
      0 -> {
        Logger.debug("Conversation(${data.conversationId}) hasn't users!")
        avatar.visibility = View.GONE
        avatar1.visibility = View.GONE
        avatar2.visibility = View.GONE
        avatar3.visibility = View.GONE
        avatar4.visibility = View.GONE
      }
      1 -> {
        avatar.visibility = View.VISIBLE
        avatar1.visibility = View.GONE
        avatar2.visibility = View.GONE
        avatar3.visibility = View.GONE
        avatar4.visibility = View.GONE

        users.first().let {
          avatar.bindMember(it)
        }
      }
      2 -> {
        avatar.visibility = View.GONE
        avatar1.visibility = View.VISIBLE
        avatar2.visibility = View.GONE
        avatar3.visibility = View.GONE
        avatar4.visibility = View.VISIBLE

        avatar1.bindMember(users[0])
        avatar4.bindMember(users[1])
      }
      3 -> {
        avatar.visibility = View.GONE
        avatar1.visibility = View.GONE
        avatar2.visibility = View.VISIBLE
        avatar3.visibility = View.VISIBLE
        avatar4.visibility = View.VISIBLE

        avatar2.bindMember(users[0])
        avatar3.bindMember(users[1])
        avatar4.bindMember(users[2])
      }
      else -> {
        // With four or more members, only the first two get avatars and the last slot shows the
        // total as text; for example, six members show the text 6.
        avatar.visibility = View.GONE
        avatar1.visibility = View.GONE
        avatar2.visibility = View.VISIBLE
        avatar3.visibility = View.VISIBLE
        avatar4.visibility = View.VISIBLE

        avatar2.bindMember(users[0])
        avatar3.bindMember(users[1])
        avatar4.text = users.size.toString()
      }
    }
  }
}

fun MultiplyAvatarView.bindContacts(userProfile: UserProfile, contacts: List<Contact>) {
  val avatar: AvatarView = findViewById(R.dimen.am_chat_item)
  val avatar1: AvatarView = findViewById(R.dimen.am_chat_item1)
  val avatar2: AvatarView = findViewById(R.dimen.am_chat_item2)
  val avatar3: AvatarView = findViewById(R.dimen.am_chat_item3)
  val avatar4: AvatarView = findViewById(R.dimen.am_chat_item4)


  // The profile counts as one avatar, so an empty list gives size 1 and shows only the profile.
  // With three contacts, size is 4, and the else branch shows the first contact, the profile and
  // the text 4.
  when (val size = contacts.size + 1) { // plus user profile avatar
    1 -> {
      avatar.visibility = View.VISIBLE
      avatar1.visibility = View.GONE
      avatar2.visibility = View.GONE
      avatar3.visibility = View.GONE
      avatar4.visibility = View.GONE

      avatar.bindUserProfile(userProfile)
    }
    2 -> {
      avatar.visibility = View.GONE
      avatar1.visibility = View.VISIBLE
      avatar2.visibility = View.GONE
      avatar3.visibility = View.GONE
      avatar4.visibility = View.VISIBLE

      avatar4.bindUserProfile(userProfile)
      avatar1.bindContact(contacts[0])
    }
    3 -> {
      avatar.visibility = View.GONE
      avatar1.visibility = View.GONE
      avatar2.visibility = View.VISIBLE
      avatar3.visibility = View.VISIBLE
      avatar4.visibility = View.VISIBLE

      // Here the profile takes the middle slot, between the two contacts.
      avatar3.bindUserProfile(userProfile)
      avatar2.bindContact(contacts[0])
      avatar4.bindContact(contacts[1])
    }
    else -> {
      avatar.visibility = View.GONE
      avatar1.visibility = View.GONE
      avatar2.visibility = View.VISIBLE
      avatar3.visibility = View.VISIBLE
      avatar4.visibility = View.VISIBLE

      avatar3.bindUserProfile(userProfile)
      avatar2.bindContact(contacts[0])
      avatar4.text = size.toString()
    }
  }
}
