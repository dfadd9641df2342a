/*
 * Fills a price and payment row from an `Order`. `bind` works out the payment method and its
 * installment provider, then the payment title and icon. It writes a headline from `formatTitle`,
 * which places the amount from `formatPrice` into one of three title strings. When an installment
 * provider exists, the payment title gets the primary text color and the installment description
 * is shown with the provider's drawable at its end. Each `bind` call sets the description's
 * visibility again, so the view can be bound repeatedly.
 */
package com.ixbevex.orders.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixbevex.coreentity.entity.order.Order
import com.ixbevex.orders.databinding.ViewOrderPriceBinding
import app.card.getColorCompat
import app.card.titleResId
import com.ixbevex.coreui.utils.extensions.getString
import app.card.getStringFormatted
import com.ixbevex.coreentity.entity.order.CostDisplayType as CostType
import com.ixbevex.coreentity.entity.order.OrderGroup
import app.order5.toServiceKind
import app.checkout.util2.getInstallmentProvider
import app.checkout.util2.orderPaymentToMethod
import app.resources.ColorIds
import app.resources.ResourceIds
import com.ixbevex.core.utils.extensions.toPaymentMethod
import com.ixbevex.coreui.utils.extensions.getPaymentIcon
import com.ixbevex.coreui.utils.extensions.getPaymentTitle
import com.ixbevex.coreui.ui.UiLocalizator
import java.math.BigDecimal

/**
 * Custom view that displays order pricing information.
 */
class OrderPriceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with this view passed as the parent, so the layout's children are placed directly
     * inside this ConstraintLayout.
     */
    private val binding: ViewOrderPriceBinding =
        ViewOrderPriceBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Formats order price based on order type.
     */
    private fun formatPrice(
        order: Order,
        uiLocalizator: UiLocalizator
    ): String {
        // The cost display type alone picks the branch.
        return when (order.costs.orderTotal.displayType) {
            CostType.REGULAR,
            CostType.ESTIMATION -> {
                // A missing value falls back to zero, so a REGULAR or ESTIMATION cost with no
                // amount still shows a formatted zero.
                val priceAmount = order.costs.orderTotal.value ?: BigDecimal.ZERO
                uiLocalizator.formatPrice(priceAmount)
            }

            // For TBD the numeric value is ignored and a fixed resource string is shown.
            CostType.TBD -> {
                getString(ResourceIds.order_details_status_tbd)
            }
        }
    }

    /**
     * Formats the order review title.
     */
    private fun formatTitle(
        order: Order,
        uiLocalizator: UiLocalizator
    ): String {
        val price = formatPrice(order, uiLocalizator)

        // Branch order matters: any group other than DRIVER gets the plain review title whatever
        // `isFinished` is. Only DRIVER orders reach the finished check, which picks the taxi title
        // when finished and the tip variant otherwise.
        return when {
            order.toServiceKind() != OrderGroup.DRIVER -> getStringFormatted(ResourceIds.order_review_title, price)
            order.isFinished -> getStringFormatted(ResourceIds.order_review_taxi_title, price)
            else -> getStringFormatted(ResourceIds.order_review_taxi_title_tip, price)
        }
    }

    /**
     * Binds order data to the order price view.
     *
     * @param order The order to display
     * @param uiLocalizator Localizer used for formatting
     */
    fun bind(
        order: Order,
        uiLocalizator: UiLocalizator
    ) {
        val paymentMethod = order.payment.orderPaymentToMethod()
        // The presence of a provider, not the method itself, decides both the title color and
        // whether the installment description appears.
        val installmentProvider = paymentMethod.getInstallmentProvider()
        val isInstallmentMethod = installmentProvider != null
        // Title and icon come from `toPaymentMethod`, a different conversion of `order.payment`
        // from the `orderPaymentToMethod` used above.
        val paymentCardDisplay = order.payment.toPaymentMethod().getPaymentTitle(context)
        val paymentIcon = order.payment.toPaymentMethod().getPaymentIcon(context)

        binding.orderPrice.text = formatTitle(order, uiLocalizator)
        binding.orderPaymentIcon.setImageDrawable(paymentIcon)
        binding.orderPaymentTitle.apply {
            text = uiLocalizator.formatStable(paymentCardDisplay)
            setTextColor(context.getColorCompat(if (isInstallmentMethod) ColorIds.textPrimary else ColorIds.textSecondary))
        }

        binding.orderPaymentTitle.text = uiLocalizator.formatStable(paymentCardDisplay)

        binding.orderPaymentTabbyDescription.apply {
            visibility = if (isInstallmentMethod) VISIBLE else GONE
            if (isInstallmentMethod) {
                // The provider's resource goes in the end slot (relative, so it flips under RTL).
                // The other slots get 0, which sets no drawable.
                setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    installmentProvider?.titleResId ?: 0,
                    0
                )
            }
        }
    }
}
