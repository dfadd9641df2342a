/*
 * Maps the selected payment option to the API request type and carries the wallet-balance flag
 * into each variant. The when has no else branch, so a new PaymentMethod subtype stops this from
 * compiling until it is handled here.
 */
package com.ixbevex.coreimpl.model.utils

import com.ixbevex.coreentity.entity.payment.PaymentMethod
import com.ixbevex.coreentity.entity.payment.PaymentOptions
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.PaymentRequest

fun PaymentOptions.chooseRequestType(): PaymentRequest =
    when (val paymentMethod = this.paymentMethod) {
        is PaymentMethod.Card -> {
            val cardId = paymentMethod.id
            // A card with no id is sent as Empty rather than CreditCard.
            if (cardId == null) {
                PaymentRequest.Empty(isUseWalletBalance)
            } else {
                PaymentRequest.CreditCard(isUseWalletBalance, cardId)
            }
        }
        is PaymentMethod.Tabby -> PaymentRequest.Tabby(isUseWalletBalance)
        // Mobile, Wallet and a missing method all fall through to Empty.
        PaymentMethod.Cash -> PaymentRequest.Cash(isUseWalletBalance)
        is PaymentMethod.Mobile, PaymentMethod.Wallet, null -> PaymentRequest.Empty(isUseWalletBalance)
    }
