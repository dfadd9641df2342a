package com.ixbevex.coreui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.ixbevex.coreentity.entity.payment.PaymentMethod
import com.ixbevex.coreui.R
import com.ixbevex.coreui.databinding.ViewPaymentMethodBinding
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.extensions.getPaymentIcon
import com.ixbevex.coreui.utils.extensions.getPaymentSecondLine
import com.ixbevex.coreui.utils.extensions.getPaymentTitle
import java.math.BigDecimal

/**
 * The chosen payment method of a checkout: its icon, its name and, for the wallet, the balance
 * (view_payment_method).
 */
class PaymentMethodView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewPaymentMethodBinding.inflate(LayoutInflater.from(context), this)

    init {
        binding.titleTextView.setText(R.string.cart_checkout_payment_method)
    }

    /**
     * A null method shows the "select payment method" text with no icon.
     */
    fun setData(uiLocalizator: UiLocalizator, paymentMethod: PaymentMethod?, clientBalance: BigDecimal?) {
        with(binding) {
            if (paymentMethod == null) {
                imageView.isVisible = false
                paymentMethodTextView.setText(R.string.cart_checkout_to_peer_select_payment_method)
                paymentMethodBalanceTextView.isVisible = false
                return
            }
            imageView.isVisible = true
            imageView.setImageDrawable(paymentMethod.getPaymentIcon(context))
            paymentMethodTextView.text = paymentMethod.getPaymentTitle(context)
            val secondLine = clientBalance?.let { paymentMethod.getPaymentSecondLine(context, uiLocalizator, it) }
            paymentMethodBalanceTextView.isVisible = secondLine != null
            paymentMethodBalanceTextView.text = secondLine?.text
        }
    }
}
