package com.ixbevex.orders.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixbevex.coreentity.entity.order.OrderUser
import com.ixbevex.coreentity.entity.contact.Contact
import com.ixbevex.orders.databinding.ViewOrderPersonBinding
import com.ixbevex.coreui.utils.extensions.getString
import app.orderview.OrderUserBinder.bindOrderUser
import app.resources.ResourceIds

/**
 * Custom view that displays a person (user) associated with an order.
 *
 * This view displays the user's avatar and name together with a status label.
 */
class OrderPersonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflates with this view as parent, so the layout is attached here at construction and every
     * bind reuses the same child views.
     */
    private val binding: ViewOrderPersonBinding =
        ViewOrderPersonBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Status types for order person display
     */
    enum class PersonStatus {
        CREATED_ORDER,
        SENT_DELIVERY_TO_FRIEND,
        DID_SURPRISE,
    }

    /**
     * Binds an order user to the view.
     *
     * @param orderUser The user to display
     * @param personStatus The status to display
     * @param contact The contact passed on for name display, or null if not available
     */
    fun showContactOrPerson(orderUser: OrderUser, personStatus: PersonStatus, contact: Contact?) {
        // The when is exhaustive over PersonStatus, so adding a status fails to compile until it
        // gets its own label string.
        binding.orderPersonStatusTitle.text = when (personStatus) {
            PersonStatus.CREATED_ORDER -> getString(ResourceIds.order_person_status_created_order)
            PersonStatus.SENT_DELIVERY_TO_FRIEND -> getString(ResourceIds.order_person_status_sent_delivery_to_friend)
            PersonStatus.DID_SURPRISE -> getString(ResourceIds.order_person_status_did_surprise)
        }
        // Name and avatar come from the shared binder; the contact, when present, is passed on
        // alongside the order user.
        bindOrderUser(binding.orderPersonName, binding.orderPersonAvatarView, orderUser, contact)
    }
}
