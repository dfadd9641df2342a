package com.ixbevex.coreui.views.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.card.applyCardStyle
import app.ui.binding9.AvatarBinding
import app.widgets.bindContact
import contact.Contact

class DeliveryFriendView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = AvatarBinding.inflate(LayoutInflater.from(context), this)

    init {
        applyCardStyle()
    }

    fun setNameResource(@StringRes strResId: Int) {
        with(binding) {
            statusText.setText(strResId)
        }
    }

    /**
     * The avatar is bound from the contact before its name is shown.
     */
    fun setContact(contact: Contact) {
        with(binding) {
            bindContact(avatarView, contact)
            nameText.text = contact.contactName
        }
    }
}
