/*
 * Row data pairing a user profile with contacts; the group decoration draws a line below it.
 */
package com.ixbevex.chat.ui.createconversation.group

import com.ixbevex.coreentity.entity.contact.Contact
import com.ixbevex.coreentity.entity.user.UserProfile

class GroupNameItem(
    val userProfile: UserProfile,
    val contacts: List<Contact>,
)
