/*
 * Sealed purchase states that are also ProductListView: idle, dismissed and finished markers, plus
 * states that carry the data for a subscription purchase, a payment request or a pay-now order.
 */
package app.widgets

import app.checkout.model2.PaymentMethod2
import app.checkout.model3.OrderParams
import coordinator.ProductListView
import analytics7.AppFlow
import app.order5.PayNowOrderInfo
import java.math.BigDecimal

sealed class PurchaseState : ProductListView {

    /**
     * These are plain classes rather than objects, so each instance is distinct and compares by
     * identity.
     */
    class Idle : PurchaseState()

    class SubscriptionPurchase(
        val subscriptionId: String,
        val bundleId: String,
        val plan: PaymentMethod2?,
        val autoRenew: Boolean
    ) : PurchaseState()

    class Dismissed : PurchaseState()

    class PaymentRequest2(
        val id: String,
        val paymentParams: OrderParams,
        val recurring: Boolean,
        val amount: BigDecimal?,
        val plan: PaymentMethod2?,
        val appFlow: AppFlow
    ) : PurchaseState()

    // When the user pays for pay-now order
    class PayNowOrder(
        val payNowOrderInfo: PayNowOrderInfo
    ) : PurchaseState()

    class Finished : PurchaseState()
}
