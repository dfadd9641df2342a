/*
 * Shows an order's formatted price and, when a payment method is present, its icon and trimmed
 * label, with one title colour for installment methods and another for the rest. bindPrice is the
 * only entry point, and every call sets the visibility of all three payment views, so rebinding
 * shows or hides the payment row to match the new order.
 */
package com.ixbevex.dporders.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding5.ListItemBinding
import uiutils.getBigLogo
import app.card.getColorCompat
import payment.PaymentMethod
import paymentutils.getInstallmentProvider
import app.resources.ColorIds
import app.ui.PaymentIconProvider
import com.ixbevex.coreui.ui.UiLocalizator
import java.math.BigDecimal
import kotlin.jvm.JvmOverloads

class DpOrderPriceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ListItemBinding.inflate(LayoutInflater.from(context), this)

    fun bindPrice(
        paymentMethod: PaymentMethod?,
        price: BigDecimal,
        uiLocalizator: UiLocalizator,
        paymentMethodConverter: PaymentIconProvider
    ) {
        binding.valueText.text = uiLocalizator.formatAmount(price)
        if (paymentMethod != null) {
            val payLaterType = paymentMethod.getInstallmentProvider()
            // A method counts as pay-later exactly when getInstallmentProvider returns a provider;
            // that flag picks the title colour and whether the description row shows.
            val isPayLaterPayment = payLaterType != null
            val labelName = paymentMethodConverter.getLabel(paymentMethod)

            val drawable = paymentMethodConverter.getPaymentIcon(paymentMethod, context)
            binding.orderPaymentIcon.setImageDrawable(drawable)
            binding.orderPaymentTitle.text = uiLocalizator.trimSequence(labelName)
            binding.orderPaymentTitle.setTextColor(
                binding.orderPaymentTitle.context.getColorCompat(
                    if (isPayLaterPayment) ColorIds.payLaterTitle else ColorIds.paymentTitle
                )
            )
            binding.orderPaymentTitle.text = uiLocalizator.trimSequence(labelName)

            binding.orderPaymentIcon.visibility = VISIBLE
            binding.orderPaymentTitle.visibility = VISIBLE

            // The description shows the pay-later provider logo at its end.
            with(binding.orderPaymentTabbyDescription) {
                visibility = if (isPayLaterPayment) VISIBLE else GONE
                if (isPayLaterPayment) {
                    // The logo sits in the text's end slot; the 0 fallback means no drawable,
                    // though payLaterType is non-null whenever this branch runs.
                    setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0, 0, payLaterType?.getBigLogo() ?: 0, 0
                    )
                }
            }
        } else {
            // With no payment method the price stays visible while the whole payment row is
            // hidden.
            binding.orderPaymentTitle.visibility = GONE
            binding.orderPaymentIcon.visibility = GONE
            binding.orderPaymentTabbyDescription.visibility = GONE
        }
    }
}
