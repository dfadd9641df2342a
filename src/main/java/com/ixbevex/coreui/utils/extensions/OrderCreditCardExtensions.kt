/*
 * Gives the card expiry text, or null when the month or year is missing.
 */
package com.ixbevex.coreui.utils.extensions

import com.ixbevex.coreentity.entity.order.OrderCreditCard

val OrderCreditCard.expirationDate: String? get() {
    val expMonth = this.expMonth ?: return null
    val expYear = this.expYear ?: return null

    return formatExpirationDate(expMonth, expYear)
}
