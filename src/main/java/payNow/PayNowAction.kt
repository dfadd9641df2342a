/*
 * Lists the navigation actions the pay-now screen sends to its coordinator: open an order, the
 * payment-failed flow, subscription checkout, payment method selection or the courier receipt,
 * plus close and dismiss.
 */
package payNow

import app.checkout.model3.OrderParams
import com.ixbevex.coreentity.entity.payment.PaymentMethod
import com.ixbevex.coreui.presentation.FeatureAction
import analytics7.AppFlow
import app.order5.OrderKind3
import app.order5.PayNowOrderInfo
import java.math.BigDecimal

sealed interface PayNowAction : FeatureAction {
    data class OpenOrder(val orderProgressInfo: OrderKind3) : PayNowAction
    data class OpenPaymentFailed(
        val orderId: String
    ) : PayNowAction

    data class OpenSubscriptionCheckout(
        val subscriptionId: String,
        val bundleId: String,
        val paymentMethod: PaymentMethod,
        val isUseWallet: Boolean
    ) : PayNowAction
    /**
     * Close and dismiss are plain classes, so each instance equals only itself, unlike the data
     * classes, which compare by their fields.
     */
    class PayNowClose : PayNowAction
    class PayNowDismiss : PayNowAction
    /**
     * Holds the order params and wallet flag, plus a reserved balance and the earlier chosen
     * method when present.
     */
    data class OpenSelectPaymentMethod(
        val id: String,
        val isWalletSelected: Boolean,
        val paymentParams: OrderParams,
        val reservedBalance: BigDecimal?,
        val earlierSelectedPayment: PaymentMethod?,
        val appFlow: AppFlow
    ) : PayNowAction
    data class ShowCourierOrderReceipt(val payNowOrderInfo: PayNowOrderInfo) :
        PayNowAction
}
