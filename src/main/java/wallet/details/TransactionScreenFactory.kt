/*
 * Gathers the parts of a wallet transaction details sheet: a function that builds its dialog
 * fragment, a sealed set of payment actions, a host contract and an abstract sheet view model with
 * its factory.
 */
package wallet.details

import androidx.fragment.app.DialogFragment
import app.autosave.SupportTopic
import com.ixbevex.coreui.presentation.FeatureCoordinator
import coordinator.ProductListView
import androidx.lifecycle.ViewModel
import com.ixbevex.coreui.ui.UiLocalizator
import app.wallet2.WalletTransactionViewModel
import com.ixbevex.coreentity.entity.wallet.WalletTransaction

object TransactionScreenFactory {

    fun createFragment(transaction: WalletTransaction): DialogFragment {
        return WalletTransactionDetailsFragment.newInstance(transaction)
    }

    /**
     * Each action is a ProductListView; two carry an order id and one carries a transactions
     * support topic.
     */
    sealed class PaymentAction : ProductListView {
        class OrderStarted(val orderId: String) : PaymentAction()
        class OrderCompleted(val orderId: String) : PaymentAction()
        class TriggerReceived(val trigger: SupportTopic.TransactionsTopic) : PaymentAction()
    }

    interface WalletHost {
        val coordinator: FeatureCoordinator<Any>
        val localizator: UiLocalizator
    }

    abstract class WalletSheetBase : ViewModel() {
        abstract val renderer: WalletTransactionViewModel
        abstract fun render(fragment: WalletTransactionDetailsFragment)

        /**
         * The host argument, though named coordinator, supplies both the feature coordinator and
         * the localizator.
         */
        interface Factory {
            fun create(transaction: WalletTransaction, coordinator: WalletHost): WalletSheetBase
        }
    }
}
