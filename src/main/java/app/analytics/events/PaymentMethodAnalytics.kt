/*
 * Sends the payment-method analytics events through AnalyticsManager. The credit-card events build
 * an AnalyticsEvent and pass it to dispatch, while the rest call trackEvent. Private helpers turn
 * a card brand into a report name and a PaymentMethod into a Pay Later provider name. The exit and
 * screen-shown events add Source only when both the flow and its flowName are present. Events
 * about an order take the order type from OrderKind via toOrderType.
 */
package app.analytics.events

import analytics5.AnalyticsEvent
import analytics5.AnalyticsManager
import analytics5.booleanText
import analytics.mappers.paymentTypeTitle
import analytics7.AppFlow
import app.checkout.model2.CardBrand
import app.checkout.model.PaymentMethod
import app.checkout.util.getPaymentType
import com.ixbevex.coreentity.entity.order.OrderKind
import com.ixbevex.coreentity.entity.order.OrderStatus
import com.ixbevex.coreentity.entity.order.Order
import com.ixbevex.coreentity.entity.payment.CreditCard

/**
 * The when covers every brand without else, so UNKNOWN still gets a name, "Unsupported card type",
 * and is not left out.
 */
private fun CardBrand.toAnalyticsCardName(): String = when (this) {
    CardBrand.VISA -> "VISA"
    CardBrand.MADA -> "MADA"
    CardBrand.MASTER -> "MasterCard"
    CardBrand.AMEX -> "AmericanExpress"
    CardBrand.UNKNOWN -> "Unsupported card type"
}

// Provider name for Pay Later methods; null for every other kind.
private val PaymentMethod.analyticsProviderName: String?
    get() = when (this) {
        is PaymentMethod.Tamara -> "Tamara"
        is PaymentMethod.Tabby -> "Tabby"
        is PaymentMethod.ApplePay,
        is PaymentMethod.CardPayment.OrderCardPayment,
        is PaymentMethod.CardPayment.UserCardPayment,
        is PaymentMethod.Cash,
        is PaymentMethod.BrasaFen,
        is PaymentMethod.Wallet,
        is PaymentMethod.UnknownMethod -> null
    }

/**
 * Added and removed events share the brand mapping, so one card's type reads the same in both.
 */
fun AnalyticsManager.trackCreditCardAdded(creditCard: CreditCard) {
    dispatch(
        AnalyticsEvent(
            "Credit card added",
            mapOf(
                "Card type" to creditCard.brand.toAnalyticsCardName()
            )
        )
    )
}

fun AnalyticsManager.trackCreditCardRemoved(creditCard: CreditCard) {
    dispatch(
        AnalyticsEvent(
            "Credit card removed",
            mapOf(
                "Card type" to creditCard.brand.toAnalyticsCardName()
            )
        )
    )
}

/**
 * Sends the same order-type id as the payment-failed events below, taken from the order's kind.
 */
fun AnalyticsManager.trackChangePaymentMethodTapped(order: Order) {
    trackEvent(
        "Current orders: Tapped on Change payment method",
        mapOf(
            "Order type" to order.orderKind.toOrderType().id
        )
    )
}

fun AnalyticsManager.trackPaymentFailedCancelTapped(order: Order) {
    trackEvent(
        "Payment failed: tapped on cancel",
        mapOf(
            "Order type" to order.orderKind.toOrderType().id
        )
    )
}

fun AnalyticsManager.trackPaymentFailedEditTapped(order: Order) {
    trackEvent(
        "Payment failed: tapped on edit",
        mapOf(
            "Order type" to order.orderKind.toOrderType().id
        )
    )
}

fun AnalyticsManager.trackPaymentFailedProceedTapped(orderKind: OrderKind) {
    trackEvent(
        "Payment failed: tapped on proceed with the payment",
        mapOf(
            "Order type" to orderKind.toOrderType().id
        )
    )
}

/**
 * The old and new methods are optional and reported separately; a null one leaves its property
 * out, and Source is left out when flow or its flowName is null.
 */
fun AnalyticsManager.trackPaymentMethodExit(
    paymentMethodChanged: Boolean,
    flow: AppFlow?,
    oldPaymentMethod: PaymentMethod?,
    newPaymentMethod: PaymentMethod?
) {
    trackEvent(
        "Payment method: Exit",
        buildMap {
            if (flow != null) {
                flow.flowName?.let { put("Source", it) }
            }
            put("Payment method changed", booleanText(paymentMethodChanged))

            if (oldPaymentMethod != null) {
                val type = oldPaymentMethod.getPaymentType()
                // Only a card payment whose isSaved is false counts as new; every other method,
                // card or not, is titled with isSavedCard = true. Example: an unsaved card gives
                // isSavedCard false, and cash gives true.
                val isNewCard = oldPaymentMethod is PaymentMethod.CardPayment && !oldPaymentMethod.isSaved
                val methodName = type.paymentTypeTitle(isSavedCard = !isNewCard)
                put("Old payment method", methodName)
            }
            if (newPaymentMethod != null) {
                val type = newPaymentMethod.getPaymentType()
                val isNewCard = newPaymentMethod is PaymentMethod.CardPayment && !newPaymentMethod.isSaved
                val methodName = type.paymentTypeTitle(isSavedCard = !isNewCard)
                put("New payment method", methodName)
            }
        }
    )
}

fun AnalyticsManager.trackPaymentMethodScreenShown(flow: AppFlow?) {
    trackEvent(
        "Payment method screen shown",
        buildMap {
            if (flow != null) {
                flow.flowName?.let { put("Source", it) }
            }
        }
    )
}

fun AnalyticsManager.trackOtpCancelTapped() {
    trackEvent("Payment (OTP) confirmation screen: Tapped upon Cancel")
}

fun AnalyticsManager.trackOtpProceedTapped() {
    trackEvent("Payment (OTP) confirmation screen: Tapped upon Proceed")
}

fun AnalyticsManager.trackOtpSupportTapped() {
    trackEvent("Payment (OTP) confirmation screen: Tapped upon Support")
}

fun AnalyticsManager.trackPhoneCancelTapped(phoneChanged: Boolean) {
    trackEvent(
        "Payment (phone) confirmation screen: Tapped upon Cancel",
        mapOf(
            "Phone changed" to booleanText(phoneChanged),
        )
    )
}

fun AnalyticsManager.trackPhoneProceedTapped(phoneChanged: Boolean) {
    trackEvent(
        "Payment (phone) confirmation screen: Tapped upon Proceed",
        mapOf(
            "Phone changed" to booleanText(phoneChanged),
        )
    )
}

/**
 * Sends the status's enum name, or "Unavailable" when there is no status.
 */
fun AnalyticsManager.trackSuccessPaymentShown(orderStatus: OrderStatus?) {
    trackEvent(
        "Success payment notification shown",
        mapOf("Order status" to (orderStatus?.name ?: "Unavailable"))
    )
}

/** "Select Payment method screen: Tapped upon PayLater" — only for Pay Later providers. */
fun AnalyticsManager.trackPayLaterProviderTapped(paymentMethod: PaymentMethod) {
    // The elvis return stops here for every method whose provider name is null, so nothing is sent
    // for card, cash, wallet, BrasaFen, ApplePay or unknown methods.
    val provider = paymentMethod.analyticsProviderName ?: return
    trackEvent(
        "Select Payment method screen: Tapped upon PayLater",
        buildMap { put("Selected provider", provider) }
    )
}

fun AnalyticsManager.trackPaymentMethodTapped() {
    trackEvent("Select Payment method screen: Tapped upon payment method")
}

fun AnalyticsManager.trackBrasaFenTapped() {
    trackEvent("Select Payment method screen: Tapped upon STC pay")
}

/**
 * Action is derived from the new enabled state through toSwitchAction, and Source is the flow's
 * name.
 */
fun AnalyticsManager.trackToYouCreditsTapped(toYouCreditsEnabled: Boolean, flow: AppFlow) {
    trackEvent(
        "Tapped upon ToYou credits",
        mapOf(
            "Action" to toYouCreditsEnabled.toSwitchAction(),
            "Source" to flow.flowName
        )
    )
}
