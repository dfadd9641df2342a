package com.ixbevex.coreui.views

import app.card.getIconDrawable
import app.resources.ResourceIds
import app.ui.PaymentPartFormatter
import com.ixbevex.coreentity.entity.payment.PaymentPart
import java.math.BigDecimal

fun TotalsView.Builder.addTotal(total: BigDecimal) {
    addRow(ResourceIds.totalTitle, localizator.formatAmount(total))
}

/**
 * Adds a header then one row per part; every part must have a non-null amount or this throws.
 */
fun TotalsView.Builder.addPaymentParts(
    paymentParts: List<PaymentPart>,
    paymentPartConverter: PaymentPartFormatter,
    usedWallet: Boolean,
    headerRes: Int = ResourceIds.paymentMethodsTitle,
) {
    addHeader(headerRes)

    paymentParts.forEach { paymentPart ->
        val name = paymentPartConverter.format(paymentPart)
        val cost = localizator.formatAmount(paymentPart.amount!!)
        val iconRes = paymentPartConverter.getIconRes(paymentPart)
        val icon = context.getIconDrawable(iconRes)

        // Card rows get 6 extra margin; other parts use the builder's default.
        val marginExtra = if (paymentPart is PaymentPart.Card) 6 else null
        addValueRow(name, cost, icon, marginExtra)
    }

    // The split warning shows only when the wallet was used, there is more than one part, and one
    // of them is a wallet.
    if (usedWallet && paymentParts.size > 1) {
        val extraPayment = paymentParts.find { paymentPart -> paymentPart is PaymentPart.Wallet }
        if (extraPayment != null) {
            addWarning(ResourceIds.walletSplitWarning)
        }
    }
}

/**
 * Without both a discount and a balance only the original cost is shown.
 */
fun TotalsView.Builder.addDiscountedCost(originalCost: BigDecimal, discountedCost: BigDecimal?, balance: BigDecimal?) {
    if (discountedCost == null || balance == null) {
        addRow(ResourceIds.costTitle, localizator.formatAmount(originalCost))
    } else {
        // The discount is negated so it is shown as a deduction.
        addDiscountRow(ResourceIds.costTitle, localizator.formatAmount(originalCost), localizator.formatAmount(discountedCost.negate()), localizator.formatAmount(balance))
    }
}

fun TotalsView.Builder.addTotalDelta(total: BigDecimal, delta: BigDecimal?, positive: Boolean = true) {
    addTotalRow(ResourceIds.totalDeltaTitle, localizator.formatAmount(total), delta, positive)
}
