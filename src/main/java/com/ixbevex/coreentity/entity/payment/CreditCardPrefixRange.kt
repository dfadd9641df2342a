/*
 * Inclusive numeric bounds of a card-number prefix, compared over as many digits as begin has.
 */
package com.ixbevex.coreentity.entity.payment

data class CreditCardPrefixRange(
    val begin: String,
    val end: String
)
