/*
 * Defines the closed set of pay-now commands that CourierPayNowActionHandler turns into dialogs or
 * callback calls. Because they extend ProductListView, they travel through the same showDetails
 * entry point as other UI actions.
 */
package app.orders.listener

import analytics7.AppFlow
import com.ixbevex.coreentity.entity.payment.PaymentMethod
import coordinator.ProductListView
import app.checkout.model3.OrderParams
import app.order5.OrderKind3
import app.order5.PayNowOrderInfo
import java.math.BigDecimal

sealed interface PayNowAction : ProductListView {
    /**
     * ShowLoading and HideLoading are plain classes with no data, so two instances compare by
     * identity, not by value.
     */
    class ShowLoading : PayNowAction

    class HideLoading : PayNowAction

    /**
     * The handler expects orderData to be courier data with a non-null receipt image.
     */
    data class ShowCourierOrderReceipt(
        val payNowOrderInfo: PayNowOrderInfo
    ) : PayNowAction

    data class OpenSelectPaymentMethod(
        val id: String,
        val isWalletSelected: Boolean,
        val paymentParams: OrderParams,
        val reservedBalance: BigDecimal?,
        val earlierSelectedPayment: PaymentMethod?,
        val appFlow: AppFlow
    ) : PayNowAction

    data class OpenOrder(
        val orderProgressInfo: OrderKind3
    ) : PayNowAction

    data class OpenPaymentFailed(
        val orderId: String
    ) : PayNowAction

    data class OpenSubscriptionCheckout(
        val subscriptionId: String,
        val bundleId: String,
        val paymentMethod: PaymentMethod,
        val isUseWallet: Boolean
    ) : PayNowAction
}
