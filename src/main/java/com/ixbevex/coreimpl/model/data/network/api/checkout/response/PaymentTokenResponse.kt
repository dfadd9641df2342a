/*
 * Token string and card brand that Moshi builds from the checkout "tokens" response body.
 */
package com.ixbevex.coreimpl.model.data.network.api.checkout.response

import com.ixbevex.coreentity.entity.payment.CreditCardBrand

data class PaymentTokenResponse(
    val token : String,
    val creditCardBrand : CreditCardBrand
)
