/*
 * Shows the payment progress screen. It reads Args from its arguments and builds the feature
 * component from them plus a host's Dependencies. The Moxy presenter and the injected status
 * manager both come from that component. Once the view exists, the status manager is attached with
 * the view lifecycle and payment request id, and button taps and back presses go to the presenter.
 */
package com.ixbevex.wallet.ui.subscriptions.progress

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreui.utils.extensions.components
import ui.BaseFragment
import com.ixbevex.coreui.utils.argument
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.ixbevex.coreui.utils.extensions.viewBindings
import com.ixbevex.wallet.R
import com.ixbevex.wallet.databinding.FragmentWalletSubscriptionPaymentProgressBinding
import com.ixbevex.wallet.presentation.subscriptions.progress.SubscriptionPaymentProgressPresenter
import com.ixbevex.wallet.presentation.subscriptions.progress.SubscriptionPaymentProgressView
import com.ixbevex.wallet.presentation.subscriptions.progress.SubscriptionPaymentStatusManager
import javax.inject.Inject
import moxy.ktx.moxyPresenter

internal class SubscriptionPaymentProgressFragment : BaseFragment(), SubscriptionPaymentProgressView {

    override val layoutRes: Int = R.layout.fragment_wallet_subscription_payment_progress
    /**
     * Binds lazily through requireView(), so it may only be accessed while the fragment's view
     * exists.
     */
    private val binding: FragmentWalletSubscriptionPaymentProgressBinding by viewBindings {
        FragmentWalletSubscriptionPaymentProgressBinding.bind(requireView())
    }

    /**
     * Read back from the same Bundle key that create writes.
     */
    private val args: SubscriptionPaymentProgressFeature.Args by argument(ARGS_SUBSCRIPTION_PROGRESS)

    private val component: SubscriptionPaymentProgressFeature.Component by components {
        DaggerSubscriptionPaymentProgressFeature_Component.factory()
            .create(
                checkoutType = args.checkoutType,
                paymentRequestId = args.paymentRequestId,
                // Dependencies come from the parent fragment, falling back to the activity
                dependencies = (parentFragment as? ComponentOwner)?.component as? SubscriptionPaymentProgressFeature.Dependencies
                    ?: (activity as? ComponentOwner)?.component as? SubscriptionPaymentProgressFeature.Dependencies
                    ?: throw Exception("ParentComponent not provided for ${javaClass.name}")
            )
    }
    /**
     * The presenter is taken from the component, so creating it forces the component, and
     * therefore the dependency lookup, to happen first.
     */
    private val presenter: SubscriptionPaymentProgressPresenter by moxyPresenter { component.presenter }

    @Inject
    lateinit var paymentStateManager: SubscriptionPaymentStatusManager

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so paymentStateManager is already assigned before
        // the base class's creation logic runs and before onViewCreated uses it.
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passing viewLifecycleOwner ties status observation to the view's lifecycle rather than
        // to the fragment, which can outlive its view.
        paymentStateManager.attachStatusView(
            lifecycleOwner = viewLifecycleOwner,
            paymentRequestId = args.paymentRequestId,
        )
        // Throttled so that rapid repeated taps do not send several navigation requests to the
        // presenter.
        binding.backToSubscriptionsButton.setThrottledClickListener {
            presenter.onGoBackToSubscriptionsClicked()
        }
    }

    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    companion object {
        private const val ARGS_SUBSCRIPTION_PROGRESS = "subscription_progress_args"
        fun create(args: SubscriptionPaymentProgressFeature.Args): Fragment = SubscriptionPaymentProgressFragment()
            .apply {
                // The Serializable Args travel in the Bundle under this key, which lets them be
                // restored along with the fragment's arguments.
                arguments = bundleOf(ARGS_SUBSCRIPTION_PROGRESS to args)
            }
    }
}
