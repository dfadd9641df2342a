/*
 * Collects the navigation types of the wallet flow: WalletFlowAction values the flow reacts to, an
 * abstract activity host that must implement the wallet tab, FAQ and WalletHost dependency
 * interfaces and expose a WalletFlowPresenter, and createFragment, which builds the
 * WalletFlowFragment.
 */
package subscriptions.flow

import androidx.fragment.app.Fragment
import app.analytics.events.EntryPoint
import app.autosave.SupportTopic
import coordinator.ProductListView
import app.core.viewmodel.BaseComponentActivity
import com.ixbevex.coreentity.entity.faq.FaqSource
import com.ixbevex.wallet.presentation.WalletFlowPresenter
import faq.FaqDependencies
import wallet.details.WalletHost
import wallet.subscriptions.WalletFlowFragment
import wallet.tab.WalletTabComponent

object WalletFlowNavigation {

    /**
     * Plain classes, not data classes or objects, so instances such as Back or Close compare by
     * identity; match them with is.
     */
    sealed class WalletFlowAction : ProductListView {
        class Retry(val trigger: SupportTopic) : WalletFlowAction()
        class OrderSelected(val orderId: String) : WalletFlowAction()
        class OrderRefreshed(val orderId: String) : WalletFlowAction()
        class Payload(val payload: String?) : WalletFlowAction()
        class SourceChanged(val source: FaqSource) : WalletFlowAction()
        class Back : WalletFlowAction()
        class Close : WalletFlowAction()
        class Reset : WalletFlowAction()
        class Cancel : WalletFlowAction()
    }

    interface WalletFlowRequest : MaxLevelUi

    abstract class WalletFlowScreen : BaseComponentActivity(),
        WalletTabComponent,
        FaqDependencies,
        WalletHost {

        abstract fun setScreen(screen: WalletFlowFragment)

        abstract val presenter: WalletFlowPresenter

        interface Factory {
            fun create(screen: WalletFlowRequest): WalletFlowScreen
        }
    }

    /**
     * entryPoint may be null and is passed to WalletFlowFragment.newInstance unchanged.
     */
    fun createFragment(entryPoint: EntryPoint?): Fragment {
        return WalletFlowFragment.newInstance(entryPoint)
    }
}
