/*
 * Shows payment progress for one payment request and forwards user actions to a Moxy presenter.
 * Args arrive in the arguments bundle. On first access, the PresenterHost view model is built from
 * Args and the parent component. It injects paymentStateManager into this fragment and supplies
 * the presenter. Once the view exists, the handler observes the request state for the view's
 * lifetime, and both the cancel button and back press go to the presenter.
 */
package app.subscriptions.progress

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.card.setDebouncedClickListener
import app.card.viewBoundValue
import app.core.args.argument
import app.core.component.parentAs
import app.subscription.SubscriptionPaymentNotificationHandler
import app.subscriptions.progress.SubscriptionPaymentProgressFeature.Args
import app.subscriptions.progress.SubscriptionPaymentProgressFeature.ParentComponent
import app.subscriptions.progress.SubscriptionPaymentProgressFeature.PresenterHost
import ui.BaseFragment
import com.ixbevex.coreui.utils.extensions.viewModelFactoryOf
import com.ixbevex.wallet.databinding.FragmentWalletSubscriptionPaymentProgressBinding
import com.ixbevex.wallet.presentation.subscriptions.progress.SubscriptionPaymentProgressPresenter
import javax.inject.Inject
import moxy.MvpView
import moxy.ktx.moxyPresenter
import subscriptions.flow.Layouts

class SubscriptionPaymentProgressFragment : BaseFragment(), MvpView {

    @Inject
    lateinit var paymentStateManager: SubscriptionPaymentNotificationHandler

    /**
     * This key must match the key newInstance writes into the bundle.
     */
    private val args: Args by argument("subscription_progress_args")

    override val themeResId: Int
        get() = Layouts.fragmentWalletSubscriptionPaymentProgress

    private val binding by viewBoundValue(this) {
        FragmentWalletSubscriptionPaymentProgressBinding.bind(requireView())
    }

    private val viewModel: PresenterHost by viewModels(
        factoryProducer = viewModelFactoryOf { component() }
    )

    private val presenter by moxyPresenter { providePresenter() }

    /**
     * Runs only when viewModel is first created. It needs arguments already set and a parent that
     * parentAs can resolve as ParentComponent.
     */
    private fun component(): PresenterHost {
        val factory = SubscriptionComponentProvider.provideFactory()
        val parent = parentAs<ParentComponent>()
        return factory.create(args, parent)
    }

    private fun providePresenter(): SubscriptionPaymentProgressPresenter {
        return viewModel.providePresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before super.onCreate, so paymentStateManager is set before base-class
        // setup and before onViewCreated reads it.
        viewModel.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so observation follows the view and is set up again each
        // time the view is recreated.
        paymentStateManager.observeRequestState(viewLifecycleOwner, args.paymentRequestId)
        // The button calls onCancel, while a back press calls onClose.
        binding.backToSubscriptionsButton.setDebouncedClickListener { presenter.onCancel() }
    }

    /**
     * Back presses go to the presenter without calling super.
     */
    override fun onBackPressed() {
        presenter.onClose()
    }

    companion object {
        fun newInstance(args: Args): Fragment {
            return SubscriptionPaymentProgressFragment().apply {
                arguments = bundleOf("subscription_progress_args" to args)
            }
        }
    }
}
