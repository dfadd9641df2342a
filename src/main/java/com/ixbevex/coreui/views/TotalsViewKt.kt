/*
 * Extensions that add checkout summary rows to TotalsView.Builder, with every amount formatted
 * through the builder's localizator. addPaymentParts writes a header, then one row per part in
 * list order, then an optional wallet warning.
 */
package com.ixbevex.coreui.views

import com.ixbevex.coreui.R

import com.ixbevex.coreui.utils.extensions.getCompatDrawable
import app.ui.PaymentPartFormatter
import com.ixbevex.coreentity.entity.payment.PaymentPart
import java.math.BigDecimal

fun TotalsView.Builder.addTotal(total: BigDecimal) {
    addRow(R.string.total_title, localizator.formatAmount(total))
}

fun TotalsView.Builder.addPaymentParts(
    paymentParts: List<PaymentPart>,
    paymentPartConverter: PaymentPartFormatter,
    usedWallet: Boolean,
    headerRes: Int = R.string.payment_methods_title,
) {
    addHeader(headerRes)

    paymentParts.forEach { paymentPart ->
        val name = paymentPartConverter.format(paymentPart)
        // A part whose amount is null throws a NullPointerException here.
        val cost = localizator.formatAmount(paymentPart.amount!!)
        val iconRes = paymentPartConverter.getIconRes(paymentPart)
        val icon = context.getCompatDrawable(iconRes)

        // Card rows pass an extra margin of 6, and every other part passes null.
        val marginExtra = if (paymentPart is PaymentPart.Card) 6 else null
        addValueRow(name, cost, icon, marginExtra)
    }

    // The warning needs all three conditions: a wallet was used, there is more than one part, and
    // one of the parts is a Wallet. A payment made only from the wallet gets no warning.
    if (usedWallet && paymentParts.size > 1) {
        val extraPayment = paymentParts.find { paymentPart -> paymentPart is PaymentPart.Wallet }
        if (extraPayment != null) {
            addWarning(R.string.wallet_split_warning)
        }
    }
}

fun TotalsView.Builder.addDiscountedCost(originalCost: BigDecimal, discountedCost: BigDecimal?, balance: BigDecimal?) {
    // If either value is missing, a plain cost row is added. Otherwise the discount is shown
    // negated, so 50 appears as -50.
    if (discountedCost == null || balance == null) {
        addRow(R.string.cost_title, localizator.formatAmount(originalCost))
    } else {
        addDiscountRow(R.string.cost_title, localizator.formatAmount(originalCost), localizator.formatAmount(discountedCost.negate()), localizator.formatAmount(balance))
    }
}

fun TotalsView.Builder.addTotalDelta(total: BigDecimal, delta: BigDecimal?, positive: Boolean = true) {
    addTotalRow(R.string.total_delta_title, localizator.formatAmount(total), delta, positive)
}
