/*
 * Fills a name label and an avatar for an order user, preferring the given Contact's name and
 * avatar, and falling back to the OrderUser's own name and AvatarViews binding when the contact is
 * null.
 */
package app.orderview

import android.widget.TextView
import app.theme3.AvatarViews
import com.ixbevex.coreentity.entity.contact.Contact
import com.ixbevex.coreentity.entity.order.OrderUser
import com.ixbevex.coreui.views.AvatarView
import com.ixbevex.coreui.views.setContact

object OrderUserBinder {

    fun bindOrderUser(
        nameView: TextView,
        avatarView: AvatarView,
        orderUser: OrderUser,
        contact: Contact?
    ) {
        if (contact != null){
            nameView.text = contact.name
            avatarView.setContact(contact)
        } else {
            nameView.text = orderUser.name
            AvatarViews.bindOrderUser(avatarView, orderUser)
        }
    }
}
