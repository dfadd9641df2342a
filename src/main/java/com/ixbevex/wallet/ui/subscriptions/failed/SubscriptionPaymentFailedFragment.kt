/*
 * Shows the screen for a failed subscription payment: the failure reason in the fragment arguments
 * decides which buttons are visible and which description text appears, and every button and back
 * press is passed to a Moxy presenter. A lazily built Dagger component uses those arguments and
 * dependencies taken from the parent fragment or the activity. It supplies both the injected
 * coordinator and the presenter. The presenter's progress calls drive a full-screen progress
 * delegate.
 */
package com.ixbevex.wallet.ui.subscriptions.failed

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.ixbevex.analytics.Analytics
import com.ixbevex.analytics.events.trackSubscriptionPaymentFailedScreenShownEvent
import com.ixbevex.coreui.R
import com.ixbevex.coreui.utils.extensions.components
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.ixbevex.coreui.utils.extensions.viewBindings
import com.ixbevex.coreui.presentation.FeatureCoordinator
import ui.BaseFragment
import com.ixbevex.coreentity.entity.wallet.SubscriptionPaymentFailedReason
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.wallet.databinding.FragmentWalletSubscriptionPaymentFailedBinding
import com.ixbevex.wallet.presentation.subscriptions.failed.SubscriptionPaymentFailedPresenter
import com.ixbevex.wallet.presentation.subscriptions.failed.SubscriptionPaymentFailedView
import com.ixbevex.wallet.utils.extensions.fullScreenProgress
import com.ixbevex.wallet.utils.fragmentArgs
import javax.inject.Inject
import moxy.ktx.moxyPresenter

class SubscriptionPaymentFailedFragment : BaseFragment(), SubscriptionPaymentFailedView {
    @Inject
    lateinit var coordinator: FeatureCoordinator<SubscriptionPaymentFailedFeature.Action>

    override val layoutRes: Int = com.ixbevex.wallet.R.layout.fragment_wallet_subscription_payment_failed

    /**
     * Built on first access. It needs the arguments to be already set, and it throws if neither
     * the parent fragment nor the activity owns a component that implements Dependencies.
     */
    private val component by components {
        DaggerSubscriptionPaymentFailedFeature_Component.factory()
            .create(
                args = args,
                // Dependencies come from the parent fragment first, then from the activity
                dependencies = (parentFragment as? ComponentOwner)?.component as? SubscriptionPaymentFailedFeature.Dependencies
                    ?: (activity as? ComponentOwner)?.component as? SubscriptionPaymentFailedFeature.Dependencies
                    ?: throw Exception("ParentComponent not provided for ${javaClass.name}")
            )
    }

    private val binding: FragmentWalletSubscriptionPaymentFailedBinding by viewBindings { FragmentWalletSubscriptionPaymentFailedBinding.bind(requireView()) }

    private val args: SubscriptionPaymentFailedFeature.Args by fragmentArgs()

    private val presenter: SubscriptionPaymentFailedPresenter by moxyPresenter { component.presenter }

    private val progressDelegate by fullScreenProgress()

    /**
     * Injection runs before super.onCreate, so the coordinator is set before any base-class
     * creation logic runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Analytics.trackSubscriptionPaymentFailedScreenShownEvent()

        // A null reason means a generic failure. Each of the four listed Tabby reasons counts as a
        // Tabby failure.
        val isTabbyFailedReason = args.failedReason.isTabbyFailed

        // The two back buttons are never shown together. Both call the same presenter method, so
        // only the layout differs between the two cases. The try-again button's visibility is left
        // as the layout sets it.
        binding.backToSubscriptionsNoTabbyButton.isVisible = !isTabbyFailedReason
        binding.backToSubscriptionsNoTabbyButton.setThrottledClickListener { presenter.onBackToSubscriptionsClicked() }
        binding.backToSubscriptionsWithTabbyButton.isVisible = isTabbyFailedReason
        binding.backToSubscriptionsWithTabbyButton.setThrottledClickListener { presenter.onBackToSubscriptionsClicked() }

        binding.contactTabbyButton.isVisible = isTabbyFailedReason
        binding.contactTabbyButton.setThrottledClickListener { presenter.onContactTabbyClicked() }

        binding.tryAgainButton.setThrottledClickListener { presenter.onTryAgainClicked() }

        // The when covers the nullable enum exhaustively, so a new enum constant will not compile
        // here until it gets a text. For example, TABBY_LOW_ORDER_AMOUNT selects the low-amount
        // text and, through isTabbyFailed, also shows the contact-Tabby button.
        val descriptionId = when (args.failedReason) {
            null -> R.string.wallet_subscription_payment_failed_description
            SubscriptionPaymentFailedReason.TABBY_NOT_APPROVED -> R.string.payment_failed_tabby_not_approved
            SubscriptionPaymentFailedReason.TABBY_LOW_ORDER_AMOUNT -> R.string.payment_failed_tabby_low_order_amount
            SubscriptionPaymentFailedReason.TABBY_HIGH_ORDER_AMOUNT -> R.string.payment_failed_tabby_high_order_amount
            SubscriptionPaymentFailedReason.TABBY_OVERDUE_PAYMENTS -> R.string.payment_failed_tabby_overdue_payments
        }
        binding.paymentFailedDescriptionTextView.text = getString(descriptionId)
    }

    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    override fun showProgress() {
        progressDelegate.showDialogDeferred()
    }

    override fun hideProgress() {
        progressDelegate.hideDialog()
    }

    /**
     * Returns true for every non-null reason listed and false only for null. Each constant is
     * written out instead of using a null check, so a new constant must be classified here.
     */
    private val SubscriptionPaymentFailedReason?.isTabbyFailed: Boolean
        get() = when (this) {
            null -> false
            SubscriptionPaymentFailedReason.TABBY_NOT_APPROVED -> true
            SubscriptionPaymentFailedReason.TABBY_LOW_ORDER_AMOUNT -> true
            SubscriptionPaymentFailedReason.TABBY_HIGH_ORDER_AMOUNT -> true
            SubscriptionPaymentFailedReason.TABBY_OVERDUE_PAYMENTS -> true
        }

    companion object {
        /**
         * Stores the args Parcelable under the qualified class name of Args. The Bundle is sized
         * for this single entry.
         */
        fun create(args: SubscriptionPaymentFailedFeature.Args): Fragment {
            return SubscriptionPaymentFailedFragment().apply {
                arguments = Bundle(1).apply {
                    putParcelable(SubscriptionPaymentFailedFeature.Args::class.qualifiedName, args)
                }
            }
        }
    }
}
