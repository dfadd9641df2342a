/*
 * Pairs the pay button's enabled flag with an Int text value, compared by value.
 */
package com.ixbevex.paymentfailed.entity

data class PaymentFailedPayButtonState(
    val isEnabled: Boolean,
    val buttonText: Int
)
