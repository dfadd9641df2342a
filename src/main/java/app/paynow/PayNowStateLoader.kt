/*
 * Builds the PayNow screen state from one of three inputs: a single order, a subscription, or a
 * batch of orders with an optional subscription. process hands off to loadState, which switches on
 * the sealed input inside runOnDispatcher and calls one of three private builders. The order and
 * subscription builders share buildPaymentMethod, which shows the payment method as text, text
 * with an icon, or an icon alone. All strings come from the injected resource manager and
 * localizator. The class keeps no mutable state, so its methods can be called in any order.
 */
package app.paynow

import app.callbacks4.ServiceProvider
import app.checkout.model2.PaymentMethod2
import app.checkout.model2.PaymentOption
import app.checkout.util2.orderPaymentToMethod
import app.detail.PayNowAction
import app.detail.PayNowContext
import app.detail.PayNowViewState
import app.dispatch.BaseDispatchedUseCase
import app.order5.OrderReceipt
import com.ixbevex.coreentity.entity.order.PayNowPaymentStatus
import app.order5.PayNowOrderInfo
import app.resources.PluralIds
import app.resources.ResourceIds
import app.subscription.PayNowSubscription
import app.ui.PaymentMethodUi
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.ui.UiLocalizator
import app.util3.OrderEligibility

/**
 * Loads PayNow screen state from multiple dependencies.
 */
class PayNowStateLoader(
    private val resourceManager: ResourceManager,
    private val uiLocalizator: UiLocalizator,
    private val paymentMethodConverter: PaymentMethodUi,
    coroutineDispatcherProvider: ServiceProvider
) : BaseDispatchedUseCase<PayNowStateLoader.ScreenInput, PayNowViewState>(coroutineDispatcherProvider) {

    /**
     * Input data for loading PayNow screen state.
     */
    sealed interface ScreenInput {

        /**
         * Input with an order.
         */
        data class Order(
            val order: PayNowOrderInfo
        ) : ScreenInput

        /**
         * Input with a subscription.
         */
        data class Subscription(
            val subscription: PayNowSubscription
        ) : ScreenInput

        /**
         * Input with multiple orders and optional subscription.
         *
         * @param belsaRen List of orders requiring payment
         * @param subscription Optional subscription (can be null for orders-only screen)
         */
        data class MultiOrder(
            val belsaRen: List<PayNowOrderInfo>,
            val subscription: PayNowSubscription?
        ) : ScreenInput
    }

    /**
     * The use case entry point does no work of its own, so calling process or loadState directly
     * yields the same state.
     */
    override suspend fun process(params: ScreenInput): PayNowViewState = loadState(params)

    /**
     * Loads PayNow screen state from the provided input.
     * The mapping runs on the use case's dispatcher.
     *
     * @param input Screen data containing orders or subscription information
     * @return PayNow view state with formatted UI content
     */
    suspend fun loadState(
        input: ScreenInput
    ): PayNowViewState {
        return runOnDispatcher {
            // The when covers every subtype of the sealed ScreenInput, so adding a new input type
            // stops compilation until it gets a builder branch here.
            when (input) {
                is ScreenInput.Order -> buildOrderState(input)
                is ScreenInput.Subscription -> buildSubscriptionState(input)
                is ScreenInput.MultiOrder -> buildMultiOrderState(input)
            }
        }
    }

    /**
     * Builds the action content for the payment method.
     */
    private fun buildPaymentMethod(
        method: PaymentMethod2,
        context: PayNowContext
    ): PayNowViewState.ActionContent {
        // Only Cash and Wallet get a text label. Every other PaymentMethod2 falls to the icon-only
        // branch, so a new method shows just its converter icon unless it is given its own case.
        return when (method) {
            is PaymentMethod2.Cash -> {
                PayNowViewState.ActionContent.Text(
                    text = resourceManager.getString2(ResourceIds.payNowCashLabel),
                    context = context
                )
            }

            is PaymentMethod2.Wallet -> {
                // Wallet pairs its label with the converter icon, while the Cash branch above
                // shows only text.
                PayNowViewState.ActionContent.TextWithIcon(
                    text = resourceManager.getString2(ResourceIds.payNowWalletLabel),
                    icon = paymentMethodConverter.getIconRes(method),
                    context = context
                )
            }

            else -> {
                PayNowViewState.ActionContent.Icon(
                    icon = paymentMethodConverter.getIconRes(method),
                    context = context
                )
            }
        }
    }

    /**
     * Builds summary content for multiple orders and optional subscription.
     */
    private fun buildMultiOrderState(
        input: ScreenInput.MultiOrder
    ): PayNowViewState {
        // The order count selects the plural form of both title and subtitle; for example, three
        // orders pick the form for 3 in each string.
        val count = input.belsaRen.size
        val hasSubscription = input.subscription != null

        val title: String
        val subTitle: String

        // Whether a subscription is present picks which pair of plural resources is used; the
        // count passed to both strings is the same either way.
        if (!hasSubscription) {
            title = resourceManager.getQuantityString2(PluralIds.belsaRenTitle, count)
            subTitle = resourceManager.getQuantityString2(PluralIds.belsaRenSubtitle, count)
        } else {
            title = resourceManager.getQuantityString2(PluralIds.belsaRenWithSubscriptionTitle, count)
            subTitle = resourceManager.getQuantityString2(PluralIds.belsaRenWithSubscriptionSubtitle, count)
        }

        // The multi-order summary has no footer, receipt or payment method, and its only action is
        // Dismiss, so no payment can be started from this state.
        return PayNowViewState(
            title = title,
            subTitle = subTitle,
            footer = null,
            hasError = false,
            hasTransferIssues = false,
            receiptInfo = null,
            actionContent = null,
            action = PayNowAction.Dismiss
        )
    }

    /**
     * Builds PayNow view state for a single order.
     *
     * @param input Screen input containing [ScreenInput.Order]
     * @return PayNow view state for order payment
     */
    private fun buildOrderState(
        input: ScreenInput.Order
    ): PayNowViewState {
        val order = input.order

        // Only the FAILED status counts as a failure; every other status takes the pay path below.
        val isFailed = order.paymentStatus == PayNowPaymentStatus.FAILED
        // One context built from the order id is passed to both the action and the payment-method
        // content, so both point at the same order.
        val payNowContext = PayNowContext.PayNowContextItem(order.orderId)

        val title: String
        val subTitle: String
        val action: PayNowAction
        // This is a var with a default of false because only the non-failed branch assigns it, and
        // the failed state reports no transfer issues.
        var hasTransferIssues = false
        val receiptInfo: PayNowViewState.ReceiptInfo?
        val actionContent: PayNowViewState.ActionContent?

        val orderData = order.orderData
        // A receipt is offered only for a courier receipt that has an image; other OrderReceipt
        // kinds never show one.
        val hasReceiptInfo =
            orderData is OrderReceipt.CourierReceipt && orderData.receiptImage != null

        // A failed order hides the payment method and receipt, and offers Resolve instead of Pay.
        if (isFailed) {
            title = resourceManager.getString2(ResourceIds.payNowFailedTitle)
            subTitle = resourceManager.getString2(ResourceIds.payNowFailedDescription)
            action = PayNowAction.Resolve(payNowContext)
            receiptInfo = null
            actionContent = null
        } else {
            title = resourceManager.getString2(ResourceIds.payNowOrderTitle)
            subTitle = uiLocalizator.format(OrderEligibility.messageType(order))
            action = PayNowAction.Pay(payNowContext)
            actionContent = buildPaymentMethod(
                orderPaymentToMethod(order.payment),
                payNowContext
            )
            // Any one of these three conditions sets the flag. For example, a cash payment sets it
            // to true even when OrderEligibility finds no transfer issue and no transfer is
            // pending.
            hasTransferIssues = OrderEligibility.hasTransferIssues(order) ||
                order.isTransferPending ||
                order.payment.option == PaymentOption.CASH
            receiptInfo = if (hasReceiptInfo) {
                PayNowViewState.ReceiptInfo(order.orderId)
            } else {
                null
            }
        }

        // hasError mirrors isFailed, so an error state always comes with the Resolve action and no
        // action content.
        return PayNowViewState(
            title = title,
            subTitle = subTitle,
            footer = null,
            hasError = isFailed,
            hasTransferIssues = hasTransferIssues,
            receiptInfo = receiptInfo,
            actionContent = actionContent,
            action = action
        )
    }

    /**
     * Builds PayNow view state for a subscription.
     *
     * @param input Screen input containing [ScreenInput.Subscription]
     * @return PayNow view state for subscription renewal
     */
    private fun buildSubscriptionState(
        input: ScreenInput.Subscription
    ): PayNowViewState {
        val subscription = input.subscription
        // The subscription context is keyed by longTitle rather than an id, and it is shared by
        // the payment-method content and the Renew action.
        val payNowContext = PayNowContext.PayNowContextLongItem(subscription.longTitle)

        // The footer carries the subscription's taskId. When the subscription has no payment
        // method, actionContent is null and the screen offers Renew without showing a method.
        return PayNowViewState(
            title = resourceManager.getString2(ResourceIds.payNowSubscriptionTitle),
            subTitle = uiLocalizator.format(subscription.statusMessage),
            footer = PayNowViewState.CloseInfo(subscription.taskId),
            hasError = false,
            hasTransferIssues = false,
            receiptInfo = null,
            actionContent = subscription.paymentMethod?.let { buildPaymentMethod(it, payNowContext) },
            action = PayNowAction.Renew(payNowContext)
        )
    }
}
