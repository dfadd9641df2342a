/*
 * Routes UI actions that arrive as ProductListView along three paths. Pay-now commands open or
 * close dialogs on the given FragmentManager. Payment-method selections are emitted into the
 * shared flow from a coroutine in the caller's scope. Subscription-sheet actions are forwarded to
 * the callback. Courier receipt data is written to the StateHolder before the sheet is shown. The
 * wrapper dialogs share the tag "fragment_tag_dialog_wrapper", which isAvailable looks up for back
 * presses, while the loading dialog keeps its own tag so show and hide find the same instance.
 */
package app.orders.listener

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.component.PaymentMethodsContract
import coordinator.ProductListView
import app.inject.component2.PayNowSubscriptionFeature
import app.navigation9.BackPressable
import com.ixbevex.coreentity.entity.order.PayNowOrderData
import app.payment5.CourierPaymentData
import app.payment5.PaymentData
import app.payment5.StateHolder
import app.resources.ResourceIds
import app.sheet.SheetModule
import app.ui.ProgressDialogFragment
import app.ui.StringResolver

class CourierPayNowActionHandler(
    private val courierPaymentDataStore: StateHolder,
    private val selectedPaymentMutableFlow: MutableSharedFlow,
    private val resourceManager: StringResolver,
    private val callback: SettingsDialogView.SettingsDialogListener
) : SettingsDialogView {
    /**
     * Maps each sheet action to one callback method: a submitted phone number goes to
     * onTextChanged and a chosen payment method goes to onDone.
     */
    private fun handleSheetAction(action: PayNowSubscriptionFeature.Action) {
        when (action) {
            is PayNowSubscriptionFeature.Action.SubmitPhoneNumber -> {
                callback.onTextChanged(action.phoneNumber)
            }
            is PayNowSubscriptionFeature.Action.OpenPaymentMethod -> {
                callback.onDone(action.paymentMethod)
            }
        }
    }

    private fun emitSelectedPayment(
        action: PaymentMethodsContract.PaymentSelectionAction,
        scope: CoroutineScope
    ) {
        when (action) {
            is PaymentMethodsContract.PaymentSelectionAction.PaymentSelected -> {
                // emit is a suspend call, so it runs in a coroutine launched in the supplied
                // scope; if that scope is already cancelled, the selection is never emitted.
                scope.launch { selectedPaymentMutableFlow.emit(action.payment) }
            }
        }
    }

    override fun showDetails(action: ProductListView, scope: CoroutineScope, fragmentManager: FragmentManager) {
        // This when is a statement, so an action of any other type is silently ignored.
        when (action) {
            is PayNowAction -> {
                handlePayNowAction(action, fragmentManager)
            }
            is PaymentMethodsContract.PaymentSelectionAction -> {
                emitSelectedPayment(action, scope)
            }
            is PayNowSubscriptionFeature.Action -> {
                handleSheetAction(action)
            }
        }
    }

    // Forwards the back press to the open dialog wrapper; returns whether one was there.
    override fun isAvailable(fragmentManager: FragmentManager): Boolean {
        // Only dialogs shown under the wrapper tag are found here; the loading dialog uses a
        // different tag and never takes part in back handling.
        return (fragmentManager.findFragmentByTag("fragment_tag_dialog_wrapper") as? BackPressable?)?.let {
            it.onBackPressed()
            true
        } ?: false
    }

    private fun handlePayNowAction(action: PayNowAction, fragmentManager: FragmentManager) {
        when (action) {
            is PayNowAction.ShowLoading -> {
                // This guard stops a second loading dialog from stacking. showNow commits at once,
                // so a ShowLoading that follows straight after will find the first dialog.
                if (findLoadingFragment(fragmentManager) == null) {
                    ProgressDialogFragment.factory
                        .create(resourceManager.getString(ResourceIds.loading))
                        .showNow(fragmentManager, "tag_fragment_loading")
                }
            }
            is PayNowAction.HideLoading -> {
                // HideLoading with no loading dialog present does nothing.
                findLoadingFragment(fragmentManager)?.dismiss()
            }
            is PayNowAction.ShowCourierOrderReceipt -> {
                val costs = action.payNowOrderInfo.costs
                val charges = action.payNowOrderInfo.payment.charges
                // A null useWalletBalance counts as false.
                val useWallet = charges.useWalletBalance == true
                // Requires courier order data with a receipt image: any other order type throws
                // ClassCastException, and a null image throws NullPointerException.
                val receiptImage = (action.payNowOrderInfo.orderData as PayNowOrderData.Courier).receiptImage!!

                courierPaymentDataStore.setTarget(
                    CourierPaymentData(
                        costs = costs,
                        paymentCharges = charges,
                        useWallet = useWallet,
                        receiptImage = receiptImage
                    )
                )

                // show commits asynchronously, so this sheet cannot be found by tag until the
                // transaction runs, unlike the showNow calls used elsewhere in this class.
                SheetModule.createFragment().show(fragmentManager, "fragment_tag_dialog_wrapper")
            }
            is PayNowAction.OpenPaymentFailed -> {
                callback.onNameChanged(action.orderId)
            }
            is PayNowAction.OpenSelectPaymentMethod -> {
                // Arguments are positional in PaymentData's order, which differs from the action's
                // field order: paymentParams comes before isWalletSelected here.
                PaymentData(
                    action.id,
                    action.paymentParams,
                    action.isWalletSelected,
                    action.reservedBalance,
                    action.earlierSelectedPayment,
                    action.appFlow
                )
                    .let(PaymentMethodsContract::createFragment)
                    .show(fragmentManager, "fragment_tag_dialog_wrapper")
            }
            is PayNowAction.OpenOrder -> {
                callback.onSelect(action.orderProgressInfo)
            }
            is PayNowAction.OpenSubscriptionCheckout -> {
                // showNow commits at once, so isAvailable can find this dialog as soon as this
                // call returns.
                PayNowSubscriptionFeature.newInstance(
                    subscriptionId = action.subscriptionId,
                    bundleId = action.bundleId,
                    paymentMethod = action.paymentMethod,
                    isUseWallet = action.isUseWallet
                ).showNow(fragmentManager, "fragment_tag_dialog_wrapper")
            }
        }
    }

    /**
     * Returns null when no fragment has the tag or when the fragment under it is not a
     * DialogFragment.
     */
    private fun findLoadingFragment(fragmentManager: FragmentManager): DialogFragment? {
        return fragmentManager.findFragmentByTag("tag_fragment_loading") as? DialogFragment
    }

    private companion object
}
