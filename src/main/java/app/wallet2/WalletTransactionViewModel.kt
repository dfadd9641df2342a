/*
 * Backs the detail screen of one wallet transaction. The state flow holds that transaction, and
 * user clicks become actions for the feature coordinator. Creating the ViewModel logs a selection
 * event. The details click logs the details and sends a support topic keyed by the transaction id.
 * The order click picks an action by the order's type.
 */
package app.wallet2

import analytics5.AnalyticsManager
import androidx.lifecycle.ViewModel
import com.ixbevex.coreentity.entity.wallet.WalletTransaction
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.wallet.MerchantLogo
import app.autosave.SupportTopic
import wallet.details.TransactionScreenFactory.PaymentAction
import app.analytics.events.logTransactionDetails
import app.analytics.events.logTransactionSelected

class WalletTransactionViewModel(
    private val transaction: WalletTransaction,
    private val coordinator: FeatureCoordinator<FeatureAction>
):ViewModel() {
    private val mutableState: MutableStateFlow<WalletTransaction?> = MutableStateFlow(transaction)
    val state:StateFlow<WalletTransaction?> = mutableState.asStateFlow()

    init {
        // Track selection: User is looking at this transaction detail
        AnalyticsManager.logTransactionSelected(transaction.transactionId)
    }

    fun onViewDetailsClicked() {
        AnalyticsManager.logTransactionDetails(transaction)
        val support = SupportTopic.TransactionsTopic(transaction.transactionId)
        coordinator.execute(PaymentAction.TriggerReceived(support))
    }

    fun onOrderClicked() {
        // Does nothing when the transaction has no order.
        transaction.order?.let { order ->
            // Digital orders and other orders trigger different actions
            val isDigital = order.type == MerchantLogo.DIGITAL_ORDER
            // An order whose type equals MerchantLogo.DIGITAL_ORDER sends OrderStarted. Any other
            // type sends OrderCompleted with the same order id.
            val action = if (isDigital) {
                PaymentAction.OrderStarted(order.id)
            } else {
                PaymentAction.OrderCompleted(order.id)
            }
            coordinator.execute(action)
        }
    }
}
