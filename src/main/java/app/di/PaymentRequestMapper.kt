/*
 * Converts checkout payment options into a network payment request; every branch passes the
 * wallet-balance flag through unchanged.
 */
package app.di

import app.checkout.model2.PaymentMethod2
import app.checkout.model2.PaymentOptions
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.PaymentRequest

fun toPaymentRequest(paymentOptions: PaymentOptions): PaymentRequest {
    val useWallet = paymentOptions.useWalletBalance
    val method = paymentOptions.paymentMethod
    return when (method) {
        is PaymentMethod2.Tabby -> {
            PaymentRequest.Tabby(useWallet)
        }

        is PaymentMethod2.Tamara -> {
            PaymentRequest.Tamara(useWallet)
        }

        is PaymentMethod2.Cash -> {
            PaymentRequest.Cash(useWallet)
        }

        is PaymentMethod2.CardPayment2 -> {
            val cardId = method.cardHolder
            // cardHolder is passed as the card id; when it is null the request becomes Empty, the
            // same as the else branch for unlisted methods.
            if (cardId != null) {
                PaymentRequest.CreditCard(useWallet, cardId)
            } else {
                PaymentRequest.Empty(useWallet)
            }
        }

        is PaymentMethod2.BrasaFen -> {
            PaymentRequest.BrasaFen(useWallet)
        }

        else -> {
            PaymentRequest.Empty(useWallet)
        }
    }
}
