/*
 * Shows the payment-failed screen for a subscription. The fragment gets its FeatureComponent
 * through a ViewModel factory, which builds it from Args and the host's Dependencies. In onCreate
 * the component injects the fragment before anything else runs. When the view is created, the
 * fragment decides from Args which buttons and title text to show, forwards every click and back
 * press to the presenter, and shows or hides the full-screen progress when the presenter asks.
 */
package app.subscriptions.failed

import analytics5.AnalyticsManager
import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixbevex.analytics.events.SubscriptionEvents
import app.card.fullScreenValue
import app.card.setDebouncedClickListener
import app.card.viewBoundValue
import app.checkout.model2.InstallmentProvider
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.navigation8.toRoute
import app.payment.provider.PaymentProviderMapping
import app.presentation.ProgressView
import app.resources.ResourceIds
import app.route.AppScreen
import ui.BaseFragment
import app.wallet.FailedReason
import com.ixbevex.wallet.databinding.FragmentWalletSubscriptionPaymentFailedBinding
import com.ixbevex.wallet.presentation.subscriptions.failed.SubscriptionPaymentFailedPresenter
import app.subscriptions.failed.SubscriptionPaymentFailedFeature.Args
import app.subscriptions.failed.SubscriptionPaymentFailedFeature.Dependencies
import app.subscriptions.failed.SubscriptionPaymentFailedFeature.FeatureComponent
import analytics2.ValueSource
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import subscriptions.flow.Layouts
import gallazo.ArgsProperty

@Suppress("UsePropertyAccessSyntax")
class SubscriptionPaymentFailedFragment : BaseFragment(), ProgressView {

    override val layoutRes: Int = Layouts.fragment_wallet_subscription_payment_failed

    /**
     * Created on first access from the component's providePresenter, so it depends on the
     * viewModel-backed component being available.
     */
    private val presenter by moxyPresenter { component.providePresenter() }

    @Inject
    lateinit var navigator: FeatureCoordinator<FeatureAction>

    private val args by ArgsProperty

    private val binding by viewBoundValue { FragmentWalletSubscriptionPaymentFailedBinding.bind(requireView()) }
    private val progressDelegate by fullScreenValue()

    /**
     * The factory runs only when the ViewModelStore has no FeatureComponent yet, so
     * createComponent is called once per store. The unchecked cast assumes the requested class is
     * FeatureComponent.
     */
    private val viewModel by viewModels<FeatureComponent> {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return createComponent() as T
            }
        }
    }

    private val component: FeatureComponent
        get() = viewModel

    // Dependencies come from the parent fragment, otherwise from the hosting activity.
    private fun createComponent(): FeatureComponent {
        // Throws when neither the parent fragment nor the activity yields Dependencies. A
        // ValueSource whose provide() returns some other type also falls through to the next
        // candidate.
        return SubscriptionPaymentFailedComponentFactory.get()
            .create(
                args,
                (parentFragment as? ValueSource)?.provide() as? Dependencies
                    ?: (activity as? ValueSource)?.provide() as? Dependencies
                    ?: throw java.lang.Exception("ParentComponent not provided for ${javaClass.name}"),
            )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that @Inject fields such as navigator are set
        // before any base-class onCreate logic.
        this.component.inject(fragment = this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        SubscriptionEvents.logPaymentFailedScreenShown(AnalyticsManager)
        // A non-null provider marks an installment failure. For example, TABBY hides firstButton,
        // shows secondButton and shows thirdButton with the Tabby action text. A null provider
        // leaves only firstButton visible of those three. tryAgainButton's visibility is never
        // changed here.
        val installmentProvider = PaymentProviderMapping.toProvider(args)
        val installmentFailed = installmentProvider != null
        binding.firstButton.apply {
            isVisible = !installmentFailed
            setDebouncedClickListener { onCancelClicked(it) }
        }
        binding.secondButton.apply {
            isVisible = installmentFailed
            setDebouncedClickListener { onCloseClicked(it) }
        }
        binding.thirdButton.apply {
            isGone = !installmentFailed
            // When there is no provider, setText receives null, but the button is already gone in
            // that case.
            setText(
                when (installmentProvider) {
                    InstallmentProvider.TAMARA -> ResourceIds.payment_failed_tamara_action.let(::getString)
                    InstallmentProvider.TABBY -> ResourceIds.payment_failed_tabby_action.let(::getString)
                    null -> null
                },
            )
            setDebouncedClickListener { onPayClicked(it) }
        }
        binding.tryAgainButton.apply {
            setDebouncedClickListener { onTryAgainClicked(it) }
        }
        // A null reason falls back to the generic failure message. Because this when is used as an
        // expression, every FailedReason constant must have a branch, or the file will not
        // compile.
        binding.titleText.setText(
            getString(
                when (args.failedReason) {
                    null -> ResourceIds.payment_failed_message
                    FailedReason.TABBY_HIGH_ORDER_AMOUNT -> ResourceIds.payment_failed_tabby_high_order_amount
                    FailedReason.TABBY_LOW_ORDER_AMOUNT -> ResourceIds.payment_failed_tabby_low_order_amount
                    FailedReason.TABBY_NOT_APPROVED -> ResourceIds.payment_failed_tabby_not_approved
                    FailedReason.TABBY_OVERDUE_PAYMENTS -> ResourceIds.payment_failed_tabby_overdue_payments
                    FailedReason.TAMARA_HIGH_ORDER_AMOUNT -> ResourceIds.payment_failed_tamara_high_order_amount
                    FailedReason.TAMARA_LOW_ORDER_AMOUNT -> ResourceIds.payment_failed_tamara_low_order_amount
                    FailedReason.TAMARA_NOT_APPROVED -> ResourceIds.payment_failed_tamara_not_approved
                },
            ),
        )
    }

    private fun onCloseClicked(v: View) {
        presenter.onCloseClicked()
    }

    /**
     * Cancel and close lead to the same presenter call, onCloseClicked.
     */
    private fun onCancelClicked(v: View) {
        presenter.onCloseClicked()
    }

    private fun onPayClicked(v: View) {
        presenter.onPayClicked()
    }

    private fun onTryAgainClicked(v: View) {
        presenter.onTryAgainClicked()
    }

    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    override fun showProgress() {
        // The progress is shown with a delay through the full-screen delegate, and hideProgress
        // dismisses it.
        progressDelegate.showDelayed()
    }

    override fun hideProgress() {
        progressDelegate.dismiss()
    }

    override suspend fun check() = AppScreen.SUBSCRIPTIONS_STATE.toRoute()

    companion object {
        // Args is stored in a one-entry Bundle keyed by Args' qualified class name. Any reader
        // must use the same key.
        fun newInstance(args: Args): Fragment {
            return SubscriptionPaymentFailedFragment().apply {
                arguments = Bundle(1).apply {
                    putParcelable(Args::class.qualifiedName, args)
                }
            }
        }
    }
}
