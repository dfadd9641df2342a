/*
 * Holds an order's payment parts along with client balance, cash availability and order type. Its
 * display fields come from a PartsSummary built once from those parts. withPaymentChange keeps the
 * other fields and rebuilds only the parts, so each new instance gets a fresh summary.
 * createPaymentInfo takes the summary's payment options and overrides their wallet flag.
 */
package app.payment4

import app.checkout.model2.OrderType
import app.checkout.model2.PaymentMethod2
import app.core.args.PartsSummary
import com.ixbevex.coreentity.entity.payment.CashAvailability
import com.ixbevex.coreentity.entity.payment.PaymentPart
import java.math.BigDecimal

internal data class PaymentData(
    val paymentParts: List<PaymentPart>,
    val clientBalance: BigDecimal?,
    val cashAvailability: CashAvailability,
    val checkoutType: OrderType
) {
    private val partsSummary = PartsSummary(paymentParts)
    val summaryLabel: String = partsSummary.summaryLabel
    val primaryMethod: PaymentMethod2? = partsSummary.primaryMethod
    val secondaryMethod = partsSummary.secondaryMethod
    val hasPrimaryMethod: Boolean = primaryMethod != null
    val isWalletApplied = partsSummary.walletApplied


    /**
     * The wallet part is added first when requested. A card part is added for a user card and a
     * cash part for cash; any other method, or null, adds nothing, so the list can be empty.
     */
    private fun buildPaymentParts(paymentChange: PaymentChange) = buildList<PaymentPart> {
        if (paymentChange.useWalletBalance) {
            add(PaymentPart.Wallet(null))
        }

        when (val method = paymentChange.paymentMethod) {
            is PaymentMethod2.CardPayment2.UserCardPayment -> PaymentPart.Card(null, method.creditCard)
            is PaymentMethod2.Cash -> PaymentPart.Cash(null)
            else -> null
        }?.also { add(it) }
    }


    fun withPaymentChange(paymentChange: PaymentChange) = PaymentData(
        paymentParts = buildPaymentParts(paymentChange),
        clientBalance = clientBalance,
        cashAvailability = cashAvailability,
        checkoutType = checkoutType
    )

    /**
     * Defaults to whether the current parts already apply the wallet.
     */
    fun createPaymentInfo(useWalletBalance: Boolean = isWalletApplied) = partsSummary.paymentOptions().copy(useWalletBalance = useWalletBalance)
}
