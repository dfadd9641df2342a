/*
 * Gathers what checkout needs to offer payment sources: saved payment methods, wallet state,
 * Tabby, Tamara and BrasaFen info, cash availability with and without wallet balance, and a card
 * limit.
 */
package app.checkout.model2

import com.ixbevex.coreentity.entity.payment.CashAvailability
import com.ixbevex.coreentity.entity.payment.PaymentSourceBrasaFenInfo
import com.ixbevex.coreentity.entity.payment.PaymentSourceTabbyInfo
import com.ixbevex.coreentity.entity.payment.PaymentSourceTamaraInfo

data class PaymentSources(
    val paymentMethods: List<PaymentMethod2>,
    val walletInfo: WalletInfo2,
    val tabbyInfo: PaymentSourceTabbyInfo,
    val tamaraInfo: PaymentSourceTamaraInfo,
    val brasaFenInfo: PaymentSourceBrasaFenInfo,
    val cashAvailabilityWithWalletBalance: CashAvailability?,
    val cashAvailabilityWithoutWalletBalance: CashAvailability?,
    val maximumCards: Int
)
