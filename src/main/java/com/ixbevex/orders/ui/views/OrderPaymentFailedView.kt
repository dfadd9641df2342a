/*
 * Shows a payment-failure banner only for an order that the current user created and whose pay-now
 * payment has failed; in every other case the view is hidden.
 */
package com.ixbevex.orders.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.ixbevex.coreentity.entity.order.PaymentFlow
import com.ixbevex.coreentity.entity.order.PaymentStatus
import app.order5.isCreatedByUser
import app.resources.DrawableIds
import app.ui.binding7.TextViewBinding
import com.ixbevex.orders.presentation.OrderAdapterItem

class OrderPaymentFailedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = TextViewBinding.inflate(LayoutInflater.from(context), this)

    fun bind(orderAdapterItem: OrderAdapterItem) {
        binding.root.apply {
            // The background is reapplied on every bind, whether or not the banner ends up
            // visible.
            setBackgroundResource(DrawableIds.paymentFailedBackground)
            val order = orderAdapterItem.order
            // All three conditions must hold. A null userId is passed as orEmpty() to
            // isCreatedByUser, and a failed payment under any flow other than PAY_NOW stays
            // hidden.
            isVisible = order.isCreatedByUser(orderAdapterItem.userId.orEmpty())
                    && order.paymentInfo.paymentStatus == PaymentStatus.FAILED
                    && order.paymentInfo.paymentFlow == PaymentFlow.PAY_NOW
        }
    }
}
