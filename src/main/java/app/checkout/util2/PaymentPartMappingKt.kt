package app.checkout.util2

import app.checkout.model2.PaymentMethod2
import com.ixbevex.coreentity.entity.payment.PaymentPart

/**
 * Maps payment parts to checkout payment methods.
 */
fun PaymentPart.toPaymentMethod(): PaymentMethod2 = when (this) {
    is PaymentPart.Card -> PaymentMethod2.CardPayment2.UserCardPayment(card)
    is PaymentPart.BrasaFen -> PaymentMethod2.BrasaFen(brasaFenInfo)
    is PaymentPart.Cash -> PaymentMethod2.Cash
    is PaymentPart.Wallet -> PaymentMethod2.Wallet
    is PaymentPart.Tabby -> PaymentMethod2.Tabby
    is PaymentPart.ApplePay -> PaymentMethod2.ApplePay
    is PaymentPart.Tamara -> PaymentMethod2.Tamara
}
