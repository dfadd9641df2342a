/*
 * Wraps the inflated order payment layout in a LinearLayout and reports the bound order to a
 * caller-supplied callback when its pay button is clicked.
 */
package com.ixbevex.orders.ui.views

import app.card.setDebouncedClickListener
import databinding.OrderPaymentBinding
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.ixbevex.orders.presentation.OrderAdapterItem
import com.ixbevex.coreentity.entity.order.Order

class OrderPaymentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

        /**
         * Passing this view as the root attaches the inflated children directly to this
         * LinearLayout.
         */
        private val binding = OrderPaymentBinding.inflate(LayoutInflater.from(context), this)

        fun bindPayButton(
            orderAdapterItem: OrderAdapterItem,
            onPayClicked: (Order) -> Unit,
        ) {
            binding.orderPaymentButton
                .setDebouncedClickListener {
                    // Sends the order from the item captured when this listener was set.
                    onPayClicked(orderAdapterItem.order)
                }
        }

}
