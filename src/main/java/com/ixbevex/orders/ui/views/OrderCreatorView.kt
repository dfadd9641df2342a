/*
 * Inflates the order creator row and fills its name and avatar by handing the order user and an
 * optional contact to OrderUserBinder.bindOrderUser. That call decides how the contact changes the
 * result.
 */
package com.ixbevex.orders.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.orderview.OrderUserBinder
import com.ixbevex.orders.databinding.ViewOrderCreatorBinding
import com.ixbevex.coreentity.entity.order.OrderUser
import com.ixbevex.coreentity.entity.contact.Contact
import kotlin.jvm.JvmOverloads

public class OrderCreatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewOrderCreatorBinding = ViewOrderCreatorBinding.inflate(
        LayoutInflater.from(context),
        this,
    )

    /**
     * contact may be null and is passed on unchanged, with the user, to the shared binder.
     */
    fun bind(user: OrderUser, contact: Contact?) {
        OrderUserBinder.bindOrderUser(
            binding.orderCreatorName,
            binding.orderCreatorAvatarView,
            user,
            contact
        )
    }
}
