/*
 * Turns payment parts, order payments and payment options into readable payment labels for
 * analytics, with a fallback label when nothing is chosen.
 */
package analytics.mappers

import app.checkout.model2.PaymentOption
import com.ixbevex.coreentity.entity.order.OrderPayment
import com.ixbevex.coreentity.entity.payment.PaymentPart

fun paymentPartLabel(part: PaymentPart?) = when (part) {
    is PaymentPart.ApplePay -> "Apple Pay"
    is PaymentPart.Card -> "Card"
    is PaymentPart.Cash -> "Cash"
    is PaymentPart.BrasaFen -> "STC pay"
    is PaymentPart.Wallet -> "Wallet"
    is PaymentPart.Tabby -> "Tabby"
    is PaymentPart.Tamara -> "Tamara"
    // A null part gives this label. That includes a null entry picked by selectedPaymentLabel, as
    // in [Wallet, null, Card].
    null -> "Not selected"
}

/**
 * Uses "None" instead of the default label when no payment kind is set.
 */
fun OrderPayment.orderPaymentLabel() =
    paymentKind.paymentTypeTitle(notSelectedPaymentTitle = "None", isCardDeleted = isCardUsable)

// Wallet parts are skipped; the first other part names the payment.
fun List<PaymentPart?>.selectedPaymentLabel() =
    firstOrNull { it !is PaymentPart.Wallet }?.let { paymentPartLabel(it) } ?: "Not selected"

fun PaymentOption?.paymentTypeTitle(
    notSelectedPaymentTitle: String = "Not selected",
    isCardDeleted: Boolean? = null,
): String = when (this) {
    null -> notSelectedPaymentTitle
    // Only an explicit true gives "Deleted card"; false or null gives "Card".
    PaymentOption.CREDIT_CARD -> if (isCardDeleted == true) "Deleted card" else "Card"
    PaymentOption.CASH -> "Cash"
    PaymentOption.TABBY -> "Tabby"
    PaymentOption.TAMARA -> "Tamara"
    PaymentOption.APPLE_PAY -> "Apple Pay"
    PaymentOption.STC_PAY -> "STC pay"
    PaymentOption.UNKNOWN -> "Unknown"
}
