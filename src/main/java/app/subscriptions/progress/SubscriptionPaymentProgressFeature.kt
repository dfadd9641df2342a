/*
 * Declares the contract of the subscription payment progress screen: its arguments, the actions it
 * can report, and what its parent must supply. A parent provides a payment notification handler
 * and a router. PresenterHost.Factory combines these with Args to build a view-model host, which
 * then injects the fragment and supplies its presenter. createFragment is the entry point that
 * packs Args into a new fragment.
 */
package app.subscriptions.progress

import androidx.fragment.app.Fragment
import com.ixbevex.coreui.presentation.FeatureAction
import app.addcreditcard.Router
import app.core.viewmodel.ComponentViewModel
import app.subscription.SubscriptionPaymentNotificationHandler
import app.wallet.FailedReason
import com.ixbevex.wallet.presentation.subscriptions.progress.SubscriptionPaymentProgressPresenter
import java.io.Serializable
import subscriptionsuccess.SubscriptionSuccessFeature

object SubscriptionPaymentProgressFeature {

    /**
     * Must be able to both inject the fragment and hand out its presenter, since the fragment
     * relies on it for each.
     */
    abstract class PresenterHost : ComponentViewModel() {
        abstract fun providePresenter(): SubscriptionPaymentProgressPresenter

        abstract fun inject(fragment: SubscriptionPaymentProgressFragment)

        interface Factory {
            fun create(
                args: Args,
                parent: ParentComponent
            ): PresenterHost
        }
    }

    fun createFragment(args: Args): Fragment = SubscriptionPaymentProgressFragment.newInstance(args)

    /**
     * Serializable because newInstance stores it in the fragment's arguments bundle.
     */
    data class Args(
        val paymentRequestId: String,
        val ignorePaymentRequired: Boolean
    ) : Serializable

    sealed interface Action : FeatureAction {
        class Closed : Action

        class Completed(
            val paymentRequestId: String,
            val failedReason: FailedReason?
        ) : Action

        class Requested(
            val paymentRequestId: String,
        ) : Action

        class StateChanged(
            val state: SubscriptionSuccessFeature.SuccessState,
            val subscriptionId: String
        ) : Action
    }

    interface ParentComponent {
        val paymentStateManager: SubscriptionPaymentNotificationHandler
        val router: Router
    }
}
