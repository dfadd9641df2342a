/*
 * Renders an order's cost summary: trip distance and duration, the itemised receipt, the payment
 * method with its charge, and any wallet credit used. The public bind fans one Order and one
 * localizer out to four private binders. Each binder writes only its own child views of the shared
 * binding, so their call order does not change the result. The localizer does the price, distance
 * and time formatting, and the private cost-value formatter is shared by the payment and wallet
 * sections.
 */
package com.ixbevex.coreui.views.order

import com.ixbevex.coreui.R

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.ixbevex.coreui.utils.extensions.getString
import app.checkout.util2.getInstallmentProvider
import app.checkout.util2.orderPaymentToMethod
import app.card.titleResId
import com.ixbevex.core.utils.extensions.toPaymentMethod
import com.ixbevex.coreui.utils.extensions.getPaymentIcon
import com.ixbevex.coreui.utils.extensions.getPaymentTitle
import com.ixbevex.coreui.utils.ReceiptHelper
import com.ixbevex.coreentity.entity.order.CostDisplayType as CostType
import com.ixbevex.coreentity.entity.order.DirectionsLegKind as LegKind
import com.ixbevex.coreui.ui.UiLocalizator as DateFormatter
import com.ixbevex.coreui.databinding.ViewOrderCostBinding as ReceiptItemBinding
import com.ixbevex.coreentity.entity.order.Charges
import com.ixbevex.coreentity.entity.order.CostValue
import com.ixbevex.coreentity.entity.order.DirectionsLeg
import com.ixbevex.coreentity.entity.order.DirectionsRoute
import com.ixbevex.coreentity.entity.order.Order
import com.ixbevex.coreentity.entity.order.OrderPayment
import java.math.BigDecimal

class OrderCostView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with this view as parent, so the receipt layout becomes its child; every binder
     * receives this same binding.
     */
    private val binding = ReceiptItemBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Calls init with the localizer before setData on every bind. The nullable wallet flag is
     * collapsed so that null counts as not using the wallet.
     */
    private fun bindReceipt(binding: ReceiptItemBinding, order: Order, uiLocalizator: DateFormatter) {
        binding.orderCostCostView.init(uiLocalizator)
        binding.orderCostCostView.setData(
            order.costs,
            order.payment.charges,
            ReceiptHelper.convertOrderKindToType(order.kind),
            isUseWallet = order.payment.charges.isUseWalletBalance == true
        )
    }

    private fun bindPayment(
        binding: ReceiptItemBinding,
        payment: OrderPayment,
        uiLocalizator: DateFormatter
    ) {
        val method = payment.orderPaymentToMethod()
        // A missing final charge shows as an empty value instead of hiding the payment row.
        val chargeText = payment.charges.toCharge?.formatCostValue(uiLocalizator) ?: ""
        val installmentProvider = method.getInstallmentProvider()
        // An installment provider swaps the generic icon and name rows for the dedicated
        // installment row, labelled by the provider's title resource. Both branches set all three
        // visibilities, so rebinding with a different order never leaves a stale row showing.
        if (installmentProvider != null) {
            val labelRes = installmentProvider.titleResId
            binding.orderCostPaymentIcon.isVisible = false
            binding.orderCostPaymentName.isVisible = false
            binding.orderCostTabbyPaymentView.isVisible = true
            binding.orderCostTabbyPaymentView.setValue(chargeText)
            binding.orderCostTabbyPaymentView.setIcon(labelRes)
        } else {
            binding.orderCostTabbyPaymentView.isVisible = false
            binding.orderCostPaymentIcon.isVisible = true
            binding.orderCostPaymentName.isVisible = true
            val labelText = uiLocalizator.formatStable(
                payment.toPaymentMethod().getPaymentTitle(context)
            )
            // The payment is converted to a method separately for the title and for the icon.
            val paymentIcon = payment.toPaymentMethod().getPaymentIcon(context)
            binding.orderCostPaymentName.setTitleAndBackgroundWithDefaults(labelText)
            binding.orderCostPaymentName.setValue(chargeText)
            binding.orderCostPaymentIcon.setImageDrawable(paymentIcon)
        }
    }

    private fun bindDistance(binding: ReceiptItemBinding, order: Order, uiLocalizator: DateFormatter) {
        val isTaxiOrder = order.isServiceTaxi
        // Only non-forecast legs of kind TO_DROPOFF are summed, and a null route gives 0; for
        // example, drop-off legs of 1200 m and 800 m plus a forecast leg give 2000 m.
        val totalDistance = order.route.sumRouteValues { it.distance.inMeters }
        val totalDuration = order.route.sumRouteValues { it.duration.inSeconds }

        binding.orderDistanceView.setTitleAndBackgroundWithDefaults(
            binding.orderDistanceView.getString(R.string.distance_title)
        )
        // The value is formatted even for non-taxi orders; only the visibility below hides it.
        binding.orderDistanceView.setValue(uiLocalizator.formatDistanceWithUnits(totalDistance.toDouble()))
        binding.orderDistanceView.isVisible = isTaxiOrder

        binding.orderTimeView.setTitleAndBackgroundWithDefaults(
            binding.orderTimeView.getString(R.string.duration_title)
        )
        binding.orderTimeView.setValue(uiLocalizator.formatEstimatedTime(totalDuration.toLong()))
        binding.orderTimeView.isVisible = isTaxiOrder
    }

    private fun bindCharges(binding: ReceiptItemBinding, charges: Charges, uiLocalizator: DateFormatter) {
        val chargeFromBalanceText = charges.chargeFromBalance?.formatCostValue(uiLocalizator)
        // The wallet credit row appears only when there is a charge from balance and the wallet
        // flag is exactly true, so a null flag hides it.
        if (chargeFromBalanceText == null || charges.isUseWalletBalance != true) {
            binding.orderCostToYouCreditIcon.isVisible = false
            binding.orderCostToYouCreditPayment.isVisible = false
        } else {
            binding.orderCostToYouCreditIcon.isVisible = true
            binding.orderCostToYouCreditPayment.isVisible = true
            binding.orderCostToYouCreditPayment.setTitleAndBackgroundWithDefaults(
                binding.orderCostToYouCreditPayment.getString(R.string.wallet_credit_title)
            )
            binding.orderCostToYouCreditPayment.setValue(chargeFromBalanceText)
        }
    }

    /**
     * ESTIMATION and REGULAR format the amount, showing a missing amount as zero, while TBD
     * ignores the amount and shows a fixed string. Because the when is an exhaustive expression,
     * adding a display type stops this from compiling until it is handled.
     */
    private fun CostValue.formatCostValue(uiLocalizator: DateFormatter): String {
        return when (displayType) {
            CostType.ESTIMATION, CostType.REGULAR -> uiLocalizator.formatPrice(value ?: BigDecimal.ZERO)
            CostType.TBD -> getString(R.string.cost_to_be_determined)
        }
    }

    // Sums the selected value over the route's legs towards the drop-off
    private fun DirectionsRoute?.sumRouteValues(summer: (DirectionsLeg) -> Int) = this?.legs
        ?.filter { it.kind == LegKind.TO_DROPOFF && !it.forecast }
        ?.sumOf(summer) ?: 0

    /**
     * Every section is fully overwritten on each call, so the same view can be rebound to another
     * order.
     */
    fun bind(
        order: Order,
        uiLocalizator: DateFormatter
    ) {
        bindDistance(binding, order, uiLocalizator)
        bindReceipt(binding, order, uiLocalizator)
        bindPayment(binding, order.payment, uiLocalizator)
        bindCharges(binding, order.payment.charges, uiLocalizator)
    }
}
