package app.core.args

import app.checkout.model2.PaymentMethod2
import app.checkout.model2.PaymentOptions
import app.checkout.util2.toPaymentMethod
import com.ixbevex.coreentity.entity.payment.PaymentPart

/**
 * Helper class to parse payment parts and extract primary/wallet methods.
 */
class PaymentPartsSummary(paymentParts: List<PaymentPart>) {
    private val walletPart: PaymentMethod2? = findWalletPart(paymentParts)?.toPaymentMethod()
    /**
     * Only a list of exactly two parts yields an extra part: the first one that is not a wallet.
     */
    private val extraPart = paymentParts
        .takeIf { it.size == 2 }
        ?.firstOrNull { it !is PaymentPart.Wallet }
        ?.toPaymentMethod()

    // The non-wallet part of a two-part payment takes priority over the wallet part.
    private val primaryPart = extraPart ?: walletPart
    private val cardHolder = (primaryPart as? PaymentMethod2.CardPayment2.UserCardPayment)
        ?.getCardHolder()
    private val withWallet = paymentParts.any { it is PaymentPart.Wallet }

    private fun findWalletPart(paymentParts: List<PaymentPart>): PaymentPart? {
        // With no wallet part the last part is used, so this may hold a non-wallet method; an
        // empty list gives null.
        return paymentParts.firstOrNull { it is PaymentPart.Wallet }
            ?: paymentParts.lastOrNull()
    }

    /**
     * Returns the wallet part, or the last part when there is no wallet part.
     */
    fun getWallet() = walletPart

    fun getCardHolder() = cardHolder

    /**
     * Returns primaryPart, the same method buildPaymentInfo uses.
     */
    fun getPrimary() = primaryPart

    fun buildPaymentInfo(withWallet: Boolean = false): PaymentOptions {
        // The flag is set when the caller asks for it or the parts contain a wallet.
        return PaymentOptions(primaryPart, withWallet || this.withWallet)
    }

    fun hasWallet(): Boolean {
        return withWallet
    }
}
