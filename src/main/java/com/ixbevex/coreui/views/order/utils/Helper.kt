/*
 * Fills a text view and an avatar from the contact when one is given, otherwise from the order
 * user, so the name and the avatar always show the same person.
 */
package com.ixbevex.coreui.views.order.utils

import android.widget.TextView
import com.ixbevex.coreentity.entity.contact.Contact
import com.ixbevex.coreentity.entity.order.OrderUser
import com.ixbevex.coreui.views.AvatarView
import com.ixbevex.coreui.views.setContact
import com.ixbevex.coreui.views.setOrderUser

fun TextView.bindOrderUserOrContact(avatarView: AvatarView, orderUser: OrderUser, contact: Contact?) {
    if (contact != null) {
        text = contact.name
        avatarView.setContact(contact)
    } else {
        text = orderUser.name
        avatarView.setOrderUser(orderUser)
    }
}
