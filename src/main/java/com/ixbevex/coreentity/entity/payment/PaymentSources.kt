/*
 * Groups the available payment sources and picks which card to preselect.
 */
package com.ixbevex.coreentity.entity.payment

data class PaymentSources(
    val paymentMethods: List<PaymentMethod.Card.User>,
    val walletInfo: PaymentSourceWalletInfo,
    val tabbyInfo: PaymentSourceTabbyInfo,
    val cashAvailabilityWithWalletBalance: CashAvailability?,
    val cashAvailabilityWithoutWalletBalance: CashAvailability?,
    val maximumCards: Int,
) {
    /**
     * Picks the first card flagged default, else the first card; null only when the list is empty.
     */
    val defaultOrFirst: PaymentMethod.Card.User?
        get() = paymentMethods.firstOrNull { it.creditCard.isDefaultCard } ?: paymentMethods.firstOrNull()
}
