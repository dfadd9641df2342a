/*
 * Extension functions that add receipt rows to a TotalsView.RowsBuilder. They cover a bundle price
 * line, a total with an optional VAT percent, a subscription fee, and a list of payment methods
 * with an optional wallet warning. Every amount goes through the builder's
 * uiLocalizator.formatPrice before it becomes a row.
 */
package com.ixbevex.wallet.ui.views

import com.ixbevex.coreentity.entity.payment.PaymentPart
import com.ixbevex.coreui.R
import com.ixbevex.coreui.utils.extensions.getPaymentIcon
import com.ixbevex.coreui.utils.extensions.getPaymentTitle
import java.math.BigDecimal

fun TotalsView.RowsBuilder.addTopUp(originalCost: BigDecimal, discount: BigDecimal?, discountedCost: BigDecimal?) {
    // The three-value row, showing the original price, the negated discount and the final price,
    // appears only when both discount and discountedCost are non-null. If either is null, only the
    // original cost is shown.
    if (discount != null && discountedCost != null) {
        addDiscountedValue(
            R.string.wallet_receipt_price_per_bundle,
            uiLocalizator.formatPrice(originalCost),
            uiLocalizator.formatPrice(discount.negate()),
            uiLocalizator.formatPrice(discountedCost),
        )
    } else {
        addRow(R.string.wallet_receipt_price_per_bundle, uiLocalizator.formatPrice(originalCost))
    }
}

fun TotalsView.RowsBuilder.addTotal(total: BigDecimal, vatPercent: BigDecimal?, isBold: Boolean = true) {
    addTotal(R.string.wallet_receipt_total, uiLocalizator.formatPrice(total), vatPercent, isBold = isBold)
}

fun TotalsView.RowsBuilder.addSubscriptionFee(total: BigDecimal) {
    addRow(R.string.wallet_receipt_subscription_fee, uiLocalizator.formatPrice(total))
}

fun TotalsView.RowsBuilder.addPaymentMethods(paymentParts: List<PaymentPart>, showWalletAmountWarning: Boolean) {
    addHeader(R.string.orders_cost_payment_methods_title)
    // Each part adds one row, so every part must carry a non-null amount because it is unwrapped
    // with !!. Card parts pass 6 as the last argument and all other parts pass null.
    paymentParts.forEach { part ->
        addRow(
            part.getPaymentTitle(context),
            uiLocalizator.formatPrice(part.amount!!),
            part.getPaymentIcon(context),
            if (part is PaymentPart.Card) 6 else null
        )
    }

    // The warning needs the flag, more than one part and at least one wallet part. For example,
    // card plus wallet shows it, while wallet alone does not.
    if (showWalletAmountWarning && paymentParts.size > 1 && paymentParts.any { it is PaymentPart.Wallet }) {
        addWarning(R.string.orders_cost_payment_methods_deducted_wallet)
    }
}
