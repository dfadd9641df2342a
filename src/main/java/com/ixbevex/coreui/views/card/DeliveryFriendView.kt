/*
 * A card showing a delivery recipient: a title taken from a string resource, plus the contact's
 * avatar and name. Each setter only writes into the inflated binding, so they can be called in any
 * order and called again to update the card.
 */
package com.ixbevex.coreui.views.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixbevex.coreentity.entity.contact.Contact
import com.ixbevex.coreui.databinding.ViewDeliveryFriendBinding
import com.ixbevex.coreui.utils.extensions.setRoundedCardViewParams
import com.ixbevex.coreui.views.setContact

class DeliveryFriendView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflating with this view as the parent attaches the layout to the card.
     */
    private val binding = ViewDeliveryFriendBinding.inflate(LayoutInflater.from(context), this)

    init {
        setRoundedCardViewParams()
    }

    fun setNameResource(@StringRes strResId: Int) {
        with(binding) {
            titleTextView.setText(strResId)
        }
    }

    fun setContact(contact: Contact) {
        with(binding) {
            // The avatar is filled by the views-package setContact extension, and the name is set
            // separately on the next line.
            avatarView.setContact(contact)
            friendNameTextView.text = contact.name
        }
    }
}
