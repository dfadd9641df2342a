/*
 * Groups the wallet screen's entry point, the actions it hands to its coordinator, and the view
 * model contract it relies on. WalletAction subclasses carry the data needed to leave the wallet,
 * such as an order id or a support topic. The view model is also a BaseComponentActivity and
 * supplies dependencies to four child features; its factory builds it from a WalletComponent.
 */
package rateorder

import androidx.fragment.app.Fragment
import app.autosave.SupportTopic
import com.ixbevex.wallet.ui.transactions.filters.TransactionTypesFilterDialogFeature
import com.ixbevex.guestmode.GuestModeFeature
import com.ixbevex.wallet.ui.transactions.info.TransactionInfoDialogFeature
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.wallet.ui.transactions.TransactionsFeature
import app.core.viewmodel.BaseComponentActivity

object WalletFeature {

    fun createFragment(): Fragment {
        return WalletFragment.create()
    }

    sealed class WalletAction : FeatureAction {
        class BackAction : WalletAction()

        class OpenGuestModeAction : WalletAction()

        class OpenTriggerAction(val trigger: SupportTopic.TransactionsTopic) : WalletAction()

        class ShowOrderReceiptAction(val orderId: String) : WalletAction()

        class ShowOrderDetailsAction(val orderId: String) : WalletAction()
    }

    abstract class WalletViewModel :
        BaseComponentActivity(),
        TransactionsFeature.Dependencies,
        TransactionInfoDialogFeature.Dependencies,
        TransactionTypesFilterDialogFeature.Dependencies,
        GuestModeFeature.Dependencies {
        /**
         * WalletFragment calls this from onCreate before super.onCreate.
         */
        abstract fun bindFragment(walletFragment: WalletFragment)

        interface WalletViewModelFactory {

            fun create(component: WalletComponent): WalletViewModel
        }
    }

    interface WalletComponent :
        RateOrderDependencies
}
