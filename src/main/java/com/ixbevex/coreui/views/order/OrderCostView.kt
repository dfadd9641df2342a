package com.ixbevex.coreui.views.order

import com.ixbevex.coreui.R

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.ixbevex.coreui.utils.extensions.getString
import app.checkout.util2.isInstallment
import app.checkout.util2.orderPaymentToMethod
import app.core.args.ReceiptRowBuilder
import app.order5.CostType
import app.order5.LegKind
import app.order5.OrderKind2
import app.ui.DateFormatter
import app.ui.PaymentIconProvider
import app.ui.binding9.ReceiptItemBinding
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

    private val binding = ReceiptItemBinding.inflate(LayoutInflater.from(context), this)

    private fun bindReceipt(binding: ReceiptItemBinding, order: Order, receiptHelper: ReceiptRowBuilder) {
        binding.receipt.setReceiptHelper(receiptHelper)
        binding.receipt.bindCosts(
            order.costs,
            order.payment.charges,
            ReceiptRowBuilder.forOrderKind(order.orderKind)
        )
    }

    private fun bindPayment(
        binding: ReceiptItemBinding,
        payment: OrderPayment,
        uiLocalizator: DateFormatter,
        paymentMethodConverter: PaymentIconProvider
    ) {
        val method = orderPaymentToMethod(payment)
        // An empty string is shown when no charge is present, so the value line never keeps stale
        // text.
        val chargeText = payment.charges.toCharge?.formatCostValue(uiLocalizator) ?: ""
        // Installment methods show one combined pay-later row; every other method shows a separate
        // icon and named row, and each branch resets the other's visibility so a reused view never
        // shows both.
        if (method.isInstallment()) {
            val labelRes = paymentMethodConverter.getLabelRes(
                method
            )
            binding.orderCostPaymentIcon.isVisible = false
            binding.orderCostPaymentName.isVisible = false
            binding.orderCostPayLaterView.isVisible = true
            binding.orderCostPayLaterView.value = chargeText
            binding.orderCostPayLaterView.icon = labelRes
        } else {
            binding.orderCostPayLaterView.isVisible = false
            binding.orderCostPaymentIcon.isVisible = true
            binding.orderCostPaymentName.isVisible = true
            val labelText = uiLocalizator.trimSequence(
                paymentMethodConverter.getLabel(method)
            )
            val paymentIcon = paymentMethodConverter.getPaymentIcon(method, context)
            binding.orderCostPaymentName.setTitleAndBackground(labelText)
            binding.orderCostPaymentName.value = chargeText
            binding.orderCostPaymentIcon.setImageDrawable(paymentIcon)
        }
    }

    private fun bindDistance(binding: ReceiptItemBinding, order: Order, uiLocalizator: DateFormatter) {
        // Distance and duration are always computed and filled, but only shown for taxi orders.
        val isTaxiOrder = order.orderKind == OrderKind2.SERVICE_TAXI
        // With no route, or no non-forecast drop-off legs, both totals are 0, for example legs of
        // 1200 and 800 with a forecast leg of 500 give 2000.
        val totalDistance = order.route.sumRouteValues { it.distance.value }
        val totalDuration = order.route.sumRouteValues { it.duration.value }

        binding.orderCostDistance.setTitleAndBackground(
            binding.orderCostDistance.getString(R.string.distance_title)
        )
        binding.orderCostDistance.value = uiLocalizator.formatDoubleCompact(totalDistance.toDouble())
        binding.orderCostDistance.isVisible = isTaxiOrder

        binding.orderCostDuration.setTitleAndBackground(
            binding.orderCostDuration.getString(R.string.duration_title)
        )
        binding.orderCostDuration.value = uiLocalizator.formatLong(totalDuration.toLong())
        binding.orderCostDuration.isVisible = isTaxiOrder
    }

    private fun bindCharges(binding: ReceiptItemBinding, charges: Charges, uiLocalizator: DateFormatter) {
        val chargeFromBalanceText = charges.chargeFromBalance?.formatCostValue(uiLocalizator)
        // Wallet credit is shown only when a balance charge exists and wallet use is explicitly
        // true; a null flag counts as off.
        if (chargeFromBalanceText == null || charges.useWalletBalance != true) {
            binding.orderCostToYouCreditIcon.isVisible = false
            binding.orderCostToYouCreditPayment.isVisible = false
        } else {
            binding.orderCostToYouCreditPayment.setTitleAndBackground(
                binding.orderCostToYouCreditPayment.getString(R.string.wallet_credit_title)
            )
            binding.orderCostToYouCreditPayment.value = chargeFromBalanceText
        }
    }

    private fun CostValue.formatCostValue(uiLocalizator: DateFormatter): String {
        return when (displayType) {
            // A missing amount formats as zero rather than leaving the row blank.
            CostType.ESTIMATION, CostType.REGULAR -> uiLocalizator.formatAmount(value ?: BigDecimal.ZERO)
            // Undetermined costs show a localized placeholder instead of any amount.
            CostType.TBD -> getString(R.string.cost_to_be_determined)
        }
    }

    // Sums the selected value over the route's legs towards the drop-off
    private fun DirectionsRoute?.sumRouteValues(summer: (DirectionsLeg) -> Int) = this?.legs
        ?.filter { it.kind == LegKind.TO_DROPOFF && !it.forecast }
        ?.sumOf(summer) ?: 0

    fun bindOrder(
        order: Order,
        uiLocalizator: DateFormatter,
        paymentMethodConverter: PaymentIconProvider,
        receiptHelper: ReceiptRowBuilder
    ) {
        // Payment is bound before charges, but the two touch separate views, so their order does
        // not matter for visibility.
        bindDistance(binding, order, uiLocalizator)
        bindReceipt(binding, order, receiptHelper)
        bindPayment(binding, order.payment, uiLocalizator, paymentMethodConverter)
        bindCharges(binding, order.payment.charges, uiLocalizator)
    }
}
