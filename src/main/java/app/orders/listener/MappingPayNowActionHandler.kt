/*
 * Converts actions of the imported payNow.PayNowAction type into this package's PayNowAction
 * before passing them to the wrapped SettingsDialogView. Any other action passes through
 * unchanged, and back-press checks are delegated as they are.
 */
package app.orders.listener

import kotlinx.coroutines.CoroutineScope
import androidx.fragment.app.FragmentManager
import coordinator.ProductListView
import payNow.PayNowAction

class MappingPayNowActionHandler(private val payNowActionHandler: SettingsDialogView) :
    SettingsDialogView {
    /**
     * Unqualified PayNowAction here is the imported payNow type, because an explicit import takes
     * precedence over the same-package name; the target type is always written out in full.
     */
    override fun showDetails(action: ProductListView, scope: CoroutineScope, fragmentManager: FragmentManager) {
        payNowActionHandler.showDetails(
            action = if (action is PayNowAction) action.mapToPayNowAction() else action,
            scope = scope,
            fragmentManager = fragmentManager
        )
    }

    override fun isAvailable(fragmentManager: FragmentManager): Boolean {
        return payNowActionHandler.isAvailable(fragmentManager)
    }

    private fun PayNowAction.mapToPayNowAction(): app.orders.listener.PayNowAction {
        // This is a when expression with no else branch, so every subtype of the source action
        // must have a branch here. PayNowDismiss becomes HideLoading and PayNowClose becomes
        // ShowLoading.
        return when (this) {
            is PayNowAction.OpenPaymentFailed -> app.orders.listener.PayNowAction.OpenPaymentFailed(orderId = orderId)
            is PayNowAction.OpenSelectPaymentMethod -> {
                // The source field earlierPayment maps to earlierSelectedPayment; all other fields
                // keep their names.
                app.orders.listener.PayNowAction.OpenSelectPaymentMethod(
                    id = id,
                    isWalletSelected = isWalletSelected,
                    paymentParams = paymentParams,
                    reservedBalance = reservedBalance,
                    earlierSelectedPayment = earlierPayment,
                    appFlow = appFlow
                )
            }
            is PayNowAction.OpenSubscriptionCheckout -> {
                app.orders.listener.PayNowAction.OpenSubscriptionCheckout(
                    subscriptionId = subscriptionId,
                    bundleId = bundleId,
                    paymentMethod = paymentMethod,
                    isUseWallet = isUseWallet
                )
            }
            is PayNowAction.ShowCourierOrderReceipt -> {
                app.orders.listener.PayNowAction.ShowCourierOrderReceipt(payNowOrderInfo)
            }
            is PayNowAction.PayNowDismiss -> app.orders.listener.PayNowAction.HideLoading()
            is PayNowAction.PayNowClose -> app.orders.listener.PayNowAction.ShowLoading()
            is PayNowAction.OpenOrder -> {
                app.orders.listener.PayNowAction.OpenOrder(orderProgressInfo = orderProgressInfo)
            }
        }
    }
}
